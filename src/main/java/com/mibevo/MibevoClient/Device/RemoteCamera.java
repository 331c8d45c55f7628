package com.mibevo.MibevoClient.Device;

/**
 * A participant's camera, as the engine reports it.
 */
public class RemoteCamera {
}
