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

import java.util.TimerTask;

/**
 * Run by n.fm when no activity started within the delay after the last stop: marks the app as in
 * the background (n.fo = false), then ends its own timer.
 */
public final class q extends TimerTask {
	private final n model;

	public q(n model, byte unused) {
		this.model = model;
	}

	@Override
	public void run() {
		synchronized (model) {
			model.fo = false;
			if (model.fn == this) {
				if (model.fm != null) {
					model.fm.cancel();
				}
				model.fm = null;
				model.fn = null;
			}
		}
		Log.i(bm.TAG, "app went to the background");
	}
}
