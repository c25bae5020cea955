/*
 * Turns each native callback into a string such as "RewardedVideoEndedSuccess(37)", prints it and
 * appends it to a public list. Tests can then assert the exact order and arguments of what the
 * extension reported.
 */
package com.jalrorel.sdk.s4echartboost;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the engine's native side: each native callback of ChartBoostActivity, implemented in Java,
 * prints and records "Name(arg)".
 */
public class NativeSide extends ChartBoostActivity {
	/**
	 * Never cleared. Each test builds a new NativeSide, so entries do not carry over between
	 * tests.
	 */
	public final List<String> calls = new ArrayList<>();

	private void got(String name, int arg)
	{
		// Writes the name, then the argument in parentheses. For example,
		// got("InterstitialStarted", 0) gives "InterstitialStarted(0)", the form the tests compare
		// against.
		String call = name + "(" + arg + ")";
		System.out.println("native " + call);
		calls.add(call);
	}

	@Override public void InterstitialReceived(int arg) { got("InterstitialReceived", arg); }
	@Override public void InterstitialReceivedError(int arg) { got("InterstitialReceivedError", arg); }
	@Override public void InterstitialStarted(int arg) { got("InterstitialStarted", arg); }
	@Override public void InterstitialEndedDismissed(int arg) { got("InterstitialEndedDismissed", arg); }
	@Override public void InterstitialEndedClosed(int arg) { got("InterstitialEndedClosed", arg); }
	@Override public void InterstitialEndedClicked(int arg) { got("InterstitialEndedClicked", arg); }
	@Override public void RewardedVideoReceived(int arg) { got("RewardedVideoReceived", arg); }
	@Override public void RewardedVideoReceivedError(int arg) { got("RewardedVideoReceivedError", arg); }
	@Override public void RewardedVideoStarted(int arg) { got("RewardedVideoStarted", arg); }
	@Override public void RewardedVideoEndedDismissed(int arg) { got("RewardedVideoEndedDismissed", arg); }
	@Override public void RewardedVideoEndedClosed(int arg) { got("RewardedVideoEndedClosed", arg); }
	@Override public void RewardedVideoEndedClicked(int arg) { got("RewardedVideoEndedClicked", arg); }
	@Override public void RewardedVideoEndedSuccess(int arg) { got("RewardedVideoEndedSuccess", arg); }
}
