package com.mibevo.MibevoClient.Endpoint;

/**
 * A user on the roster, or one that sent an invite.
 */
public class Contact {
    /** The user's id, as User.addRosterContact, User.getContact and User.removeRosterContact take it. */
    public String userId;
    /** The user's presence, as User.updatePresence sets it. */
    public ContactPresenceState presence;

    /**
     * Passed to User.updatePresence.
     */
    public enum ContactPresenceState {
        /**
         * These constants are the values the presence field holds and the values
         * User.updatePresence takes.
         */
        MIBEVO_CONTACTPRESENCESTATE_Available,
        MIBEVO_CONTACTPRESENCESTATE_Away,
        MIBEVO_CONTACTPRESENCESTATE_DoNotDisturb,
        MIBEVO_CONTACTPRESENCESTATE_Offline,
    }
}
