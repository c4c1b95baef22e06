/*
 * Shows the splash layout, reports an app-start analytics event, then starts a one-shot Timer
 * whose SplashTimerTask returns to the menu after one second.
 */
package pl.wp.kropki;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.Timer;

import pl.wp.kropki.free.R;

final class SplashRunnable implements Runnable {

	final MainSplashActivity activity;
	/** Cancelled by its one task once it has run, so the timer's thread ends. */
	Timer timer;

	SplashRunnable(final MainSplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.setContentView(R.layout.main_splash);

		// The tracker gets its context before the event below is sent through it.
		EasyTracker.getInstance().setContext(activity);

		EasyTracker.getTracker()
				.sendEvent(activity.getString(R.string.ga_cat_app),
						activity.getString(R.string.ga_act_start),
						activity.getString(R.string.ga_label_app_start), 0L);

		timer = new Timer();
		timer.schedule(new SplashTimerTask(this), 1000L);
	}

}
