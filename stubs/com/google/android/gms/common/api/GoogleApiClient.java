package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' client (Play Games sign-in is not rebuilt here). connect()
 * answers on the main looper: connected when the device's account is signed in, else a failure
 * whose resolution signs it in. Calls made before the connection wait for it.
 */
public class GoogleApiClient {
	
	/** The device's games account: set by a sign-in resolution, cleared by Games.signOut. */
	public static boolean accountSignedIn = false;
	
	public interface ConnectionCallbacks {
		public void onConnected(Bundle connectionHint);
		public void onConnectionSuspended(int cause);
	}
	
	public interface OnConnectionFailedListener {
		public void onConnectionFailed(ConnectionResult result);
	}
	
	public static class Builder {
		private ConnectionCallbacks connectionCallbacks;
		private OnConnectionFailedListener failedListener;
		
		public Builder(Context context) {
		}
		
		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			connectionCallbacks = callbacks;
			return this;
		}
		
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			failedListener = listener;
			return this;
		}
		
		public Builder addApi(Api api) {
			return this;
		}
		
		public Builder addScope(Scope scope) {
			return this;
		}
		
		public GoogleApiClient build() {
			return new GoogleApiClient(connectionCallbacks, failedListener);
		}
	}
	
	private final ConnectionCallbacks connectionCallbacks;
	private final OnConnectionFailedListener failedListener;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<Runnable> waiting = new ArrayList<Runnable>();
	private boolean connected = false;
	
	private GoogleApiClient(ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
		this.connectionCallbacks = connectionCallbacks;
		this.failedListener = failedListener;
	}
	
	public void connect() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if(accountSignedIn) {
					connected = true;
					connectionCallbacks.onConnected(null);
					for(Runnable call : waiting) {
						mainHandler.post(call);
					}
					waiting.clear();
				} else {
					failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
				}
			}
		});
	}
	
	public void disconnect() {
		connected = false;
	}
	
	public boolean isConnected() {
		return connected;
	}
	
	void whenConnected(Runnable call) {
		if(connected) {
			mainHandler.post(call);
		} else {
			waiting.add(call);
		}
	}
}
