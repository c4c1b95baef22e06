/*
 * Prints the visible texts of the splash screen, then those of the main menu it leads to. It
 * asserts nothing and fails only if an activity cannot be built.
 */
package pl.wp.kropki;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as a device would: the splash, its one-second timer,
 * then the main menu it opens, whose texts are printed. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		final MainSplashActivity splash = Robolectric.setupActivity(MainSplashActivity.class);
		System.out.println("Splash: " + texts(splash.getWindow().getDecorView()));
		// Sleeps past the splash's one-second timer in real time, then idles the main looper so
		// the switch to the menu is recorded.
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		final Intent next = shadowOf(splash).getNextStartedActivity();
		// Builds the menu from the splash's recorded intent, because Robolectric does not start it
		// by itself.
		final MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
		System.out.println("Main menu: " + texts(menu.getWindow().getDecorView()));
	}

	private static String texts(View view) {
		if (view instanceof TextView) {
			// A visible text view gives "[text] ". Texts inside a hidden group are skipped,
			// because hidden groups are not walked.
			return view.getVisibility() == View.VISIBLE ? "[" + ((TextView) view).getText() + "] " : "";
		}
		final StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}
}
