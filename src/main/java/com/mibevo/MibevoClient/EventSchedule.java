package com.mibevo.MibevoClient;

/**
 * The schedule of a scheduled room.
 */
public class EventSchedule {
}
