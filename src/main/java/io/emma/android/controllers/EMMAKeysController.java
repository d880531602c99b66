/*
 * Maps each ServerKey constant to the literal string used for it, such as a request field name, an
 * operation name or a log tag, and keeps a separate flat list of raw key names. Both collections
 * are filled in the constructor. getInstance creates one shared instance lazily on its first call,
 * so callers read names through getInstance().getServerValue(key). The map is the only lookup path
 * the class offers. keyNames is a public static list that the constructor rebuilds each time it
 * runs.
 */
package io.emma.android.controllers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class EMMAKeysController {
	/**
	 * Shared instance, null until getInstance first runs; being public and non-final, assigning it
	 * directly replaces what later getInstance calls return.
	 */
	public static EMMAKeysController mInstance;
	/**
	 * Raw key names held apart from mServerKeys; this initial empty list is replaced by the
	 * constructor, so the names below are what it holds once any instance exists. Entries are
	 * case-sensitive and several spellings coexist, e.g. "userID", "userId" and "user_id".
	 */
	public static ArrayList<String> keyNames = new ArrayList<String>();
	/**
	 * Enum constant to wire string; HashMap keeps no order, so iterating it would not follow the
	 * put order below.
	 */
	public HashMap<ServerKey, String> mServerKeys = new HashMap<ServerKey, String>();

	/**
	 * Every ServerKey constant receives a put below, so the map ends with one entry per constant.
	 * Constructing a second instance also reassigns the static keyNames, discarding any entries
	 * other code added to the old list.
	 */
	public EMMAKeysController() {
		// Wrapping the Arrays.asList view in a new ArrayList gives a resizable list; the
		// fixed-size view alone would throw on add or remove.
		keyNames = new ArrayList<String>(Arrays.asList("gcmenabled",
				"operation", "apiUser", "apiKey", "androidid", "email",
				"customerid", "token", "device", "app_version", "os_version",
				"mktc", "udid", "fastdove_id", "login", "id", "created_at",
				"updated_at", "registred_at", "first_login", "last_login",
				"user_extras_id", "cupon", "price", "order_id", "orderid",
				"json", "estado", "userid", "userID", "userId", "user_id",
				"product_name", "product_id", "quantity", "rated", "osVersion",
				"udid_type", "token_type"));

		mServerKeys.put(ServerKey.UDID, "udid");
		mServerKeys.put(ServerKey.UDID_TYPE, "udid_type");
		mServerKeys.put(ServerKey.DEVICE, "device");
		mServerKeys.put(ServerKey.EVENT_NAME, "eventName");
		mServerKeys.put(ServerKey.LATITUDE, "latitude");
		mServerKeys.put(ServerKey.LONGITUDE, "longitude");
		mServerKeys.put(ServerKey.CUSTOMER_ID, "customerid");
		mServerKeys.put(ServerKey.TRACKEVENT, "trackevent");

		mServerKeys.put(ServerKey.EMAIL, "email");
		mServerKeys.put(ServerKey.FIRSTLOGIN, "firstlogin");
		mServerKeys.put(ServerKey.MAIL, "mail");

		// Value is camel-case "userId", one of several user id spellings that also appear in
		// keyNames.
		mServerKeys.put(ServerKey.USERID, "userId");
		mServerKeys.put(ServerKey.LANGUAGE, "emma_accept_language");

		mServerKeys.put(ServerKey.LOGIN, "login");
		mServerKeys.put(ServerKey.EXTRAS, "extras");
		mServerKeys.put(ServerKey.NEWREGISTER, "newregister");
		mServerKeys.put(ServerKey.REGISTER, "register");
		mServerKeys.put(ServerKey.PUSHID, "pushId");

		mServerKeys.put(ServerKey.ADDPURCHASE, "addpurchase");
		mServerKeys.put(ServerKey.ORDER_ID, "orderid");
		mServerKeys.put(ServerKey.ESTADO, "estado");
		mServerKeys.put(ServerKey.UPDATEPURCHASE, "updatepurchase");
		mServerKeys.put(ServerKey.CHECKWEBVIEW, "checkwebview");
		mServerKeys.put(ServerKey.CUSTOMBUTTONWEBVIEW, "customButtonWebView");
		mServerKeys.put(ServerKey.VIEWLAYOUT, "viewLayout");
		mServerKeys.put(ServerKey.WEBVIEWPARAMS, "webviewParams");
		mServerKeys.put(ServerKey.CHECKTABBAR, "checktabbar");
		mServerKeys.put(ServerKey.TABHOST, "tabHost");
		mServerKeys.put(ServerKey.FORFRAGMENT, "forFragment");
		mServerKeys.put(ServerKey.TABSPEC, "tabSpec");
		mServerKeys.put(ServerKey.ONBACK, "onBack");
		mServerKeys.put(ServerKey.TOPBAR, "topBar");
		mServerKeys.put(ServerKey.CHECKADBALL, "checkadball");
		mServerKeys.put(ServerKey.CHECKBANNER, "checkbanner");
		mServerKeys.put(ServerKey.CUSTOMBUTTONBANNER, "customButtonBanner");

		mServerKeys.put(ServerKey.TOPMARGINY, "topMarginY");
		mServerKeys.put(ServerKey.BOTTOMMARGINY, "bottomMarginY");

		mServerKeys.put(ServerKey.TOKEN, "token");
		mServerKeys.put(ServerKey.TOKEN_TYPE, "token_type");
		mServerKeys.put(ServerKey.GCMENABLED, "gcmenabled");

		mServerKeys.put(ServerKey.APP_VERSION, "app_version");
		mServerKeys.put(ServerKey.OS_VERSION, "os_version");
		mServerKeys.put(ServerKey.OS_BUILD, "os_build");
		mServerKeys.put(ServerKey.NEWUSER, "newuser");
		// Differs from NEWUSER only in case: NEWUSER yields "newuser" and NEWUSER_INFO yields
		// "newUser", so exact case matters wherever these values are compared.
		mServerKeys.put(ServerKey.NEWUSER_INFO, "newUser");
		mServerKeys.put(ServerKey.UPDATEUSER, "updateuser");
		mServerKeys.put(ServerKey.LASTPUSHNOTIFICATION,
				"getlastpushnotification");
		// PUSHID was already put above with the same value; HashMap.put replaces the entry, so the
		// map is unchanged and still holds one entry for PUSHID.
		mServerKeys.put(ServerKey.PUSHID, "pushId");
		mServerKeys.put(ServerKey.SETVIEWED, "setviewed");
		mServerKeys.put(ServerKey.GCMPROJECTID, "getgcmprojectid");
		mServerKeys.put(ServerKey.OS, "os");
		mServerKeys.put(ServerKey.DELETETOKEN, "deletetoken");

		mServerKeys.put(ServerKey.CHECKCOUPONS, "checkcoupons");
		mServerKeys.put(ServerKey.REDEEMCOUPON, "redeemcoupon");
		mServerKeys.put(ServerKey.CANCELCOUPON, "cancelcoupon");
		mServerKeys.put(ServerKey.GETCOUPON, "getcoupon");
		mServerKeys.put(ServerKey.GETCOUPONVALIDREDEEMS,
				"getcouponvalidredeems");
		mServerKeys.put(ServerKey.CHECKTEXTBANNER, "checktextbanner");

		// Most keys from here on carry an emma_ prefix, unlike the plain names above.
		mServerKeys.put(ServerKey.START_SESSION, "emma_start_session");
		mServerKeys.put(ServerKey.DEVICE_ID, "emma_device_id");
		mServerKeys.put(ServerKey.TIMESTAMP, "emma_timestamp");

		mServerKeys.put(ServerKey.CITY, "emma_city");
		mServerKeys.put(ServerKey.COUNTRY, "emma_country");
		mServerKeys.put(ServerKey.STATE, "emma_state");
		mServerKeys.put(ServerKey.GEOLOCATION, "emma_geolocation");
		mServerKeys.put(ServerKey.WEBVIEW_LABEL, "emma_webview_label");
		mServerKeys.put(ServerKey.ADBALL_LABEL, "emma_adball_label");
		mServerKeys.put(ServerKey.BANNER_LABEL, "emma_banner_label");

		mServerKeys.put(ServerKey.SDKBUILD, "emma_build");
		mServerKeys.put(ServerKey.CARRIER, "emma_carrier");
		mServerKeys.put(ServerKey.CONNECTION, "emma_connection");

		// Referrer
		mServerKeys.put(ServerKey.REFERER_ID, "emma_referrer_id");
		mServerKeys.put(ServerKey.UTM_TERM, "emma_utm_term");
		mServerKeys.put(ServerKey.UTM_CONTENT, "emma_utm_content");
		mServerKeys.put(ServerKey.INSTALL_CLICK_TIMESTAMP,
				"emma_referrer_click_timestamp");
		mServerKeys.put(ServerKey.INSTALL_BEGIN_TIMESTAMP,
				"emma_install_begin_timestamp");
		mServerKeys.put(ServerKey.REFERRER_SOURCE, "referrer_source");
		mServerKeys.put(ServerKey.RETRIEVE_USER_INFO, "emma_retrieve");

		mServerKeys.put(ServerKey.TIMEZONE, "emma_timezone_name");
		mServerKeys.put(ServerKey.SESSION_TIME, "e_session_time");

		mServerKeys.put(ServerKey.SDKUSERID, "ideMMaUser");

		mServerKeys.put(ServerKey.COUPON_ID, "emma_coupon_id");
		mServerKeys.put(ServerKey.CANCELCOUNT, "emma_cancel_count");
		// LOGTAG maps to a log tag string rather than a request field, so the map mixes field
		// names with other constants.
		mServerKeys.put(ServerKey.LOGTAG, "eMMa");

		mServerKeys.put(ServerKey.STRIP_LABEL, "emma_strip_label");
		mServerKeys.put(ServerKey.COMMUNICATION_ID, "emma_communication_id");
		mServerKeys.put(ServerKey.CAMPAIGN_ID, "emma_campaign_id");

		mServerKeys.put(ServerKey.EVENT_ATTRIBUTES, "attributes");

		mServerKeys.put(ServerKey.RETRIEVE_CONFIG, "retrieve_config");
		mServerKeys.put(ServerKey.EMMA_RULES, "emma_rules");
		mServerKeys.put(ServerKey.EMMA_IMPRESSION_DELEGATE,
				"emma_impression_delegate");

		mServerKeys.put(ServerKey.NATIVEAD_TEMPLATE_ID, "template_id");
		mServerKeys.put(ServerKey.NATIVEAD_LABEL, "native_ad_label");
		mServerKeys.put(ServerKey.NATIVEAD_BATCH, "batch");
	}

	/**
	 * Lazy creation with no locking: the first call builds the instance and fills both
	 * collections, and later calls return that same object.
	 */
	public static EMMAKeysController getInstance() {
		if (mInstance == null) {
			mInstance = new EMMAKeysController();
		}
		return mInstance;
	}

	/**
	 * Plain map lookup. Since every constant is mapped, a non-null key always yields a string; a
	 * null key returns null, as HashMap permits null lookups.
	 */
	public String getServerValue(ServerKey key) {
		return mServerKeys.get(key);
	}

	/**
	 * Declaration order here differs from the put order in the constructor; it affects only
	 * ordinal() and values(), not the lookups.
	 */
	public enum ServerKey {
		START_SESSION, UDID, UDID_TYPE, DEVICE_ID, DEVICE, EVENT_NAME, TIMESTAMP, LATITUDE, LONGITUDE, CUSTOMER_ID, CITY, COUNTRY, STATE, GEOLOCATION, TRACKEVENT,

		EMAIL, MAIL, FIRSTLOGIN,

		USERID, LANGUAGE,

		LOGIN, EXTRAS, NEWREGISTER, REGISTER, PUSHID,

		ADDPURCHASE, ORDER_ID, ESTADO, UPDATEPURCHASE, WEBVIEW_LABEL,

		CHECKWEBVIEW, CUSTOMBUTTONWEBVIEW, VIEWLAYOUT, WEBVIEWPARAMS,

		CHECKTABBAR, TABHOST, FORFRAGMENT, TABSPEC, ONBACK, TOPBAR,

		CHECKADBALL, ADBALL_LABEL, BANNER_LABEL,

		CHECKBANNER, CUSTOMBUTTONBANNER, TOPMARGINY, BOTTOMMARGINY,

		TOKEN, TOKEN_TYPE, GCMENABLED,

		APP_VERSION, OS_VERSION, OS_BUILD, SDKBUILD, CARRIER, CONNECTION, REFERER_ID, UTM_TERM, UTM_CONTENT, INSTALL_CLICK_TIMESTAMP, INSTALL_BEGIN_TIMESTAMP, REFERRER_SOURCE, RETRIEVE_USER_INFO,

		NEWUSER, NEWUSER_INFO, TIMEZONE, SESSION_TIME,

		UPDATEUSER, LASTPUSHNOTIFICATION, SETVIEWED, GCMPROJECTID, OS, DELETETOKEN,

		SDKUSERID,

		CHECKCOUPONS, COUPON_ID, REDEEMCOUPON, CANCELCOUNT, CANCELCOUPON, GETCOUPON, LOGTAG, GETCOUPONVALIDREDEEMS,

		CHECKTEXTBANNER, STRIP_LABEL, CAMPAIGN_ID, COMMUNICATION_ID, EVENT_ATTRIBUTES,

		RETRIEVE_CONFIG, EMMA_RULES, NATIVEAD_TEMPLATE_ID, NATIVEAD_LABEL, NATIVEAD_BATCH, EMMA_IMPRESSION_DELEGATE
	}

	/**
	 * Inner non-static class with a private constructor, so instances can be created only from
	 * code inside EMMAKeysController and each one needs an enclosing instance.
	 */
	@SuppressWarnings("serial")
	public class ServerKeyNotFound extends Exception {
		private ServerKeyNotFound() {
		}
	}
}
