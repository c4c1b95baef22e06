/*
 * Checks the app's launch path: creating the splash activity records a start event in the
 * in-memory analytics list and shows the title. After about a second it starts the main menu and
 * finishes, and the menu, once set up, records a screen hit.
 */
package pl.wp.kropki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.analytics.tracking.android.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashSendsStartEventThenOpensMenuAfterOneSecond() throws Exception {
		// Tracker.sent is static and outlives a single test in the same JVM, so it is cleared
		// before the splash is created; otherwise an earlier test's start event could satisfy the
		// check below.
		Tracker.sent.clear();
		final MainSplashActivity splash = Robolectric.setupActivity(MainSplashActivity.class);

		assertTrue(Tracker.sent.contains("event:Aplikacja/Start/Uruchomienie aplikacji/0"));
		final ViewGroup splashLayout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Kropki", ((TextView) splashLayout.getChildAt(0)).getText().toString());

		// Sleeps 1300 ms, 300 ms past the one-second delay in the test's name, then idle runs
		// whatever the main looper has queued, so the menu start has been requested.
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
		final Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The menu it opens is tracked as a screen.
		Robolectric.buildActivity(MainMenuActivity.class, next).setup();
		assertTrue(Tracker.sent.contains("screen:" + MainMenuActivity.class.getName()));
	}
}
