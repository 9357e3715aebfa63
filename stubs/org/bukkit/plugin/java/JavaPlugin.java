// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private Config config = new Config();

    public void onEnable() {
    }

    public Config getConfig() {
        return config;
    }

    public class Config {

        /**
         * Reads config.yml from the classpath, not from the data folder as Bukkit does.
         */
        private Map<String, Object> values = new Yaml().load(getClass().getResourceAsStream("/config.yml"));

        public String getString(String key) {
            return (String) values.get(key);
        }
    }
}
