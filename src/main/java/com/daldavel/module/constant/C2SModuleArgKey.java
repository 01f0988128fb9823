/*
 * Defines a flat set of public string constants, each naming an argument key as one fixed literal,
 * and holds no other fields or methods. Every value is a compile-time constant, so Java copies the
 * literal into any class that references it. Changing a value therefore only takes effect in
 * callers after they are recompiled. Each literal in the class is distinct from every other, even
 * ignoring case, so no two names resolve to the same key.
 */
package com.daldavel.module.constant;

/**
 * The class has no explicit constructor, so Java gives it a public no-argument one. An instance
 * carries no state, and every member is reached statically.
 */
public class C2SModuleArgKey {
	public final static String UID									= "uid";
	public final static String VID									= "vid";
	public final static String SERVICE								= "service";
	public final static String LOCAL								= "local";
	/**
	 * The extra whitespace alignment differs from the surrounding fields but does not affect the
	 * value. As with every constant here, the key is exactly the three-letter lowercase literal.
	 */
	public final static String DID = "did";
	public final static String NICKNAME								= "nickName";
	public final static String FACEBOOK_ID							= "facebookId";
	public final static String GOOGLEPLUS_ID						= "googleplusId";
	public final static String SINAWEIBO_ID							= "sinaweiboId";
	/**
	 * Unlike the camelCase values around it, this key contains a hyphen. Code that builds or
	 * parses keys by splitting on hyphens or converting to camelCase would not round-trip it.
	 */
	public final static String E_MAIL								= "e-mail";
	public final static String SESSION_TOKEN						= "sessionToken";
	public final static String GENDER								= "gender";
	public final static String COUNTRY								= "country";
	public final static String BIRTHDAY								= "birthDay";
	public final static String IS_DUPLICATE_LOGIN					= "isDuplicateLogin";
	public final static String MM									= "mm";
	public final static String OLLEHMARKET							= "ollehmarket";
	public final static String OTHER								= "other";
	public final static String AUTO_LOGIN_TYPE						= "autoLoginType";
	public final static String PUSH_TOKEN							= "pushToken";
	public final static String DEVICE_TOKEN							= "deviceToken";
	public final static String SAMSUNGAPPS							= "samsungapps";
	public final static String GAME									= "game";
	public final static String TYPE									= "type";
	public final static String MARKET_TARGET						= "marketTarget";
	public final static String EVENT								= "event";
	public final static String BADGE								= "badge";
	public final static String BADGE_TYPE							= "badgeType";
	public final static String VIDEO_URL							= "videoURL";
	public final static String REDIRECT_URL							= "redirectURL";
	public final static String BUCKET_TYPE							= "bucketType";
	public final static String CURRENT_VID							= "currentVid";
	public final static String GUEST								= "guest";
	public final static String PUSH_ID								= "pushId";
	public final static String GOOGLEPLAY							= "googleplay";
	/**
	 * The underscore suffix pairs this value with the plain "googleplay" and "lebi" keys. Exact
	 * string comparison treats it as a separate key, not a combination of the two.
	 */
	public final static String GOOGLEPLAY_LEBI						= "googleplay_lebi";
	public final static String LEBI									= "lebi";
	public final static String THIRDPARTYBILLING					= "thirdpartybilling";
	public final static String KDDI									= "kddi";
	public final static String MBIZ									= "mbiz";
	public final static String AMAZON								= "amazon"; // define LeBi Amazon 
	public final static String TSTORE								= "tstore";
	public final static String OZSTORE                              = "ozstore"; 
	public final static String AMOUNT_MICROS						= "amountMicros";
	public final static String CURRENCY_CODE						= "currencyCode";
	public final static String ALL									= "all";
	public final static String NOTICE								= "notice";
	public final static String NOTICE_ONLY							= "noticeOnly";
	public final static String TITLE								= "title";
	public final static String MESSAGE								= "message";
	public final static String TRANSACTION_ID						= "transactionId";
	public final static String PID									= "pid";
	public final static String REMAIN								= "remain";
	public final static String AGREEMENT_COLOR_TYPE					= "agreementColorType";
	public final static String CHECK_AGREEMENT						= "checkAgreement";
	public final static String INAPP_ID								= "inappId";
	/**
	 * The value starts with a capital letter, while INAPP_ID's value "inappId" does not. A
	 * case-sensitive equals check therefore never matches "Inapp" against "inapp".
	 */
	public final static String INAPP								= "Inapp";
	public final static String PROMOTION_CODE						= "promotionCode";
	/**
	 * As with INAPP, the capitalised literal differs from "promotionCode". The two keys stay
	 * distinct under String.equals, which compares case exactly.
	 */
	public final static String PROMOTION							= "Promotion";
	public final static String SNS									= "Sns";
	public final static String FACEBOOK								= "facebook";
	public final static String GOOGLEPLUS							= "googleplus";
	public final static String SINAWEIBO							= "sinaweibo";
	public final static String CUSTOM_WEBVIEW						= "customWebview";
	public final static String SHOW_LOG								= "showLog";
	public final static String VIEW_ID								= "viewId";
	public final static String QUANTITY								= "quantity";
	public final static String RECEIPT								= "receipt";
	/**
	 * The capitalised values here and in the GCM and Push keys below form a small group separate
	 * from the lowercase ones. Callers must keep the exact casing for equals-based comparisons to
	 * succeed.
	 */
	public final static String TRACKING								= "Tracking";
	public final static String VIEW									= "view";
	public final static String LIST									= "list";
	public final static String BUCKET_SIZE							= "bucketSize";
	public final static String CURRENT_VID_DATA						= "currentVidData";
	public final static String USED_VID_DATA						= "usedVidData";
	public final static String USED_VID								= "usedVid";
	public final static String GCM									= "GCM";
	public final static String PUSH									= "Push";
	/**
	 * The value keeps "GCM" in upper case inside a camelCase key. It is therefore "operationGCM",
	 * not "operationGcm", and any key built from the parts must reproduce that exact casing.
	 */
	public final static String OPERATION_GCM						= "operationGCM";
	public final static String OPERATION_LOCAL						= "operationLocal";
	public final static String USE_PUSH								= "usePush";
	public final static String BIG_MESSAGE							= "bigMessage";
	public final static String RECEIVED_INVITE						= "receivedInvite";
	public final static String INVITE								= "invite";
	public final static String NEW_FRIEND_COUNT						= "newFriendCount";
	public final static String NEW_REQUEST_COUNT					= "newRequestCount";
	public final static String NEW_MESSAGE_COUNT					= "newMessageCount";
	public final static String BROADCAST_ACTION						= "broadcastAction";
	public final static String IS_AUTHORIZED						= "isAuthorized";
	public final static String PROFILE_IMAGE_URL					= "profileImageURL";
	public final static String FULLBANNER							= "fullBanner";
	public final static String IMAGE								= "image";
	public final static String REVIEW								= "review";
	public final static String ICON									= "icon";
	public final static String TERMS								= "terms";
	public final static String INVITE_DIALOG						= "inviteDialog";
	public final static String MESSAGE_BLOCKED						= "messageBlocked";
	public final static String AFTER								= "after";
	public final static String LIMIT								= "limit";
	public final static String COMMENT								= "comment";
	public final static String FORMATTED_STRING						= "formattedString";
	/**
	 * The whitespace before the equals sign differs from the tab-aligned fields above and has no
	 * effect on the constant.
	 */
	public final static String USE_AMAZONPUSH                       = "useAmazonPush";
	public final static String USE_JPUSH                            = "useJpush";
	public final static String MORE_GAMES							= "moreGames";
	public final static String ADDITIONALINFO						= "additionalInfo";
	public final static String ALIAS								= "alias";
	public final static String SERVER_ID							= "serverId";
	public final static String TEMPLATE_ID							= "templateId";
	public final static String LOCALIZED_DESCRIPTION				= "localizedDescription";
	public final static String LOCALIZED_TITLE						= "localizedTitle";
	public final static String AUTO_VERIFY							= "autoVerify";
	public final static String FORCED								= "forced";
	public final static String SELECT								= "select";
	public final static String OFFERWALL							= "offerwall";
	public final static String OFFERWALLSTATE						= "offerwallState";
	
	
	// PGS
	public final static String PGS_LOGIN_PROC						= "PGSLoginProc";
	/**
	 * This value puts the prefix inside the key ("isPGSLogin"), while PGS_LOGIN_PROC's value
	 * starts with it ("PGSLoginProc"). The name-to-value mapping must be looked up, not assumed
	 * from the field name.
	 */
	public final static String PGS_IS_LOGIN							= "isPGSLogin";
	/**
	 * The value is all lowercase ("playerid"), unlike the camelCase pattern used elsewhere, such
	 * as "pushId" or "viewId".
	 */
	public final static String PGS_PLAYER_ID						= "playerid"; 
	public final static String PGS_PLAYER_NAME						= "playername";
	
