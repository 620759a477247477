/*
 * Holds one shared DbSettings built with the argument 8, created when the class loads.
 */
package config;

import data.DbSettings;

public abstract class ServiceDefaults {
    public static final DbSettings defaultConfig = new DbSettings(8);
}
