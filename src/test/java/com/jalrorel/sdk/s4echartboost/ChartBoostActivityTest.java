/*
 * Drives the extension under Robolectric: NativeSide records every native callback, and the
 * Chartboost class logs each SDK call under its tag. Each test calls the extension as a game
 * would, then checks either the recorded callbacks (their order and arguments) or the logged
 * lines. Chartboost keeps its caches and on-screen state in statics. Start goes through
 * startWithAppId, which clears them, so a test that starts does not see ads cached by an earlier
 * test.
 */
package com.jalrorel.sdk.s4echartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.ideaworks3d.marmalade.LoaderActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartBoostActivityTest {
	private NativeSide chartBoost;

	@Before
	public void startGame()
	{
		// setup() runs onCreate, which stores the activity in LoaderActivity.m_Activity, the
		// activity the assertions below expect the SDK to receive.
		Robolectric.buildActivity(LoaderActivity.class).setup();
		chartBoost = new NativeSide();
		// APP_ID and APP_SIGNATURE are static: each test sets what it needs.
		chartBoost.SetAppId("app-id");
		chartBoost.SetAppSignature("app-signature");
	}

	private List<String> sdkLogs()
	{
		// Keeps only the message of each line logged under the Chartboost tag, so a test can match
		// a whole line such as "onStart " followed by the activity.
		return ShadowLog.getLogsForTag("Chartboost").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void startUsesTheCredentialsSetBeforeOnTheLoaderActivity()
	{
		chartBoost.SetAppId(null); // ignored: the earlier ID is kept
		chartBoost.SetAppSignature(null);
		chartBoost.Start();
		chartBoost.CacheRewardedVideo("Main");

		assertTrue(sdkLogs().contains("onStart " + LoaderActivity.m_Activity));
		assertEquals(Arrays.asList("RewardedVideoReceived(0)"), chartBoost.calls);
	}

	@Test
	public void withoutSignatureNoSessionStartsAndCachingFails()
	{
		chartBoost.SetAppSignature("");
		chartBoost.Start();
		chartBoost.CacheRewardedVideo("Main");

		// An empty signature leaves no session, so caching fails with SESSION_NOT_STARTED and the
		// native side gets RewardedVideoReceivedError.
		assertEquals(Arrays.asList("RewardedVideoReceivedError(0)"), chartBoost.calls);
	}

	@Test
	public void interstitialReportsEachStep()
	{
		chartBoost.Start();
		chartBoost.CacheInterstitial("Main");
		chartBoost.ShowInterstitial("Main");
		assertTrue(chartBoost.OnKeyBackPressed());
		Chartboost.delegate.didClickInterstitial("Main");

		// The back press gives Dismissed before Closed, the order in which
		// Chartboost.onBackPressed calls the delegate. The click goes straight to the registered
		// delegate.
		assertEquals(Arrays.asList("InterstitialReceived(0)", "InterstitialReceived(0)", "InterstitialStarted(0)",
				"InterstitialEndedDismissed(0)", "InterstitialEndedClosed(0)", "InterstitialEndedClicked(0)"),
				chartBoost.calls);
	}

	@Test
	public void rewardedVideoReportsEachStepAndTheRewardUnchanged()
	{
		chartBoost.Start();
		chartBoost.CacheRewardedVideo("Level End");
		chartBoost.ShowRewardedVideo("Level End");
		Chartboost.delegate.didCompleteRewardedVideo("Level End", 37);
		assertTrue(chartBoost.OnKeyBackPressed());
		Chartboost.delegate.didClickRewardedVideo("Level End");

		// Only the completion carries a value: the reward 37 arrives unchanged, while every other
		// callback passes 0.
		assertEquals(Arrays.asList("RewardedVideoReceived(0)", "RewardedVideoStarted(0)",
				"RewardedVideoEndedSuccess(37)", "RewardedVideoEndedDismissed(0)",
				"RewardedVideoEndedClosed(0)", "RewardedVideoEndedClicked(0)"), chartBoost.calls);
	}

	@Test
	public void showingARewardedVideoWithNoneCachedReportsAnError()
	{
		chartBoost.Start();
		chartBoost.ShowRewardedVideo("Level End");

		assertEquals(Arrays.asList("RewardedVideoReceivedError(0)"), chartBoost.calls);
	}

	@Test
	public void moreAppsPageIsShownAndTheBackKeyClosesIt()
	{
		chartBoost.Start();
		chartBoost.CacheMoreApps("Settings");
		chartBoost.ShowMoreApps("Settings");

		assertTrue(chartBoost.OnKeyBackPressed());
		// Chartboost.onBackPressed clears what is on screen, so the first press closes the page
		// and the second finds nothing.
		assertFalse(chartBoost.OnKeyBackPressed());
	}

	@Test
	public void lifecycleReachesTheSdkWithTheLoaderActivity()
	{
		chartBoost.Resume();
		chartBoost.Suspend();
		chartBoost.Destroy();

		LoaderActivity activity = LoaderActivity.m_Activity;
		assertTrue(sdkLogs().containsAll(Arrays.asList(
				"onResume " + activity, "onStop " + activity, "onDestroy " + activity)));
	}

	@Test
	public void backKeyWithNothingOnScreenIsNotHandled()
	{
		chartBoost.Start();

		assertFalse(chartBoost.OnKeyBackPressed());
		assertTrue(chartBoost.calls.isEmpty());
	}
}
