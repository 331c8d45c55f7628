package com.mibevo.MibevoClient.Device;

/**
 * What all devices share: the states that the on*StateUpdated events report.
 */
public class Device {
    /**
     * Privacy switches reach the far end's devices as Paused and Resumed.
     */
    public enum DeviceState {
        MIBEVO_DEVICESTATE_Added,
        MIBEVO_DEVICESTATE_Removed,
        MIBEVO_DEVICESTATE_Started,
        MIBEVO_DEVICESTATE_Stopped,
        MIBEVO_DEVICESTATE_Paused,
        MIBEVO_DEVICESTATE_Resumed,
    }
}
