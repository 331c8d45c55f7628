package com.mibevo.MibevoClient.Endpoint;

/**
 * One category of the engine's logger, as getFileLoggerCategoryList lists it.
 */
public class LoggerCategory {
    public String name;
}
