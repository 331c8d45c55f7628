package com.mibevo.MibevoClient.Device;

/**
 * A participant's window share, as the engine reports it.
 */
public class RemoteWindowShare {
}
