/*
 * Runs on the Timer's thread, so it posts BackToMenu to the activity's UI thread instead of
 * calling it directly.
 */
package pl.wp.kropki;

import java.util.TimerTask;

final class SplashTimerTask extends TimerTask {

	final SplashRunnable splash;

	SplashTimerTask(final SplashRunnable splash) {
		this.splash = splash;
	}

	@Override
	public final void run() {
		splash.activity.runOnUiThread(new BackToMenu(this));
		splash.timer.cancel();
	}
}
