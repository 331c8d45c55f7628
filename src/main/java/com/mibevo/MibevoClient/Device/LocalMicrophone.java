package com.mibevo.MibevoClient.Device;

/**
 * A microphone of this device, as the engine reports it.
 */
public class LocalMicrophone {
}
