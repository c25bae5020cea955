/*
 * Bridges native game code and the Chartboost ad SDK on Android. Native code sets the app
 * credentials, starts the SDK, asks it to cache and show interstitials, rewarded videos and
 * more-apps pages, and forwards lifecycle and back-key events. SDK events come back through one
 * anonymous delegate, which logs each event and calls the matching native method. SetAppId and
 * SetAppSignature must run before Start, because Start reads the static credential fields once.
 * Every SDK call that takes an activity is given the loader's shared activity.
 */
package com.jalrorel.sdk.s4echartboost;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.ideaworks3d.marmalade.LoaderActivity;

public class ChartBoostActivity {
	private static final String TAG = ChartBoostActivity.class.getSimpleName();
	
	/**
	 * Static, so its value is shared by all instances. It stays null until SetAppId gets a
	 * non-null string, and Start passes it as it is.
	 */
	private static String APP_ID = null;
	/**
	 * Follows the same rules as APP_ID and is filled by SetAppSignature; its value is never
	 * written to the log.
	 */
	private static String APP_SIGNATURE = null;
	
	/**
	 * Start registers this object as the SDK delegate. Each callback logs; all but the request and
	 * display hooks then call a native method. Every argument passed is 0, except when a rewarded
	 * video completes, which passes the reward amount.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {
		@Override
		public boolean shouldRequestInterstitial(String location)
		{
			Log.i(TAG, "ChartboostDelegate::shouldRequestInterstitial in location: " + location);
			// Returning true lets every interstitial request go ahead, whatever the location.
			return true;
		}
		
		@Override
		public boolean shouldDisplayInterstitial(String location) 
		{
			Log.i(TAG, "ChartboostDelegate::shouldDisplayInterstitial in location: " + location);
			// The native side is told the ad started here, before it is shown;
			// didDisplayInterstitial only logs.
			InterstitialStarted(0);
			return true;
		}
		
		@Override
		public void didDisplayInterstitial(String location)
		{
			Log.i(TAG, "ChartboostDelegate::didDisplayInterstitial in location: " + location);
		}
		
		@Override
	    public void didCacheInterstitial (String location) 
		{
			Log.i(TAG, "ChartboostDelegate::didCacheInterstitial in location: " + location);
			InterstitialReceived(0);
	    }
	    
	    @Override
	    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) 
	    {
	    	// error.name() gives the enum constant's name for the log; native code receives only
	    	// 0, not the error.
	    	Log.i(TAG, "ChartboostDelegate::didFailToLoadInterstitial in location: " + location + " with error: " + error.name());
	    	InterstitialReceivedError(0);
	    }
	    
	    @Override
	    public void didDismissInterstitial(String location) 
	    {
	    	Log.i(TAG, "ChartboostDelegate::didDismissInterstitial in location: " + location);
	    	InterstitialEndedDismissed(0);
	    }
	    
	    @Override
	    public void didCloseInterstitial(String location) 
	    {
	    	Log.i(TAG, "ChartboostDelegate::didCloseInterstitial in location: " + location);
	    	InterstitialEndedClosed(0);
	    }
	    
	    @Override
	    public void didClickInterstitial(String location) 
	    {
	    	Log.i(TAG, "ChartboostDelegate::didClickInterstitial in location: " + location);
	    	InterstitialEndedClicked(0);
	    }
	    
	    
	    // Rewarded Videos
	    @Override
	    public boolean shouldDisplayRewardedVideo(String location) 
	    {
			Log.i(TAG, "ChartboostDelegate::shouldDisplayRewardedVideo in location: " + location);
			// As with interstitials, the start is reported when the SDK asks for permission, and
			// returning true then allows the display.
			RewardedVideoStarted(0);
			return true;
	    }
	    
	    @Override
	    public void didDisplayRewardedVideo(String location)
	    {
	    	Log.i(TAG, "ChartboostDelegate::didDisplayRewardedVideo in location: " + location);
	    }
	    
	    @Override
	    public void didCacheRewardedVideo(String location) 
	    {
			Log.i(TAG, "ChartboostDelegate::didCacheRewardedVideo in location: " + location);
			RewardedVideoReceived(0);
	    }
	    
	    @Override
	    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) 
	    {
	    	Log.i(TAG, "ChartboostDelegate::didFailToLoadRewardedVideo in location: " + location + " with error: " + error.name());
	    	RewardedVideoReceivedError(0);
	    }
	    
	    @Override
	    public void didDismissRewardedVideo(String location) 
	    {
	    	Log.i(TAG, "ChartboostDelegate::didDismissRewardedVideo in location: " + location);
	    	RewardedVideoEndedDismissed(0);
	    }
	    
	    @Override
	    public void didCloseRewardedVideo(String location) 
	    {
	    	Log.i(TAG, "ChartboostDelegate::didCloseRewardedVideo in location: " + location);
	    	RewardedVideoEndedClosed(0);
	    }
	    
	    @Override
	    public void didClickRewardedVideo(String location) 
	    {
	    	Log.i(TAG, "ChartboostDelegate::didClickRewardedVideo in location: " + location);
	    	RewardedVideoEndedClicked(0);
	    }
	    
	    @Override
	    public void didCompleteRewardedVideo(String location, int reward) 
	    {
	    	Log.i(TAG, "ChartboostDelegate::didCompleteRewardedVideo with reward: " + reward + " in location: " + location);
	    	// The only callback that passes a real value. For example, a reward of 10 reaches
	    	// native code as 10.
	    	RewardedVideoEndedSuccess(reward);
	    }	    
	};
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	
	public void SetAppId(String appId) 
	{
		// Null input is ignored, so an earlier non-null ID stays in place; any non-null string
		// replaces it.
		if (appId != null)
		{
			Log.i(TAG, "SetAppId: Setting Chartboost app ID to " + appId);
			APP_ID = appId;
		}
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	
	public void SetAppSignature(String signature) 
	{
		if (signature != null)
		{
			Log.i(TAG, "SetAppSignature: Setting Chartboost app signature");
			// Unlike the app ID, the signature itself is kept out of the log.
			APP_SIGNATURE = signature;
		}
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	
	public void Start()
	{
		// The delegate is set before the SDK is initialized, then a session start is reported. The
		// credentials come from the static fields as they are at this call.
		Log.i(TAG, "Start");
		// Set the delegate
		Chartboost.setDelegate(chartBoostDelegate);
		// Initialize the SDK
		Chartboost.startWithAppId(LoaderActivity.m_Activity, APP_ID, APP_SIGNATURE);
		// Notify the beginning of a user session
		Chartboost.onStart(LoaderActivity.m_Activity);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	
	public void CacheInterstitial(String location)
	{
		Log.i(TAG, "CacheInterstitial");
		// Only asks for a download. The delegate reports success through didCacheInterstitial or
		// failure through didFailToLoadInterstitial.
		Chartboost.cacheInterstitial(location);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	
	public void ShowInterstitial(String location)
	{
		Log.i(TAG, "ShowInterstitial");
		// Reports a session start again before each interstitial display, using the same shared
		// activity that Start used.
		Chartboost.onStart(LoaderActivity.m_Activity);
		
		// Cache and then immediately Show the interstitial
		Chartboost.cacheInterstitial(location);
		// Called straight after the cache request in the same call, without waiting for
		// didCacheInterstitial.
		Chartboost.showInterstitial(location);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	
	public void CacheRewardedVideo(String location)
	{
		Log.i(TAG, "CacheRewardedVideo");
		// The result arrives through didCacheRewardedVideo or didFailToLoadRewardedVideo.
		Chartboost.cacheRewardedVideo(location);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	
	public void ShowRewardedVideo(String location)
	{
		Log.i(TAG, "ShowRewardedVideo");
		// Unlike ShowInterstitial, this call neither caches first nor calls onStart.
		Chartboost.showRewardedVideo(location);
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
		
	public void CacheMoreApps(String location)
	{
		Log.i(TAG, "CacheMoreApps");
		// The delegate overrides no more-apps callbacks, so no native method hears about caching
		// or showing these pages.
		Chartboost.cacheMoreApps(location);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
		
	public void ShowMoreApps(String location)
	{
		Log.i(TAG, "ShowMoreApps");
		Chartboost.showMoreApps(location);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	
	// Extension Interface Functions
	///////////////////////////////////////////////////////////////////////////////////////////////

	public void Resume()
	{
		// Paired with Suspend, which calls onStop on the same shared activity.
		Log.i(TAG, "Resume");
		// Notify the SDK that the activity resumed
		Chartboost.onResume(LoaderActivity.m_Activity);
	}

	///////////////////////////////////////////////////////////////////////////////////////////////

	public void Suspend()
	{
		Log.i(TAG, "Suspend");
		// Notify the SDK that the activity stopped
		Chartboost.onStop(LoaderActivity.m_Activity);
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////

	public void Destroy()
	{
		Log.i(TAG, "Destroy");
		// Notify the SDK that the activity is being destroyed
		Chartboost.onDestroy(LoaderActivity.m_Activity);
	}

	///////////////////////////////////////////////////////////////////////////////////////////////

	public boolean OnKeyBackPressed()
	{
		// The SDK's boolean is returned unchanged, so the caller can decide whether to run its own
		// back handling.
		Log.i(TAG, "OnKeyBackPressed");
		// If an interstitial is on screen, close it otherwise continue normally
		return Chartboost.onBackPressed();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	
	// Callback Methods
	///////////////////////////////////////////////////////////////////////////////////////////////
	
	public native void InterstitialReceived(int arg);
	
	/**
	 * Each of these is implemented in native code through JNI and is called only from the delegate
	 * above.
	 */
	public native void InterstitialReceivedError(int arg);
	
	public native void InterstitialStarted(int arg);
	
	public native void InterstitialEndedDismissed(int arg);
	
	public native void InterstitialEndedClosed(int arg);
	
	public native void InterstitialEndedClicked(int arg);
	
	public native void RewardedVideoReceived(int arg);
	
	public native void RewardedVideoReceivedError(int arg);
	
	public native void RewardedVideoStarted(int arg);
	
	public native void RewardedVideoEndedDismissed(int arg);
	
	public native void RewardedVideoEndedClosed(int arg);
	
	public native void RewardedVideoEndedClicked(int arg);
	
	public native void RewardedVideoEndedSuccess(int arg);
}
