/*
 * Stand-in for the Google Analytics for Android SDK (com.google.analytics.tracking.android),
 * written only from how this project calls it. Nothing in it leaves the machine: hits are only
 * kept in memory and logged.
 *
 * Record: every hit, from EasyTracker.getTracker().sendEvent, n.bE().a or the screen tracking in
 * BaseAdsActivity.onStart, goes to the one tracker n.bD().fh (class bm). It appends to the public
 * static list bm.sent, in order, and logs it with android.util.Log (tag "AnalyticsStandIn"):
 *   events:  "event:" + category + "/" + action + "/" + label + "/" + value   (null shown as null)
 *   screens: "screen:" + screenName
 * New sessions (bm.bG) are logged only and are counted in bm.sessions, not added to bm.sent.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The one tracker: keeps every hit it is sent in {@link #sent}. */
public final class bm {
	static final String TAG = "AnalyticsStandIn";

	/** Every hit in the order sent; see the format at the top of this file. A test may clear it. */
	public static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
	/** How many times a new session was started (bG calls). */
	public static volatile int sessions;

	bm() {
	}

	/** Starts a new session. */
	public void bG() {
		sessions++;
		Log.i(TAG, "new session");
	}

	/** Sends a screen view. */
	public void y(String screenName) {
		record("screen:" + screenName);
	}

	/** Sends an event. */
	public void a(String category, String action, String label, Long value) {
		record("event:" + category + "/" + action + "/" + label + "/" + value);
	}

	/** Sends an event (EasyTracker's name for {@link #a}). */
	public void sendEvent(String category, String action, String label, Long value) {
		a(category, action, label, value);
	}

	private static void record(String hit) {
		sent.add(hit);
		Log.i(TAG, hit);
	}
}
