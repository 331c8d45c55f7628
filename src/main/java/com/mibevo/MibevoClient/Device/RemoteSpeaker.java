package com.mibevo.MibevoClient.Device;

/**
 * A participant's speaker, as the engine reports it.
 */
public class RemoteSpeaker {
}
