/*
 * On enable, opens a JDBC connection from the config's "Database" URL, creates the registraties
 * table if absent, and registers JoinAndLeave; the static getters return null until onEnable has
 * run.
 */
package velrera.minemensia.core;

import velrera.minemensia.core.events.JoinAndLeave;

import java.sql.Connection;
import java.sql.DriverManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main plugin ;
    private static Connection connection ;

    public void onEnable() {
        plugin = this ;
        try {
            connection = DriverManager.getConnection(getConfig().getString("Database"));
            connection.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS registraties "
                    + "(lowername VARCHAR(16), realname VARCHAR(16), realuuid VARCHAR(36))");
        }catch (Exception ex) {
            // A failed connection or table creation is only printed, so the listener is still
            // registered and getConnection may stay null.
            ex.printStackTrace();
        }
        Bukkit.getPluginManager().registerEvents(new JoinAndLeave(), this);
    }

    public static Connection getConnection() {
        return connection ;
    }

    public static Main getPlugin() {
        return plugin ;
    }

}
