package com.mibevo.MibevoClient.Stats;

/**
 * Statistics of an Endpoint.
 */
public class EndpointStats {
}
