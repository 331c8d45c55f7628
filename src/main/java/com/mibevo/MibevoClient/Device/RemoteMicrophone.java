package com.mibevo.MibevoClient.Device;

/**
 * A participant's microphone, as the engine reports it.
 */
public class RemoteMicrophone {
}
