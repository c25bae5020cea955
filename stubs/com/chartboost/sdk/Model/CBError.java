// Stand-in for the ad SDK's error model: just the errors that the stand-in SDK reports.
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
		SESSION_NOT_STARTED,
		NO_AD_FOUND
	}
}
