/*
 * Wraps a single shared GoogleApiClient for the Games and Plus APIs behind a lazily created
 * instance, so a Unity activity can sign in and out, submit scores, achievements and events, and
 * open the leaderboard, achievement, quest and saved-game screens. InitGooglePlayServiceActivity
 * must run first: it stores the activity and listener, builds and connects the client and sets
 * bInited, which the public operations check. Connection progress flows through the client
 * callbacks and the hosting activity's forwarded onActivityResult. Together they move
 * nClientStatus between disconnected, connecting and connected, and retry a failed connect through
 * its resolution intent. Outcomes go to the ConnectListener and to Unity through UnitySendMessage.
 */
package com.rentevo.valkyrie.android.google.global.normal;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.QuestUpdateListener;
import com.google.android.gms.games.quest.Quests;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.plus.Plus;
import com.unity3d.player.UnityPlayer;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Random;

public class GooglePlayServicePlugin
	implements
	GoogleApiClient.ConnectionCallbacks, 
	GoogleApiClient.OnConnectionFailedListener, 
	QuestUpdateListener {
	
	/**
	 * Returned by getInstance; created on the first call and never reset afterwards.
	 */
	private static GooglePlayServicePlugin mGooglePlayServicePlugin = null;
	
	/**
	 * Built in InitGooglePlayServiceActivity; stays null until then, or if building throws, so
	 * code using it relies on bInited being true.
	 */
	private GoogleApiClient mGoogleApiClient;

	/**
	 * Values held in nClientStatus; CONNECTING is set only by setGooglePlayServiceConnect and is
	 * what lets onActivityResult act on a resolution result.
	 */
	private final int GPS_STATUS_DISCONNECTED = 0;
	private final int GPS_STATUS_CONNECTING = 1;
	private final int GPS_STATUS_CONNECTED = 2;
    
    /**
     * Request codes for startActivityForResult. onActivityResult acts on CONNECT_RESULT_CAN_RESOLVE
     * and RC_SAVED_GAMES; the leaderboard and achievement codes are logged and ignored.
     */
    private final int CONNECT_RESULT_CAN_RESOLVE = 5001;
    private final int CONNECT_RESULT_LEADERBOARD = 5002;
    private final int CONNECT_RESULT_ACHIEVEMENT = 5003;
    
    /**
     * Type codes passed to showGooglePlayServiceBoard and setGooglePlayServiceSubmit; EVENT is
     * handled only by the submit method.
     */
    protected final int BOARD_TYPE_LEADERBOARD 	= 1; 
    protected final int BOARD_TYPE_ACHIEVEMENT 	= 2;
    protected final int BOARD_TYPE_EVENT 		= 3; 

	/**
	 * Gates LogPrint output; on by default and changed through setGoolPlayServiceLogged.
	 */
	private boolean bDebug =  true;
		
	protected Activity mActivity = null;
	
	/**
	 * Kept by this class rather than read from the client; getGooglePlayServiceSigned needs it to
	 * be CONNECTED and also needs the client to report isConnected.
	 */
	private int nClientStatus = GPS_STATUS_DISCONNECTED;
	/**
	 * Set to the request code of every onActivityResult call, even one that then returns early.
	 */
	private int nConnectResultCode = 0;
	
	private GooglePlayServicePlugin.ConnectListener mConnectListener = null;
	
	/**
	 * True only once the client was built without throwing; bTryingResolve blocks a second
	 * resolution screen until onActivityResult clears it; mConnectionResult keeps the last failure
	 * so a later connect can go straight to its resolution; bAutoLogin makes a failure during a
	 * user-started connect try resolution at once.
	 */
	private boolean bInited = false;
	private boolean bTryingResolve = false;
	private ConnectionResult mConnectionResult = null;
	private boolean bAutoLogin = false;
	
	/**
	 * Created during init to forward claim results to onMilestoneClaimed; null before a successful
	 * init.
	 */
	private ResultCallback<Quests.ClaimMilestoneResult> mClaimMilestoneResultCallback;
	
	/* Snapshot */
	private static final int RC_SAVED_GAMES = 9009;
	/**
	 * Save name chosen through the saved-games screen; onActivityResult replaces it with the
	 * picked snapshot's unique name or a new random-suffixed name.
	 */
	private String mCurrentSaveName = "snapshotTemp";
	
	/* Getter */
	public static GooglePlayServicePlugin getInstance(){
		if( mGooglePlayServicePlugin == null ){
			mGooglePlayServicePlugin = new GooglePlayServicePlugin();
		}
		return mGooglePlayServicePlugin;
	}
	
	/* Constructor */
	private GooglePlayServicePlugin(){}
	 
	@Override
    public void onConnectionFailed(ConnectionResult argConnectionResult) {
		LogPrint("onFailedConnect Reason : " + argConnectionResult.toString());
		// Stored even when nothing else happens now, so the next setGooglePlayServiceConnect
		// launches this result's resolution instead of a plain connect.
		mConnectionResult = argConnectionResult;
		
		// A failure while marked signed is handled as a drop and disconnects; otherwise resolution
		// is tried only if setGooglePlayServiceConnect started this connect, since bAutoLogin is
		// false after init and after onConnected.
		if( getGooglePlayServiceSigned() ){
			LogPrint("Disconnected in signed. ");
			setGooglePlayServiceDisconnect();
		} else {
			if( mActivity == null ){
				LogPrint("mActivity is null");
				setGooglePlayServiceDisconnect();
				return;
			}
			
			if( bAutoLogin ){
				setTryResolution();
			}
		}
    }
	
	/**
	 * Toggles LogPrint only; the System.out lines in EventCallback are not affected.
	 */
	public void setGoolPlayServiceLogged( boolean bLog ){
		bDebug = bLog;
	}
	
	/**
	 * Either launches the stored failure's resolution screen, whose result returns to
	 * onActivityResult under CONNECT_RESULT_CAN_RESOLVE, or disconnects and reports failure to the
	 * listener.
	 */
	private void setTryResolution(){
		if( bInited == false ){
			return;
		}
		
		if( bTryingResolve ){
			LogPrint("Already try for resolve!");
			return;
		}
		if( mConnectionResult == null ){
			LogPrint("No Connect Result.");
			setGooglePlayServiceDisconnect();
			notifyListenerEvent( false );
			return;
		}
		
		if( mConnectionResult.hasResolution() ){
			try {
				LogPrint("Try to resolve..");
				// Set before launching so a failure arriving while the resolution screen is open
				// does not launch a second one.
				bTryingResolve = true;
				mConnectionResult.startResolutionForResult(mActivity, CONNECT_RESULT_CAN_RESOLVE);
				
			} catch (IntentSender.SendIntentException e) {
				LogPrint("SendIntentException , try connect");
				// The resolution intent could not be sent, so a fresh connect is tried; its
				// outcome arrives through onConnected or onConnectionFailed.
				mGoogleApiClient.connect();
			} catch (Exception e) {
				LogPrint("Other Exception");
				setGooglePlayServiceDisconnect();
				notifyListenerEvent(false);
			}
		} else {
			LogPrint("No has Resolution then fail.");
			setGooglePlayServiceDisconnect();
			notifyListenerEvent(false);
		}
		
	}
	
	@Override
    public void onConnected(Bundle connectionHint) {
		LogPrint("onConnected");
		// Clearing the stored failure and bAutoLogin makes the next connect start with a plain
		// connect again.
		mConnectionResult = null;
		bAutoLogin = false;
		// Status is set before the listener runs, so a listener that calls
		// getGooglePlayServiceSigned already gets true.
		setGooglePlayServiceStatus( GPS_STATUS_CONNECTED ); 
		notifyListenerEvent( true );
		
		/* Load Quest */
		Games.Quests.registerQuestUpdateListener( mGoogleApiClient, this);
		
		// Tells the Unity objects GameLauncher and InitManager, through their OnPGSResult method,
		// that sign-in finished.
		UnityPlayer.UnitySendMessage( "GameLauncher", "OnPGSResult", "onConnected");
		UnityPlayer.UnitySendMessage( "InitManager", "OnPGSResult", "onConnected");
    }
	
	
	// Called when a quest is completed
	@Override
    public void onQuestCompleted(Quest quest) {
        // Relies on mGoogleApiClient and mClaimMilestoneResultCallback, both set only by a
        // successful init; this listener is registered in onConnected.
        String message = "You successfully completed quest " + quest.getName();
        LogPrint("onConnected : " + message);
        // Claim the reward of the current milestone.
        // Result can be checked with onMilestoneClaimed()
        Games.Quests.claim(mGoogleApiClient, quest.getQuestId(), quest.getCurrentMilestone().getMilestoneId())
                .setResultCallback(mClaimMilestoneResultCallback);
    }
	
	// This method is called when we claim reward for our quest
    public void onMilestoneClaimed(Quests.ClaimMilestoneResult result) {
        try {
            LogPrint("onMilestoneClaimed");
            if (result.getStatus().isSuccess()) {
                // The completion reward is raw bytes, decoded as UTF-8 only for logging; the catch
                // below exists because this String constructor declares the exception.
                String reward = new String(result.getQuest().getCurrentMilestone().getCompletionRewardData(), "UTF-8");
                LogPrint("Congratulations, you got a " + reward);
            } else {
                LogPrint("Reward was not claimed due to error.");
            }
        } catch (UnsupportedEncodingException uee) {
            uee.printStackTrace();
        }
    }

	@Override
    public void onConnectionSuspended(int cause) {
		LogPrint("onConnectionSuspended : " + cause);
		// Any suspension is handled as a full disconnect, which resets nClientStatus and notifies
		// Unity.
		setGooglePlayServiceDisconnect();
    }
	
	/**
	 * Disconnects the client but keeps it, the listener and bInited, so a later
	 * setGooglePlayServiceConnect can reuse them.
	 */
	protected void onDestroy(){
		LogPrint("onDestroy");
		setGooglePlayServiceDisconnect();
	}
	
	/**
	 * Init GooglePlay Client 
	 * <p> you should make or set GooglePlayServicePlugin.ConnectListener.
	 * 
	 * @params ConnectListener (nullable)
	 */
	public void InitGooglePlayServiceActivity(Activity argActivity , GooglePlayServicePlugin.ConnectListener connectListener ){
		// Activity and listener are replaced and status reset before availability is checked, so
		// they are kept even when init then fails.
		mConnectListener = connectListener;
		mActivity = argActivity;
		
		bAutoLogin = false;
		setGooglePlayServiceStatus( GPS_STATUS_DISCONNECTED );
        
        // When Play services is unavailable the client is never built and bInited stays false, so
        // later operations return early or report failure.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity) != ConnectionResult.SUCCESS ){
        	LogPrint("Service not available.");
        	bInited = false;
        } else {
	        // Create the Google Api Client
			try {
		        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
		            	.addConnectionCallbacks(this)
		            	.addOnConnectionFailedListener(this)
		            	.addApi( Games.API ).addScope(Games.SCOPE_GAMES)
		            	.addApi( Plus.API ).addScope(Plus.SCOPE_PLUS_LOGIN )
		            	.addScope(Plus.SCOPE_PLUS_PROFILE)
		            	.build();
		        // With bAutoLogin false, a failure of this first connect is only stored, not
		        // resolved.
		        mGoogleApiClient.connect();
		        LogPrint("Init Success");
		        bInited = true;
		        
		        // Load Events to initialize it.
		        EventCallback ec = new EventCallback();
		        PendingResult<Events.LoadEventsResult> pr = Games.Events.load(mGoogleApiClient, true);
		        pr.setResultCallback(ec);
		        
		        mClaimMilestoneResultCallback = new ResultCallback<Quests.ClaimMilestoneResult>() {
		            @Override
		            public void onResult(Quests.ClaimMilestoneResult result) {
		            	GooglePlayServicePlugin.this.onMilestoneClaimed(result);
		            }
		        };
		        
			} catch ( Exception e ) {
				// Any build failure leaves the plugin uninitialised with a null client.
				LogPrint("Create Failed");
				mGoogleApiClient = null;
				bInited = false;
			}
        }
	}

    /**
     * Writes to Logcat under the tag GooglePlayService only while bDebug is true.
     */
    private void LogPrint( String str ){
    	if( bDebug ){
    		Log.i("GooglePlayService", str );
    	}
    }
    
    private void setGooglePlayServiceStatus( int nStatus ){
    	nClientStatus = nStatus;
    }
    
    /**
     * Does nothing when no listener was given, which is what lets InitGooglePlayServiceActivity
     * accept a null listener.
     */
    private void notifyListenerEvent( boolean bSuccess ){
    	if( mConnectListener != null ){
    		if( bSuccess ){
    			mConnectListener.onSuccess();
    		} else {
    			mConnectListener.onFailed();
    		}
    	}
    }
    
	/**
	 * onSuccess comes from onConnected or from a connect request while already signed; onFailed
	 * comes from a failed init check, an unavailable service, or a failed or cancelled resolution.
	 */
	public interface ConnectListener {
    	public void onSuccess();
    	public void onFailed();
    }
	
	/**
	 * Expects the hosting activity to forward its own onActivityResult arguments here; this is how
	 * resolution and saved-games results reach the plugin.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		boolean bProcess = false;
		// Cleared for every request code, so any returning activity allows a new resolution
		// attempt.
		bTryingResolve = false;
		nConnectResultCode = requestCode;
		
		LogPrint("result :" + requestCode + ", " + resultCode );
		
		if( bInited == false ){
			LogPrint("canceled.. not Init");
			return;
		}
		
		if ( resultCode == 10001 ){
			setGooglePlayServiceDisconnect(); // 10001 발생시 무조건 접속종료한다.
		}
		
		switch( requestCode ){
			case CONNECT_RESULT_CAN_RESOLVE:{
				// A resolution result is used only while a connect started by
				// setGooglePlayServiceConnect is in progress; otherwise it is dropped without
				// notifying the listener.
				if( nClientStatus != GPS_STATUS_CONNECTING ){
					LogPrint("canceled.. not GPS_STATUS_CONNECTING");
					return;
				}
				switch( resultCode ){
					case Activity.RESULT_OK:{
						bProcess = true;
					} break;
					
					case 10001:{
						bProcess = true;
					} break;
					
					default:{
						bProcess = false;
					}
				}
				
				// A successful resolution is followed by a new connect, whose outcome arrives
				// through onConnected or onConnectionFailed; any other result code, such as
				// RESULT_CANCELED, reports failure.
				if( bProcess){
					mGoogleApiClient.connect();
				} else {
					notifyListenerEvent( false );
				}
			} break;
			
			case RC_SAVED_GAMES:{
				// A null intent, or one with neither snapshot extra, leaves mCurrentSaveName
				// unchanged.
				if (data != null) {
		            if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_METADATA")) {
		                // Load a snapshot.
		                SnapshotMetadata snapshotMetadata =
		                        data.getParcelableExtra("com.google.android.gms.games.SNAPSHOT_METADATA");
		                mCurrentSaveName = snapshotMetadata.getUniqueName();
		            } else if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_NEW")) {
		                // Create a new snapshot named with a unique string
		            	BigInteger bi = new BigInteger(281, new Random());
		                // The suffix is a random non-negative number below 2^281 written in
		                // base-13 digits, so a new name is very unlikely to repeat an earlier one.
		                String unique = bi.toString(13);
		                mCurrentSaveName = "snapshotTemp-" + unique;
		            }
				}
			} break;
			
			default:{
				LogPrint("canceled.. not CONNECT_RESULT_CAN_RESOLVE");
			}
		}
	}
	
	/** 구글플레이 접속
	 */
	public void setGooglePlayServiceConnect(){
		// Early exits report to the listener at once: failure when not initialised or unavailable,
		// success when already signed.
		if( bInited == false ){
			LogPrint("setGooglePlayServiceConnect canceled.. not Init");
			notifyListenerEvent( false );
			return;
		}
		
		if( getGooglePlayServiceSigned() ){
			LogPrint("Connect failed - already Connected");
			notifyListenerEvent( true );
			return;
		}
    	
    	if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity) != ConnectionResult.SUCCESS) { //is supported 
    		LogPrint( "Connect failed - not supported." );
    		notifyListenerEvent( false );
    		return;
    	}
    	
    	if( !bInited ){
    		LogPrint( "Connect failed - not inited" );
    		notifyListenerEvent( false );
    		return;
    	}
    	
    	setGooglePlayServiceStatus( GPS_STATUS_CONNECTING );
    	// With no stored failure a plain connect is made, and bAutoLogin lets its failure go
    	// straight to resolution; with a stored failure its resolution is launched without
    	// reconnecting first.
    	if( mConnectionResult == null ){
    		bAutoLogin = true;
        	mGoogleApiClient.connect();
    	} else {
    		setTryResolution();
    	}
    	LogPrint( "Try for Connect.." );
	}
	
	/** 구글플레이 언접속
	 */
	public void setGooglePlayServiceDisconnect(){
		if( bInited == false ){
			LogPrint("setGooglePlayServiceDisconnect canceled.. not Init");
			return;
		}
		
		if( mGoogleApiClient == null ){
			LogPrint("Disconnect failed - mGoogleApiClient is null." );
		} else {
			if( !getGooglePlayServiceSigned() ){
				LogPrint( "Disconnect warnning - not signed" );
			}
			// Runs even when not signed, resetting status and telling GameLauncher and InitManager
			// onDisconnect each time.
			mGoogleApiClient.disconnect();
			setGooglePlayServiceStatus( GPS_STATUS_DISCONNECTED );
			LogPrint( "Disconnect" );
			UnityPlayer.UnitySendMessage( "GameLauncher", "OnPGSResult", "onDisconnect");
			UnityPlayer.UnitySendMessage( "InitManager", "OnPGSResult", "onDisconnect");
		}	
	}
	
	/* 접속 여부 get */
	public boolean getGooglePlayServiceSigned(){
		// Status alone is not enough, the client must also report isConnected; bInited is checked
		// before the client is touched, so a null client after a failed init is never
		// dereferenced.
		if( nClientStatus == GPS_STATUS_CONNECTED && bInited && mGoogleApiClient.isConnected() ){
			return true;
		}
		return false;
	}
	
	/* 접속상태 */
	public int getGooglePlayServiceStatus(){
		return nClientStatus;
	}
	
	/* 접속 결과 코드 값 */
	public int getGooglePlayServiceConnectResultCode(){
		return nConnectResultCode;
	}

	/** 사인아웃 수행
	 * You can use this method to call signOut.
	 */
	public void setGooglePlayServiceSignOut(){
		if( bInited == false ){
			LogPrint("setGooglePlayServiceSignOut canceled.. not Init");
			return;
		}
		
		if( getGooglePlayServiceSigned() == false ){
			LogPrint("SignOut failed - not signed");
			return;
		}
		
		if( mGoogleApiClient != null ){
			// Signs out of Games, then disconnects, which resets status and notifies Unity; the
			// listener is not called.
			Games.signOut(mGoogleApiClient);
			setGooglePlayServiceDisconnect();
			LogPrint( "SignOut.." );
		}
	}
	
	/** 스코어 보드 표시
	 * <p> If strID is NULL then all leaderboards are shown.
	 * 
	 * @params String - leaderboardID
	 */
	public void showGooglePlayServiceBoard( int nType , String strID ){
		LogPrint( "show type: " + nType );
		if( bInited == false ){
			LogPrint( "showGooglePlayServiceBoard canceled.. not Init");
			return;
		}

		if( getGooglePlayServiceSigned() == false ){
			LogPrint( "ShowBoard failed - not signed" );
			return;
		}
		
		// Types other than leaderboard and achievement are ignored; both screens use request codes
		// that onActivityResult only logs.
		switch( nType ){
			case BOARD_TYPE_LEADERBOARD:{
				if( strID == null ){
					mActivity.startActivityForResult( Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), CONNECT_RESULT_LEADERBOARD );
				} else {
					mActivity.startActivityForResult( Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,strID), CONNECT_RESULT_LEADERBOARD );
				}
			} break;
			
			case BOARD_TYPE_ACHIEVEMENT:{
				mActivity.startActivityForResult( Games.Achievements.getAchievementsIntent( mGoogleApiClient ), CONNECT_RESULT_ACHIEVEMENT );
			} break;
		}
	}

	public void setGooglePlayServiceSubmit( int nType, String strID , long value ){
		if( bInited == false ){
			LogPrint("setGooglePlayServiceSubmit canceled.. not Init");
			return;
		}
		
		if( getGooglePlayServiceSigned() == false ){
			LogPrint( "submit failed - not signed" );
			return;
		}
				
		// Unknown types are ignored; each submission is sent without waiting for or checking its
		// result.
		switch( nType){
			case BOARD_TYPE_LEADERBOARD:{
				LogPrint( "leader board submit- id:" + strID + ", value :" + value );
				Games.Leaderboards.submitScore(mGoogleApiClient, strID, value );
			} break;
			
			case BOARD_TYPE_ACHIEVEMENT:{
				// Zero or less unlocks the achievement outright; a positive value increments it by
				// that many steps after an int cast, so for example 2^32 + 5 becomes an increment
				// of 5.
				if( value <= 0 ){
					LogPrint( "achievement (unlock) submit- id:" + strID );
					Games.Achievements.unlock(mGoogleApiClient, strID ); 
				} else {
					LogPrint( "achievement (increment) submit- id:" + strID + ", value :" + (int)value );
					Games.Achievements.increment(mGoogleApiClient, strID, (int)value );
				}
			} break;
			
			case BOARD_TYPE_EVENT:{
				LogPrint( "event (increment) submit- id:" + strID );
				// Uses the same int cast; there is no unlock branch, so zero or negative values
				// are passed through as they are.
				Games.Events.increment( mGoogleApiClient, strID, (int) value );
			} break;	
			
		}
	}
	


    /**
     * Raw ResultCallback attached only to Games.Events.load, so the result is cast to
     * LoadEventsResult; it prints each event's name, id and value and then closes the buffer to
     * release it.
     */
    class EventCallback implements ResultCallback {
        public void onResult(Result result) {
            Events.LoadEventsResult r = (Events.LoadEventsResult) result;
            EventBuffer eb = r.getEvents();

            String message = "Current stats: \n";
            System.out.println("====>>>> number of events: " + eb.getCount());
            for (int i = 0; i < eb.getCount(); i++) {
                message += "event: " + eb.get(i).getName() + " " +
                        eb.get(i).getEventId() + " " +
                        eb.get(i).getValue() + "\n";
            }
            eb.close();
            System.out.println("====>>>> " + message);
        }
    }
    
    /* Quest SDK */
    public void showQuests(Activity activity){
    	// No bInited check is needed, since being signed requires bInited.
    	if( getGooglePlayServiceSigned() == false ){
    		LogPrint( "showQuests failed - not signed" );
    		return;
    	}
    	Intent questsIntent = Games.Quests.getQuestsIntent (mGoogleApiClient, 
    		new int[] {
                // pass in accepted questSelect statuses
                1, 2, 3, 4, 101, 5, 102, 6, 103
            } );

            // Request code 0 matches no case in onActivityResult, so a forwarded quest result is
            // only logged.
            activity.startActivityForResult (questsIntent, 
                    0);
    }
    
    /* Snapshot UI */
    public void showSavedGamesUI(Activity activity){
      if( getGooglePlayServiceSigned() == false ){
        LogPrint( "showSavedGamesUI failed - not signed" );
        return;
      }

      int maxNumberOfSavedGamesToShow = 5;

      // Shows up to five saves with both add and delete allowed; the choice comes back through
      // onActivityResult under RC_SAVED_GAMES.
      Intent savedGamesIntent = Games.Snapshots.getSelectSnapshotIntent(mGoogleApiClient,
              "See My Saves", true, true, maxNumberOfSavedGamesToShow);

      activity.startActivityForResult(savedGamesIntent, RC_SAVED_GAMES);
    }

}
