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

/** Entry point used by the activities. */
public final class EasyTracker {

	private EasyTracker() {
	}

	/** The one tracker, the same object as n.bE() and n.bD().fh. */
	public static bm getTracker() {
		return n.bD().fh;
	}
}
