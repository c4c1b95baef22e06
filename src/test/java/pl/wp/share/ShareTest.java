/*
 * Checks the share chooser that the main menu opens. Which rows it lists depends on the messaging
 * and mail packages the shadow package manager knows. The SMS and e-mail rows start activities
 * carrying the share text and the store link, and the Facebook row opens a dialog whose WebView
 * loads the feed page. A load error in that page is reported in an alert, while cancelling the
 * dialog is not.
 */
package pl.wp.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import pl.wp.kropki.MainMenuActivity;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private MainMenuActivity menu;

	@Before
	public void openMenu() {
		// Stored before setupActivity, so the menu is created with the cookie info already marked
		// as shown.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("pref_cookie_info_shown", true).commit();
		menu = Robolectric.setupActivity(MainMenuActivity.class);
	}

	/**
	 * Giving a package an icon in the shadow package manager is enough for the chooser to list its
	 * row: 3 rows with both packages, only Facebook with neither.
	 */
	private static void install(String packageName) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
	}

	/**
	 * Each call opens a new chooser and takes the latest alert dialog, checking its title before
	 * returning it.
	 */
	private AlertDialog share() {
		menu.onShareClicked(null);
		final AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Udostępnij przez", shadowOf(chooser).getTitle().toString());
		return chooser;
	}

	private static String label(ListAdapter rows, int index) {
		// getView is called twice with no convertView: once to read the text and once to check
		// that the row's icon drawable is set.
		final TextView text = (TextView) rows.getView(index, null, null).findViewById(ViewIds.list_item_text);
		assertNotNull(((ImageView) rows.getView(index, null, null).findViewById(ViewIds.list_item_icon)).getDrawable());
		return text.getText().toString();
	}

	@Test
	public void smsAndMailRowsSendTheShareText() {
		install("com.android.mms");
		install("com.google.android.gm");
		AlertDialog chooser = share();
		final ListAdapter rows = chooser.getListView().getAdapter();
		assertEquals(3, rows.getCount());
		assertEquals("SMS", label(rows, 0));
		assertEquals("E-mail", label(rows, 1));
		assertEquals("Facebook", label(rows, 2));
		// The share text and the Google Play link joined by one space. Mail gets this as it is;
		// SMS gets Transliterator.toAscii of it, which turns "mną" into "mna", as the two
		// startsWith checks show.
		final String text = menu.getString(pl.wp.kropki.free.R.string.share_text_free) + ' '
				+ menu.getString(pl.wp.kropki.free.R.string.url_app_googleplay_free);

		shadowOf(chooser).clickOnItem(0);
		Intent sms = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		assertEquals(Transliterator.toAscii(text), sms.getStringExtra("sms_body"));
		assertTrue(sms.getStringExtra("sms_body").startsWith("Zagraj ze mna w Kropki! Lap kropki"));

		chooser = share();
		shadowOf(chooser).clickOnItem(1);
		Intent mail = shadowOf(menu).getNextStartedActivity();
		// ACTION_SENDTO with a bare mailto: URI names no recipient; the subject and body travel as
		// extras.
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertEquals("Kropki", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void withoutMessagingOrMailAppsOnlyFacebookShows() {
		final ListAdapter rows = share().getListView().getAdapter();
		assertEquals(1, rows.getCount());
		assertEquals("Facebook", label(rows, 0));
	}

	@Test
	public void facebookFeedDialogReportsFailureButNotCancel() {
		shadowOf(share()).clickOnItem(0);
		Dialog feed = ShadowDialog.getLatestDialog();
		final Uri shown = Uri.parse(shadowOf(webViewOf(feed)).getLastLoadedUrl());
		assertTrue(shown.getPath().endsWith("/dialog/feed"));
		assertEquals("YOUR_FACEBOOK_APP_ID", shown.getQueryParameter("app_id"));
		assertEquals("Kropki", shown.getQueryParameter("name"));
		assertEquals("Gra w kropki na telefon", shown.getQueryParameter("caption"));
		assertTrue(shown.getQueryParameter("description").startsWith("Zagraj ze mną w Kropki!"));
		assertEquals("https://play.google.com/store/apps/details?id=pl.wp.kropki.free", shown.getQueryParameter("link"));

		// After the feed dialog is cancelled and the main looper runs, the feed dialog is still
		// the latest dialog, so no error dialog follows a cancel.
		feed.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog() == feed);

		shadowOf(share()).clickOnItem(0);
		feed = ShadowDialog.getLatestDialog();
		final WebView page = webViewOf(feed);
		// Feeds a host-lookup failure straight to the page's WebViewClient; after the looper runs,
		// an alert titled "Błąd" shows the failure message.
		shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP,
				"net::ERR_NAME_NOT_RESOLVED", shadowOf(page).getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idle();
		final AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Błąd", shadowOf(error).getTitle().toString());
		assertTrue(shadowOf(error).getMessage().toString().startsWith("Nie udało się udostępnić: "));
		assertTrue(error.isShowing());
	}

	private static WebView webViewOf(Dialog dialog) {
		return findWebView(dialog.getWindow().getDecorView());
	}

	/**
	 * Depth-first search in child order; returns the first WebView found, or null when the tree
	 * has none.
	 */
	private static WebView findWebView(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final WebView found = findWebView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
