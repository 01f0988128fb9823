package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player view (the engine is not rebuilt here). It is an empty
 * view that logs its life, and it keeps each message sent to the game's objects so that a run
 * can read what the game received.
 */
public class UnityPlayer extends FrameLayout {
	private static final String TAG = "Unity";
	
	/** "object.method(message)" for each UnitySendMessage, oldest first. */
	public static final List<String> messages = new ArrayList<String>();
	
	public UnityPlayer(Context context) {
		super(context);
	}
	
	public void resume() {
		Log.i(TAG, "resume");
	}
	
	public void pause() {
		Log.i(TAG, "pause");
	}
	
	public void quit() {
		Log.i(TAG, "quit");
	}
	
	public static void UnitySendMessage(String object, String method, String message) {
		String line = object + "." + method + "(" + message + ")";
		Log.i(TAG, "UnitySendMessage " + line);
		messages.add(line);
	}
}
