package com.rentevo.valkyrie.android.google.global.normal;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daldavel.module.C2SModule;
import com.daldavel.module.C2SModuleSocial;
import com.daldavel.module.tracking.C2STrackingManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, from a clean process state: the singletons and created modules
 * that outlive a test in Robolectric's sandbox are dropped first, and INTERNET is granted as at
 * install.
 */
public final class TestApp {
	
	public static ActivityController<UnityPlayerActivity> launch() throws Exception {
		((List<?>) field(C2SModule.class, "modules").get(null)).clear();
		field(C2STrackingManager.class, "_instance").set(null, null);
		field(GooglePlayServicePlugin.class, "mGooglePlayServicePlugin").set(null, null);
		C2STrackingManager.SetVid(null);
		C2SModuleSocial.Login(null, null);
		GoogleApiClient.accountSignedIn = false;
		GooglePlayServicesUtil.availability = ConnectionResult.SUCCESS;
		UnityPlayer.messages.clear();
		
		android.app.Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
	}
	
	/** The messages logged under tag in this test, oldest first. */
	public static List<String> logs(String tag) {
		List<String> out = new ArrayList<String>();
		for(ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			out.add(item.msg);
		}
		return out;
	}
	
	static Field field(Class<?> owner, String name) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
