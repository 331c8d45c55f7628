package com.mibevo.MibevoClient.Stats;

/**
 * Statistics of a User.
 */
public class UserStats {
}
