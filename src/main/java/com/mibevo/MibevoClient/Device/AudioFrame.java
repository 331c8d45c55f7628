package com.mibevo.MibevoClient.Device;

/**
 * One frame of audio that the engine hands to a frame listener.
 */
public class AudioFrame {
}
