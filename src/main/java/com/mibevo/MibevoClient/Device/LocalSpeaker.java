package com.mibevo.MibevoClient.Device;

/**
 * A speaker of this device, as the engine reports it.
 */
public class LocalSpeaker {
}
