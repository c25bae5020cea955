/*
 * Runs one whole session in order: credentials, start, resume, each ad kind cached, shown and
 * closed with the back key, then suspend and destroy. It asserts nothing and only prints what
 * happens.
 */
package com.jalrorel.sdk.s4echartboost;

import com.chartboost.sdk.Chartboost;
import com.ideaworks3d.marmalade.LoaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the engine's part: starts the loader activity, creates the extension and calls it as a game
 * would. Run with: mvn -q test -Dtest=ChartBoostExample
 */
@RunWith(RobolectricTestRunner.class)
public class ChartBoostExample {
	@Test
	public void run()
	{
		// Sends android.util.Log output, including the Chartboost log lines, to the console, where
		// it interleaves with NativeSide's prints.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(LoaderActivity.class).setup();
		ChartBoostActivity chartBoost = new NativeSide();

		chartBoost.SetAppId("example-app-id");
		chartBoost.SetAppSignature("example-app-signature");
		chartBoost.Start();
		chartBoost.Resume();

		chartBoost.CacheInterstitial("Main Menu");
		chartBoost.ShowInterstitial("Main Menu");
		// Prints true here and at the two later presses, since each show just before left
		// something on screen.
		System.out.println("OnKeyBackPressed: " + chartBoost.OnKeyBackPressed());

		chartBoost.CacheRewardedVideo("Level End");
		chartBoost.ShowRewardedVideo("Level End");
		Chartboost.delegate.didCompleteRewardedVideo("Level End", 25); // the viewer watches to the end
		System.out.println("OnKeyBackPressed: " + chartBoost.OnKeyBackPressed());

		chartBoost.CacheMoreApps("Settings");
		chartBoost.ShowMoreApps("Settings");
		System.out.println("OnKeyBackPressed: " + chartBoost.OnKeyBackPressed());

		chartBoost.Suspend();
		chartBoost.Destroy();
	}
}
