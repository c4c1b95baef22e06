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

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * The tracking model whose fields BaseAdsActivity.onStart/onStop read and write. Initial values:
 * enabled (eT) with activity tracking on (fc), no activity started (fd 0, fo false) and no session
 * timeout (fe 0), so the first onStart starts a session and sends its screen name.
 */
public final class n {

	/** Source of the current time, so a test can set it. */
	public interface Clock {
		long currentTimeMillis();
	}

	private static final n INSTANCE = new n();

	/** Tracking enabled. */
	public boolean eT = true;
	/** Activity (screen) tracking on. */
	public boolean fc = true;
	/** Number of started, not yet stopped activities. */
	public int fd;
	/** Session timeout in ms: 0 starts a session on every return from the background. */
	public long fe;
	/** Time of the last onStop. */
	public long ff;
	/** True while the app is in the foreground; cleared by q once no activity came back. */
	public volatile boolean fo;
	/** Clock read by onStop and onStart. */
	public Clock fl = new Clock() {
		@Override
		public long currentTimeMillis() {
			return System.currentTimeMillis();
		}
	};
	/** The one tracker. */
	public final bm fh = new bm();
	/** Screen names already looked up, by class name. */
	public final Map<String, String> fg = new HashMap<String, String>();
	/** Screen names by class name; empty, so the class name itself is used. A test may fill it. */
	public final Bundle fi = new Bundle();
	/** Timer that runs {@link #fn}. */
	public Timer fm;
	/** Task run once no activity came back after the last stop. */
	public q fn;

	private n() {
	}

	/** The model. */
	public static n bD() {
		return INSTANCE;
	}

	/** The one tracker. */
	public static bm bE() {
		return INSTANCE.fh;
	}

	/** Hits are kept in memory only, so no context is needed. */
	public void setContext(Context ctx) {
	}

	/** Cancels the pending {@link #fn} task and its timer, if any. */
	public synchronized void bF() {
		if (fn != null) {
			fn.cancel();
			fn = null;
		}
		if (fm != null) {
			fm.cancel();
			fm = null;
		}
	}
}
