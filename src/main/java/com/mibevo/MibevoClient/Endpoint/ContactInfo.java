package com.mibevo.MibevoClient.Endpoint;

/**
 * One user found by a user search.
 */
public class ContactInfo {
    /** The user's id, as User.addRosterContact and User.getContact take it. */
    public String userId;
}
