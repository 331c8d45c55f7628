package com.mibevo.MibevoClient.Device;

/**
 * A participant's renderer, as the engine reports it.
 */
public class RemoteRenderer {
}
