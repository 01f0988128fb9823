/*
 * Passes each callback on only after the superclass call, then in a fixed order: Unity player, C2S
 * modules, then tracking or the Play Games plug-in. onDestroy reverses this and calls super last.
 * The Unity player field is set in onCreate and used without null checks afterwards.
 */
package com.rentevo.valkyrie.android.google.global.normal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daldavel.module.C2SModule;
import com.daldavel.module.tracking.C2STrackingManager;
import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player as the content view and hands the activity's life on to the player, the
 * C2S modules, the tracking backends (once started) and the Play Games plug-in.
 */
public class UnityPlayerNativeActivity extends Activity {
	
	protected UnityPlayer mUnityPlayer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The player must exist before onResume, onPause and onDestroy, which call it directly.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		C2SModule.onStart();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		C2SModule.onRestart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mUnityPlayer.resume();
		C2SModule.onResume();
		// getInstance is null until tracking has been started, and the check lets the activity
		// pause and resume before then.
		if(C2STrackingManager.getInstance() != null) {
			C2STrackingManager.getInstance().onResume();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mUnityPlayer.pause();
		C2SModule.onPause();
		if(C2STrackingManager.getInstance() != null) {
			C2STrackingManager.getInstance().onPause();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		C2SModule.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// Teardown runs before super.onDestroy, the reverse of the other callbacks' order.
		mUnityPlayer.quit();
		C2SModule.onDestroy();
		GooglePlayServicePlugin.getInstance().onDestroy();
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		C2SModule.onActivityResult(requestCode, resultCode, data);
		GooglePlayServicePlugin.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent rather than the launching one.
		setIntent(intent);
		C2SModule.onNewIntent(intent);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		C2SModule.onWindowFocusChanged(hasFocus);
	}
}
