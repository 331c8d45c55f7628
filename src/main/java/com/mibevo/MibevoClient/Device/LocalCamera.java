package com.mibevo.MibevoClient.Device;

/**
 * A camera of this device, as the engine reports it.
 */
public class LocalCamera {
}
