/*
 * Claims each player name case-insensitively during the asynchronous pre-login check, using the
 * `registraties` table on the shared `Main` connection. The first login under a lowercased name
 * records its exact spelling and UUID. Later logins under that name pass only if both the UUID and
 * the exact-case name match the stored row. Otherwise the player is kicked with the configured
 * message.
 */
package velrera.minemensia.core.events;

import velrera.minemensia.core.Main;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class JoinAndLeave implements Listener {
    
    @EventHandler
    public void preLogin(AsyncPlayerPreLoginEvent e) {
        String name = e.getName();
        String uuid = e.getUniqueId().toString();
        PreparedStatement statement ;
        try {
            statement = Main.getConnection().prepareStatement("SELECT COUNT(`lowername`) FROM "
                    + "registraties WHERE `lowername`=?");
            statement.setString(1, name.toLowerCase());
            ResultSet count = statement.executeQuery();
            // `COUNT` always returns a single row, so one `next()` positions the cursor on it.
            count.next();
            int rowCount = count.getInt(1) ;
            if (rowCount != 0) {
                PreparedStatement select = Main.getConnection().prepareStatement("SELECT lowername,realname,realuuid FROM "
                    + "registraties WHERE lowername=?");
                select.setString(1, name.toLowerCase());
                ResultSet rs = select.executeQuery();
                String dbuuid = "" ;
                String dbname = "" ;
                // If several rows share the lowercased name, the last row read supplies the values
                // compared below.
                while(rs.next()){
                    dbuuid = rs.getString("realuuid");
                    dbname = rs.getString("realname");
                }
                select.close();
                // Example: the stored name is "Steve" and "steve" joins with the same UUID, so the
                // names differ in case and the login is refused.
                if (!dbuuid.equals(uuid) || !dbname.equals(name)) {
                    
                    // `%real%` becomes the stored spelling, and `&` color codes are translated
                    // below.
                    String message = Main.getPlugin().getConfig().getString("Message").replace("%real%", dbname) ;
                    
                    e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, ChatColor.translateAlternateColorCodes('&', message));
                }
            }else {
                // The lowercased name is unclaimed, so this login's exact spelling and UUID become
                // its owner.
                String insertDataString = "INSERT INTO registraties (`lowername`,`realname`,`realuuid`)" +
                    "VALUES (?,?,?)";
                PreparedStatement insertData = Main.getConnection().prepareStatement(insertDataString);
                insertData.setString(1, name.toLowerCase());
                insertData.setString(2, name);
                insertData.setString(3, uuid);
                insertData.executeUpdate();
                insertData.close();
            }
            statement.close();
        }catch (Exception ex) {
            ex.printStackTrace();
            e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, "Login check failed") ;
        }
    }
    
}
