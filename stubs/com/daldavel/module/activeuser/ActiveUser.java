package com.daldavel.module.activeuser;

import java.util.UUID;

/**
 * Stand-in for the maker's device-id library and its server, which are not fetched or rebuilt
 * here: the device id is generated once per process.
 */
public class ActiveUser {
    private static String did = null;
    
    public static synchronized String getDID() {
        if(did == null) {
            did = UUID.randomUUID().toString();
        }
        return did;
    }
}
