// Stand-in for the ad SDK, which no registry here serves; an ad service is not rebuilt. It keeps a
// session, which ads are cached for which location and what is on screen, and reports to the
// delegate. No ad is fetched or drawn: caching always finds an ad once a session has started. The
// delegate stays public so that a caller can play the viewer (a click, a video watched to its end).
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final String TAG = "Chartboost";

	public static ChartboostDelegate delegate = new ChartboostDelegate() {};

	private static boolean sessionStarted = false;
	private static final Set<String> interstitials = new HashSet<>();
	private static final Set<String> rewardedVideos = new HashSet<>();
	private static final Set<String> moreApps = new HashSet<>();
	private static Set<String> onScreenKind = null;
	private static String onScreenLocation = null;

	public static void setDelegate(ChartboostDelegate chartboostDelegate)
	{
		delegate = chartboostDelegate;
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature)
	{
		interstitials.clear();
		rewardedVideos.clear();
		moreApps.clear();
		onScreenKind = null;
		sessionStarted = activity != null && appId != null && !appId.isEmpty()
				&& appSignature != null && !appSignature.isEmpty();
		Log.i(TAG, "startWithAppId: session " + (sessionStarted ? "started" : "not started"));
	}

	/**
	 * These four only log the activity they get. The real SDK uses these calls to follow the
	 * activity's lifecycle; here they change neither the session nor the caches, which only
	 * startWithAppId resets.
	 */
	public static void onStart(Activity activity) { Log.i(TAG, "onStart " + activity); }

	public static void onResume(Activity activity) { Log.i(TAG, "onResume " + activity); }

	public static void onStop(Activity activity) { Log.i(TAG, "onStop " + activity); }

	public static void onDestroy(Activity activity) { Log.i(TAG, "onDestroy " + activity); }

	public static void cacheInterstitial(String location)
	{
		if (!delegate.shouldRequestInterstitial(location))
			return;
		if (sessionStarted) {
			interstitials.add(location);
			delegate.didCacheInterstitial(location);
		} else {
			delegate.didFailToLoadInterstitial(location, CBImpressionError.SESSION_NOT_STARTED);
		}
	}

	public static void showInterstitial(String location)
	{
		if (!interstitials.contains(location))
			delegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
		else if (delegate.shouldDisplayInterstitial(location)) {
			show(interstitials, location);
			delegate.didDisplayInterstitial(location);
		}
	}

	public static void cacheRewardedVideo(String location)
	{
		if (sessionStarted) {
			rewardedVideos.add(location);
			delegate.didCacheRewardedVideo(location);
		} else {
			delegate.didFailToLoadRewardedVideo(location, CBImpressionError.SESSION_NOT_STARTED);
		}
	}

	public static void showRewardedVideo(String location)
	{
		if (!rewardedVideos.contains(location))
			delegate.didFailToLoadRewardedVideo(location, CBImpressionError.NO_AD_FOUND);
		else if (delegate.shouldDisplayRewardedVideo(location)) {
			show(rewardedVideos, location);
			delegate.didDisplayRewardedVideo(location);
		}
	}

	public static void cacheMoreApps(String location)
	{
		if (sessionStarted)
			moreApps.add(location);
		Log.i(TAG, "cacheMoreApps " + location + (sessionStarted ? ": cached" : ": no session"));
	}

	public static void showMoreApps(String location)
	{
		if (moreApps.contains(location))
			show(moreApps, location);
		Log.i(TAG, "showMoreApps " + location + (onScreenKind == moreApps ? ": on screen" : ": none cached"));
	}

	/** Closes what is on screen; true when something was. */
	public static boolean onBackPressed()
	{
		Set<String> kind = onScreenKind;
		String location = onScreenLocation;
		onScreenKind = null;
		if (kind == interstitials) {
			delegate.didDismissInterstitial(location);
			delegate.didCloseInterstitial(location);
		} else if (kind == rewardedVideos) {
			delegate.didDismissRewardedVideo(location);
			delegate.didCloseRewardedVideo(location);
		}
		return kind != null;
	}

	private static void show(Set<String> kind, String location)
	{
		kind.remove(location);
		onScreenKind = kind;
		onScreenLocation = location;
	}
}
