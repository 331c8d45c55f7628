package com.mibevo.MibevoClient;

/**
 * A network interface of this device, as the engine reports it.
 */
public class NetworkInterface {
    /**
     * What an interface was selected for: selectNetworkInterfaceForMedia or ...ForSignaling.
     */
    public enum NetworkInterfaceTransportType {
        /**
         * Sent as the second argument of onNetworkInterfaceSelected to say which selection
         * changed.
         */
        MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Signaling,
        MIBEVO_NETWORKINTERFACETRANSPORTTYPE_Media,
    }
    public enum NetworkInterfaceState {
        MIBEVO_NETWORKINTERFACESTATE_Up,
        MIBEVO_NETWORKINTERFACESTATE_Down,
    }
}
