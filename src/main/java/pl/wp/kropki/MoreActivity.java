/*
 * Shows the More screen, where each button handler opens one destination. App pages open in
 * WebViewActivity through the the_url extra, outside links open through ACTION_VIEW intents, and
 * other buttons open the settings screen or a feedback e-mail. Most handlers also send an
 * analytics event. URLs come from string resources held in the resources field, which onCreate
 * sets, so the handlers depend on onCreate having run first.
 */
package pl.wp.kropki;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import pl.wp.kropki.free.R;

public class MoreActivity extends Activity {
    /**
     * Set in onCreate and read by the click handlers to look up URLs.
     */
    private Resources resources;

    public void onAboutClicked(View v) {
        final Intent intent = new Intent(MoreActivity.this, WebViewActivity.class);
        intent.putExtra("the_url", resources.getString(R.string.url_file_about));
        startActivity(intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // As on the main menu, the title and fullscreen flags are set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.more);

        resources = getResources();

        ((TextView) findViewById(R.id.moreTVHeader)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.moreTVPremium)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.moreTVFeedback)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.moreTVSettings)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.moreTVMobileWebsite)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.moreTVMoreFrom)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.moreTVRate)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.moreTVPrivacy)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.moreTVRegulations)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.moreTVAbout)).setTypeface(App.getTypeface());
    }

    public void onFeedbackClicked(View v) {
        String version;
        try {
            // The version name is looked up for this app's own package, and NameNotFoundException
            // is rethrown as an unchecked exception.
            version = getPackageManager().getPackageInfo(MoreActivity.this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        // ACTION_SENDTO with a mailto URI goes to mail apps, and the subject string is formatted
        // with the version name.
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + MoreActivity.this.getString(R.string.feedback_email_address)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, MoreActivity.this.getString(R.string.feedback_email_subject, version));

        // If no app handles the intent, startActivity throws; the exception is caught and the
        // click does nothing.
        try {
            startActivity(emailIntent);
        } catch (Exception e) {
            // ignored
        }
    }

    public void onMobileWebsiteClicked(View v) {
        // ACTION_VIEW leaves the system to pick the app that opens the URL.
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(resources.getString(R.string.url_wp)));
        startActivity(i);
        EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_main_menu), getString(R.string.ga_act_more),
                getString(R.string.ga_label_displ_wp), Long.valueOf(0L));
    }

    public void onMoreFromClicked(View v) {
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(resources.getString(R.string.url_market_developer)));
        startActivity(i);
        EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_main_menu), getString(R.string.ga_act_more),
                getString(R.string.ga_label_displ_more), Long.valueOf(0L));
    }

    public void onPremiumClicked(View v) {
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(resources.getString(R.string.url_market_app_premium)));
        startActivity(i);
        EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_main_menu), getString(R.string.ga_act_more),
                getString(R.string.ga_label_premium), Long.valueOf(0L));
    }

    public void onPrivacyClicked(View v) {
        // The privacy page loads in WebViewActivity like About and Regulations, but unlike them it
        // also sends an analytics event.
        final Intent intent = new Intent(MoreActivity.this, WebViewActivity.class);
        intent.putExtra("the_url", resources.getString(R.string.url_privacy));
        startActivity(intent);
        EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_main_menu), getString(R.string.ga_act_more),
                getString(R.string.ga_label_displ_privacy), Long.valueOf(0L));
    }

    public void onRateClicked(View v) {
        final Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(resources.getString(R.string.url_market_app_free)));
        startActivity(i);
        EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_main_menu), getString(R.string.ga_act_more),
                getString(R.string.ga_label_evaluate), Long.valueOf(0L));
    }

    public void onRegulationsClicked(View v) {
        final Intent intent = new Intent(MoreActivity.this, WebViewActivity.class);
        intent.putExtra("the_url", resources.getString(R.string.url_file_regulations));
        startActivity(intent);
    }

    public void onSettingsClicked(View v) {
        startActivity(new Intent(this, SettingsActivity.class));
    }
}
