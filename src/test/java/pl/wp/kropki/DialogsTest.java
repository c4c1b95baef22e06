/*
 * Checks the in-app dialog screen and web page screen under Robolectric. Each test builds the
 * activity from an Intent made by hand and runs it through setup. It then reads the views, whether
 * the activity is finishing and its result code through shadows. dialogIntent supplies the title
 * and the two button extras that every dialog gets. The tests add extras to it or remove them to
 * cover the subtitle, the missing-extra case and each button.
 */
package pl.wp.kropki;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.wp.kropki.free.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Returns a new Intent on every call, so removing an extra in one test leaves the others
     * untouched. The button extras are string resource ids, not texts.
     */
    private static Intent dialogIntent() {
        return new Intent().putExtra("title", "Wygrał gracz 1").putExtra("button1", R.string.yes).putExtra("button2", R.string.no);
    }

    @Test
    public void dialogShowsExtrasAndReturnsItsButton() {
        // setup() runs create, start and resume, so the views are filled before the asserts read
        // them.
        final DialogActivity d = Robolectric.buildActivity(DialogActivity.class, dialogIntent().putExtra("subtitle", "przewagą kropek")).setup().get();
        assertEquals("Wygrał gracz 1", ((TextView) d.findViewById(R.id.dialogTitleTV)).getText().toString());
        final TextView subtitle = d.findViewById(R.id.dialogSubtitleTV);
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals("przewagą kropek", subtitle.getText().toString());
        // The button extras are resolved through resources, so R.string.yes and R.string.no are
        // expected to appear as these labels.
        assertEquals("Tak", ((TextView) d.findViewById(R.id.dialogBtn1Text)).getText().toString());
        assertEquals("Nie", ((TextView) d.findViewById(R.id.dialogBtn2Text)).getText().toString());
        d.findViewById(R.id.dialogBtn1Text).performClick();
        assertTrue(d.isFinishing());
        // Button 1 gives RESULT_OK and button 2 gives RESULT_CANCELED. These are the codes the
        // caller receives in its result.
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());

        final DialogActivity d2 = Robolectric.buildActivity(DialogActivity.class, dialogIntent()).setup().get();
        // Without a subtitle extra, the subtitle view is GONE rather than showing empty text.
        assertEquals(View.GONE, d2.findViewById(R.id.dialogSubtitleTV).getVisibility());
        d2.findViewById(R.id.dialogBtn2Text).performClick();
        assertTrue(d2.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(d2).getResultCode());
    }

    @Test
    public void dialogWithMissingExtrasCloses() {
        // These intents lack all extras, the title or button2, and the dialog is expected to
        // finish during setup. The last line shows that the full intent keeps it open.
        assertTrue(Robolectric.buildActivity(DialogActivity.class, new Intent()).setup().get().isFinishing());
        final Intent noTitle = dialogIntent();
        noTitle.removeExtra("title");
        assertTrue(Robolectric.buildActivity(DialogActivity.class, noTitle).setup().get().isFinishing());
        final Intent noButton = dialogIntent();
        noButton.removeExtra("button2");
        assertTrue(Robolectric.buildActivity(DialogActivity.class, noButton).setup().get().isFinishing());
        assertFalse(Robolectric.buildActivity(DialogActivity.class, dialogIntent()).setup().get().isFinishing());
    }

    @Test
    public void webViewLoadsTheAddressAndKeepsLinksInside() {
        final String rules = "file:///android_asset/rules.html";
        final WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("the_url", rules)).setup().get();
        final WebView web = w.findViewById(R.id.webView);
        assertEquals(rules, shadowOf(web).getLastLoadedUrl());
        // A true return means the screen's own client handled the link, and the last loaded URL
        // shows the page opened in the same view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/about.html"));
        assertEquals("file:///android_asset/about.html", shadowOf(web).getLastLoadedUrl());
        assertFalse(w.isFinishing());

        // Without a the_url extra, the web screen finishes at once.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class).setup().get().isFinishing());
    }

    @Test
    public void shippedPagesExist() throws Exception {
        final Activity a = Robolectric.setupActivity(Activity.class);
        for (String page : new String[] {"rules.html", "about.html", "regulations.html"}) {
            // Each page must exist in the app's assets and contain an h1 heading. A missing file
            // makes open throw, which fails the test.
            final String html = new String(a.getAssets().open(page).readAllBytes(), "UTF-8");
            assertTrue(page, html.contains("<h1>"));
        }
    }
}
