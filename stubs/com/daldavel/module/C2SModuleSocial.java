package com.daldavel.module;

/**
 * Stand-in for the maker's social module and its sign-in service, which are not rebuilt here.
 * Its ids stay null until a sign-in hands them back through Login.
 */
public class C2SModuleSocial {
    public String uid = null;
    public String vid = null;
    
    /**
     * Keeps the ids that a sign-in hands back in C2SModule.social.
     */
    public static void Login(String uid, String vid) {
        C2SModule.social.uid = uid;
        C2SModule.social.vid = vid;
    }
}
