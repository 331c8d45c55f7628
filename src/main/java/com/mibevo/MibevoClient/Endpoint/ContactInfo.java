package com.mibevo.MibevoClient.Endpoint;

/**
 * One user found by a user search.
 */
public class ContactInfo {
}
