package com.daldavel.module.offerwall;

/**
 * Stand-in for the offerwall library's shared data: the user whose wall is shown.
 */
public class OfferwallData {
    static String uid = null;
    
    public static void setUID(String argUid) {
        uid = argUid;
    }
}
