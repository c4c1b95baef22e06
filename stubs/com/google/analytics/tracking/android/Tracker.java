/*
 * Stand-in for the Google Analytics for Android SDK (com.google.analytics.tracking.android),
 * written only from how this project calls it. Nothing in it leaves the machine: hits are only
 * kept in memory and logged. The record it keeps is described in EasyTracker.java.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The one tracker: keeps every hit it is sent in {@link #sent}. */
public final class Tracker {
	static final String TAG = "AnalyticsStandIn";

	/** Every hit in the order sent; see the format in EasyTracker.java. A test may clear it. */
	public static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

	Tracker() {
	}

	/** Starts a new session. */
	public void startNewSession() {
		Log.i(TAG, "new session");
	}

	/** Sends a screen view. */
	public void sendView(String screenName) {
		record("screen:" + screenName);
	}

	/** Sends an event. */
	public void sendEvent(String category, String action, String label, Long value) {
		record("event:" + category + "/" + action + "/" + label + "/" + value);
	}

	private static void record(String hit) {
		sent.add(hit);
		Log.i(TAG, hit);
	}
}
