/*
 * Stand-in for the Google Analytics for Android SDK (com.google.analytics.tracking.android),
 * written only from how this project calls it. Nothing in it leaves the machine: hits are only
 * kept in memory and logged.
 *
 * Record: every hit, from EasyTracker.getTracker().sendEvent or the screen tracking in
 * BaseAdsActivity.onStart, goes to the one tracker EasyTracker.getInstance().tracker. It appends
 * to the public static list Tracker.sent, in order, and logs it with android.util.Log (tag
 * "AnalyticsStandIn"):
 *   events:  "event:" + category + "/" + action + "/" + label + "/" + value   (null shown as null)
 *   screens: "screen:" + screenName
 * New sessions (Tracker.startNewSession) are logged only, not added to Tracker.sent.
 */
package com.google.analytics.tracking.android;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Entry point used by the activities, and the tracking model whose fields BaseAdsActivity.onStart
 * and onStop read and write. Initial values: enabled with activity tracking on, no activity
 * started and not in the foreground, and no session timeout, so the first onStart starts a session
 * and sends its screen name.
 */
public final class EasyTracker {

	/** Source of the current time, so a test can set it. */
	public interface Clock {
		long currentTimeMillis();
	}

	private static final EasyTracker INSTANCE = new EasyTracker();

	/** Tracking enabled. */
	public boolean enabled = true;
	/** Activity (screen) tracking on. */
	public boolean autoActivityTracking = true;
	/** Number of started, not yet stopped activities. */
	public int activitiesActive;
	/** Session timeout in ms: 0 starts a session on every return from the background. */
	public long sessionTimeout;
	/** Time of the last onStop. */
	public long lastOnStopTime;
	/** True while the app is in the foreground; cleared by the timer task once no activity came back. */
	public volatile boolean inForeground;
	/** Clock read by onStop and onStart. */
	public Clock clock = new Clock() {
		@Override
		public long currentTimeMillis() {
			return System.currentTimeMillis();
		}
	};
	/** The one tracker. */
	public final Tracker tracker = new Tracker();
	/** Screen names already looked up, by class name. */
	public final Map<String, String> activityNameMap = new HashMap<String, String>();
	/** Screen names by class name; empty, so the class name itself is used. A test may fill it. */
	public final Bundle screenNames = new Bundle();
	/** Timer that runs {@link #timerTask}. */
	public Timer timer;
	/** Task run once no activity came back after the last stop. */
	public NotInForegroundTimerTask timerTask;

	private EasyTracker() {
	}

	/** The model. */
	public static EasyTracker getInstance() {
		return INSTANCE;
	}

	/** The one tracker. */
	public static Tracker getTracker() {
		return INSTANCE.tracker;
	}

	/** Hits are kept in memory only, so no context is needed. */
	public void setContext(Context ctx) {
	}

	/** Cancels the pending {@link #timerTask} and its timer, if any. */
	public synchronized void clearExistingTimer() {
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
