/*
 * Stand-in for the Google Analytics for Android SDK (com.google.analytics.tracking.android),
 * written only from how this project calls it. Nothing in it leaves the machine: hits are only
 * kept in memory and logged. The record it keeps is described in EasyTracker.java.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.TimerTask;

/**
 * Run by EasyTracker.timer when no activity started within the delay after the last stop: marks
 * the app as in the background (inForeground = false), then ends its own timer.
 */
public final class NotInForegroundTimerTask extends TimerTask {
	private final EasyTracker model;

	public NotInForegroundTimerTask(EasyTracker model) {
		this.model = model;
	}

	@Override
	public void run() {
		synchronized (model) {
			model.inForeground = false;
			if (model.timerTask == this) {
				if (model.timer != null) {
					model.timer.cancel();
				}
				model.timer = null;
				model.timerTask = null;
			}
		}
		Log.i(Tracker.TAG, "app went to the background");
	}
}
