/*
 * Runnable that opens MainMenuActivity from the task's splash activity with
 * FLAG_ACTIVITY_SINGLE_TOP, then finishes that splash activity.
 */
package pl.wp.kropki;

import android.content.Intent;

final class BackToMenu implements Runnable {

    final SplashTimerTask task;

    BackToMenu(SplashTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Intent i = new Intent(task.splash.activity, MainMenuActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        task.splash.activity.startActivity(i);
        task.splash.activity.finish();
    }
}
