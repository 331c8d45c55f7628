package com.mibevo.MibevoClient.Endpoint;

/**
 * One log line that a log listener receives.
 */
public class LogRecord {
    /**
     * Holds only the text, without the level. The log file writes "error connection failed" for
     * this record.
     */
    public String message;
}
