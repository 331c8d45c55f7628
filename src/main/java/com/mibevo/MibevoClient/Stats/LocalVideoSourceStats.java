package com.mibevo.MibevoClient.Stats;

/**
 * Statistics of a local video source.
 */
public class LocalVideoSourceStats {
}
