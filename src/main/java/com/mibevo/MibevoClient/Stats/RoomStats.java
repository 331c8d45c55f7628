package com.mibevo.MibevoClient.Stats;

/**
 * Statistics of a Room.
 */
public class RoomStats {
}
