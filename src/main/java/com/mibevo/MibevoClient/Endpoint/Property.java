package com.mibevo.MibevoClient.Endpoint;

/**
 * One product-information or feature entry.
 */
public class Property {
}