	public final static String ICON_COLOR          = "iconColor";
	public final static String TICKER	           = "ticker";
	public final static String SOUND	           = "sound";
	public final static String VIBRATE	           = "vibrate";
	public final static String SENDER_ID_LIST	   = "senderIdList";
	public final static String ACTIVE              = "active";
            
	//Local
	public final static String BIG_PICTURE         = "bigPicture";
	/**
	 * The literal is "launchOptions", spelled out in full rather than shortened.
	 */
	public final static String LAUNCH_OPTIONS	   = "launchOptions";
	
	public final static String USE_THIRDPARTY_PUSH = "useThirdPartyPush";
	
	public final static String APP_LINK_URL        = "appLinkURL";
	public final static String IMAGE_URL           = "imageURL";
	public final static String THUMBNAIL_URL       = "thumbnailURL";
	public final static String JSON_META_DATA      = "jsonMetaData";
	
	//InApp에서 쓸 Key값
	public final static String PID_LIST            = "pidList";
	/**
	 * This follows the same underscore-suffix convention as GOOGLEPLAY_LEBI. It yields a key
	 * distinct from PID_LIST's "pidList".
	 */
	public final static String PID_LIST_LEBI       = "pidList_lebi";
	/**
	 * The field name and the value differ: the value is only "finishApp", without any "moreGames"
	 * prefix. For example, a caller matching on "moreGamesFinishApp" would find nothing.
	 */
	public final static String MORE_GAMES_FINISH_APP = "finishApp";
	public final static String USE_STAGING         = "useStaging";
	
	/**
	 * The field is named MAIN_PAGE, but its value is just "main".
	 */
	public final static String MAIN_PAGE             = "main";
	
}
