/*
 * Drives the main menu through its first-start privacy notice, its buttons and its exit
 * confirmation. The notice flow runs from the menu, to DialogActivity started for a result, to
 * that result fed back with receiveResult, to the privacy page and the ad bars. The
 * pref_cookie_info_shown flag decides whether the notice is requested, so menu() sets it to reach
 * the plain menu. The exit flow runs from the back key, to an AlertDialog with a checkbox, to
 * pref_exit_confirm, and is also checked across recreate().
 */
package pl.wp.kropki;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import pl.wp.kropki.free.R;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private static SharedPreferences prefs() {
        // The application's default preferences are the same store every activity in the test
        // reads, so values written here reach the menu.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static MainMenuActivity menu() {
        // commit writes synchronously, so the flag is stored before the menu's onCreate reads it.
        prefs().edit().putBoolean("pref_cookie_info_shown", true).commit();
        return Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    private static void back(Activity a) {
        // Only ACTION_DOWN is sent, and the menu acts on the key down alone.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idling lets posted work, such as showing or dismissing a dialog, finish before the test
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // getButton needs a shown dialog. The click's handler may post work, so the looper is
        // idled afterwards as well.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartShowsCookieNoticeOnceThenAdBars() {
        final MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // With the flag unset, the menu requests the notice for a result, and its title extra is
        // the cookie_info string.
        final Intent notice = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(DialogActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(menu.getString(R.string.cookie_info), notice.getStringExtra("title"));

        final DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, notice).setup().get();
        dialog.findViewById(R.id.dialogBtn1Text).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());

        // The ad bars are still null while the notice is open and are set once its result arrives.
        assertNull(menu.bannerAd);
        // RESULT_OK, the first button, also opens the privacy page in WebViewActivity.
        shadowOf(menu).receiveResult(notice, Activity.RESULT_OK, null);
        final Intent page = shadowOf(menu).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(menu.getString(R.string.url_privacy), page.getStringExtra("the_url"));
        assertNotNull(menu.bannerAd);
        assertNotNull(menu.toasterAd);

        // Drains every recorded start, so the null check on the second menu sees only what that
        // menu starts.
        while (shadowOf(menu).getNextStartedActivity() != null) { }
        // The first menu stored the flag, so the second start requests no notice but still sets up
        // the ad bars.
        final MainMenuActivity again = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertNotNull(again.bannerAd);
    }

    @Test
    public void closingTheCookieNoticeOnlySetsUpTheAdBars() {
        final MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        final Intent notice = shadowOf(menu).getNextStartedActivityForResult().intent;
        while (shadowOf(menu).getNextStartedActivity() != null) { }
        // RESULT_CANCELED skips the privacy page but still sets up the ad bars and stores the
        // flag.
        shadowOf(menu).receiveResult(notice, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertNotNull(menu.bannerAd);
        assertTrue(prefs().getBoolean("pref_cookie_info_shown", false));
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        final MainMenuActivity menu = menu();
        // views and screens are parallel arrays: the i-th button must open the i-th screen.
        // performClick returns true only when a click listener ran.
        final int[] views = {R.id.mainTVOne, R.id.mainTVPlayers, R.id.mainTVStatistics, R.id.mainTVRules, R.id.mainTVMore};
        final Class<?>[] screens = {Player1MenuActivity.class, Players2MenuActivity.class, StatisticsActivity.class,
                WebViewActivity.class, MoreActivity.class};
        for (int i = 0; i < views.length; i++) {
            assertTrue(menu.findViewById(views[i]).performClick());
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // Share shows an AlertDialog on the menu instead of starting another screen.
        menu.findViewById(R.id.mainTVShare).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void backAsksAndDontAskAgainTurnsTheSettingOff() {
        final MainMenuActivity menu = menu();
        back(menu);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and leaves the menu running.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        back(menu);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(R.id.exitDialogCBConfirmation)).performClick();
        // Ticking the box means "don't ask again". With the positive button the menu finishes and
        // pref_exit_confirm is stored as false.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
        assertFalse(prefs().getBoolean("pref_exit_confirm", true));

        // With the setting off, the first back press finishes the next menu.
        final MainMenuActivity next = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        back(next);
        assertTrue(next.isFinishing());
    }

    @Test
    public void rotationKeepsTheExitDialogAndItsTick() {
        prefs().edit().putBoolean("pref_cookie_info_shown", true).commit();
        final ActivityController<MainMenuActivity> c = Robolectric.buildActivity(MainMenuActivity.class).setup();
        back(c.get());
        ((CheckBox) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exitDialogCBConfirmation)).performClick();
        // recreate destroys and rebuilds the activity as a configuration change does. The open
        // dialog and its ticked box must come back in the new instance.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((CheckBox) dialog.findViewById(R.id.exitDialogCBConfirmation)).isChecked());
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(c.get().isFinishing());
        assertFalse(prefs().getBoolean("pref_exit_confirm", true));
    }

    @Test
    public void exitDialogClosedByNoOrBackStaysClosedAfterRotation() {
        prefs().edit().putBoolean("pref_cookie_info_shown", true).commit();
        final ActivityController<MainMenuActivity> c = Robolectric.buildActivity(MainMenuActivity.class).setup();
        back(c.get());
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        // A dialog closed with the negative button must not reappear after recreate.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        back(c.get());
        // Back on the dialog cancels it. That close must also survive a recreate and leave the
        // menu running.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(c.get().isFinishing());
    }
}
