package com.mibevo.MibevoClient.Endpoint;

/**
 * A participant of a conference or room.
 */
public class Participant {
    /**
     * The display name: "Alice" for the local side and "Loopback" for the far end in the tests.
     */
    public String name;
}
