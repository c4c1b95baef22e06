/*
 * Checks that each row of the More screen sends the intent it should, and that the Settings rows
 * flip two stored switches. click performs one click and pops the next started activity, so each
 * call checks exactly that row's intent. Settings writes pref_double_click_dot and
 * pref_exit_confirm on every tap. After a pause and resume it shows whatever values are stored.
 */
package pl.wp.kropki;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pl.wp.kropki.free.R;

@RunWith(RobolectricTestRunner.class)
public class MoreAndSettingsTest {

    private static Intent click(MoreActivity more, int id) {
        // A view without a click listener makes performClick return false, which fails here before
        // any intent is read.
        assertTrue(more.findViewById(id).performClick());
        return shadowOf(more).getNextStartedActivity();
    }

    @Test
    public void moreRowsSendTheirIntents() {
        final MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
        assertEquals(SettingsActivity.class.getName(), click(more, R.id.moreTVSettings).getComponent().getClassName());

        // Parallel arrays: the i-th row sends ACTION_VIEW with the i-th URL string. For example,
        // the rate row opens url_market_app_free.
        final int[] views = {R.id.moreTVPremium, R.id.moreTVRate, R.id.moreTVMoreFrom, R.id.moreTVMobileWebsite};
        final int[] urls = {R.string.url_market_app_premium, R.string.url_market_app_free, R.string.url_market_developer, R.string.url_wp};
        for (int i = 0; i < views.length; i++) {
            final Intent view = click(more, views[i]);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(more.getString(urls[i]), view.getDataString());
        }
        // Pins the free app's market link to its package id.
        assertEquals("market://details?id=pl.wp.kropki.free", more.getString(R.string.url_market_app_free));

        final Intent mail = click(more, R.id.moreTVFeedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + more.getString(R.string.feedback_email_address), mail.getDataString());
        // The feedback mail's subject must contain the version "1.0".
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("1.0"));

        // These three rows open inside the app. WebViewActivity receives the address in the
        // the_url extra instead of an ACTION_VIEW intent.
        final int[] pages = {R.id.moreTVPrivacy, R.id.moreTVRegulations, R.id.moreTVAbout};
        final int[] pageUrls = {R.string.url_privacy, R.string.url_file_regulations, R.string.url_file_about};
        for (int i = 0; i < pages.length; i++) {
            final Intent page = click(more, pages[i]);
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(more.getString(pageUrls[i]), page.getStringExtra("the_url"));
        }
    }

    @Test
    public void settingsRowsFlipAndStoreAndShowStoredValues() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup();
        final CheckBox dot = c.get().findViewById(R.id.settingsCBDotConfirmation);
        final CheckBox exit = c.get().findViewById(R.id.settingsCBExitConfirmation);
        // With empty preferences, dot confirmation starts off and exit confirmation starts on.
        assertFalse(dot.isChecked());
        assertTrue(exit.isChecked());

        // Tapping a row's header flips its box and stores the new value at once.
        assertTrue(c.get().findViewById(R.id.settingsTVDotConfirmHeader).performClick());
        assertTrue(dot.isChecked());
        assertTrue(prefs.getBoolean("pref_double_click_dot", false));
        assertTrue(c.get().findViewById(R.id.settingsTVExitConfirmHeader).performClick());
        assertFalse(exit.isChecked());
        assertFalse(prefs.getBoolean("pref_exit_confirm", true));
        // The description text flips the same setting, here back to false.
        c.get().findViewById(R.id.settingsTVDotConfirmDescr).performClick();
        assertFalse(prefs.getBoolean("pref_double_click_dot", true));

        // A tap on the box itself changes nothing the label would not.
        assertFalse(dot.isClickable());

        // A value written outside the screen appears after pause and resume. The exit box stays
        // unticked because its stored false is unchanged.
        prefs.edit().putBoolean("pref_double_click_dot", true).commit();
        c.pause().resume();
        assertTrue(dot.isChecked());
        assertFalse(exit.isChecked());
    }
}
