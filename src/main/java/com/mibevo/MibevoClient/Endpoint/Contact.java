package com.mibevo.MibevoClient.Endpoint;

/**
 * A user on the roster, or one that sent an invite.
 */
public class Contact {
    /**
     * Passed to User.updatePresence.
     */
    public enum ContactPresenceState {
        MIBEVO_CONTACTPRESENCESTATE_Available,
        MIBEVO_CONTACTPRESENCESTATE_Away,
        MIBEVO_CONTACTPRESENCESTATE_DoNotDisturb,
        MIBEVO_CONTACTPRESENCESTATE_Offline,
    }
}
