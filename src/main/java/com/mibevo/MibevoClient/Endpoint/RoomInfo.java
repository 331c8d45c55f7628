package com.mibevo.MibevoClient.Endpoint;

/**
 * One room found by a room search or listed as favourite or recent.
 */
public class RoomInfo {
    /** The room's id, as User.createRoomFromId takes it. */
    public String id;
}
