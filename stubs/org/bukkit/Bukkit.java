// Stand-in for the Minecraft server and the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import velrera.minemensia.core.Main;

public class Bukkit {

    private static List<Listener> listeners = new ArrayList<>();

    public static Bukkit getPluginManager() {
        return new Bukkit();
    }

    public void registerEvents(Listener listener, Object plugin) {
        listeners.add(listener);
    }

    // Enables the plug-in, then logs in each name and UUID.
    public static void main(String[] args) throws Exception {
        new Main().onEnable();
        for (int i = 1; i < args.length; i += 2) {
            AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(args[i - 1], UUID.fromString(args[i]));
            for (Listener listener : listeners) {
                for (java.lang.reflect.Method method : listener.getClass().getDeclaredMethods()) {
                    // Calls every declared method with the event, annotated or not, unlike Bukkit,
                    // which calls only @EventHandler methods.
                    method.invoke(listener, event);
                }
            }
            System.out.println(event);
        }
    }
}
