package com.mibevo.MibevoClient.Endpoint;

/**
 * A call that a User created or was invited to.
 */
public class Call {
}
