/*
 * Process-wide holder for the current ConfigInfo and a Role, reached through a lazily created
 * singleton. getInstance uses double-checked locking on the class, with the volatile field making
 * the built instance visible to other threads. configInfo stays null until setConfigInfo is
 * called, and the role starts as CONTROLLED.
 */
package com.zalnolio.cchelper.config;

public class ConfigManager {
    private static volatile ConfigManager instance = null;

    private ConfigInfo configInfo = null;


    public enum Role {
        MASTER, CONTROLLED
    };
    private Role role = Role.CONTROLLED; 
    
    private ConfigManager() {
    }
    
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }
    
    public ConfigInfo getConfigInfo() {
        return configInfo;
    }
    
    public void setConfigInfo(ConfigInfo configInfo) {
        this.configInfo = configInfo;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public Role getRole() {
        return role;
    }
}
