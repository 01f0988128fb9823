/*
 * Names each module API function, grouped by prefix into social, SNS, in-app purchase, push,
 * promotion and tracking calls.
 */
package com.daldavel.module;

/**
 * Enumeration of API functions of the module
 */
public enum C2SModuleApi {

    SocialInitialize,
    SocialShow,
    SnsSession,
    SnsLogin,
    SnsLogout,
    SnsUnregister,
    SnsUser,
    SnsFriends,
    SnsMessage,
    SnsPost,
    SnsShow,
    InappPrepare,
    InappRestore,
    InappPurchase,
    InappFinish,
    InappDescription,
    PushRegister,
    PushUnregister,
    PushDescription,
    PromotionShow,
    InappUpdated,
    SnsPGSLoginProc,
    InappRequestBalance,
    TrackingSendEvent,
    TrackingSetEnable,
    PromotionInfo,

    /**
     * MAX comes last, so its ordinal, 26, equals the number of function constants declared above
     * it.
     */
    MAX;
}
