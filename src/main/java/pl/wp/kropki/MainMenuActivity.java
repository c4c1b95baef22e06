/*
 * Shows the main menu, whose buttons open the one-player and two-player menus, statistics, rules,
 * the More screen and a share dialog. On the first launch it starts the cookie notice with request
 * code 1 and leaves ad setup to onActivityResult; later launches set up ads in onCreate. The back
 * key either finishes the activity or, when pref_exit_confirm is on, shows an exit dialog. The
 * dialog's open state and checkbox survive rotation in a MenuState that
 * onRetainNonConfigurationInstance returns and onCreate reads back.
 */
package pl.wp.kropki;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

import pl.wp.kropki.free.R;
import pl.wp.share.ShareDialogs;
import pl.wp.text.errors.DetailedError;
import pl.wp.text.errors.PrefixedError;
import pl.wp.text.errors.SimpleError;

/**
 * Activity class for main menu.
 */
public class MainMenuActivity extends BaseAdsActivity {
    /**
     * Whether to show confirm exit dialog.
     */
    private boolean exitConfirm;
    /**
     * Whether the dialog was shown on previous screen orientation.
     */
    boolean dialogShown;
    /**
     * The exit dialog last shown, dismissed when the activity is destroyed.
     */
    private Dialog exitDialog;
    /**
     * Application SharedPreferences.
     */
    private SharedPreferences preferences;
    /**
     * Links to app resources.
     */
    private Resources resources;
    /**
     * Whether the option was chosen on previous orientation.
     */
    boolean exitConfirmChecked;

    /**
     * Turns off the exit confirmation in the default SharedPreferences.
     */
    void disableExitConfirm() {
        // Writes to the same default preferences that onResume reads, so exitConfirm changes only
        // when the activity next resumes.
        final SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("pref_exit_confirm", false);
        editor.commit();
    }

    /**
     * Creates dialog for exit confirmation.
     * If {@link #exitConfirm} is set to false, this dialog is not triggered.
     *
     * @param activity activity for which to create dialog.
     * @return AlertDialog for exit confirmation.
     */
    private Dialog createExitDialog(final Activity activity) {
        // The layout is inflated with no parent because setView attaches it. The checkbox starts
        // from exitConfirmChecked, which is false after a back press and holds the saved value
        // after a rotation.
        final View layout = activity.getLayoutInflater().inflate(R.layout.confirm_exit_dialog, null);
        final CheckBox confirm = (CheckBox) layout.findViewById(R.id.exitDialogCBConfirmation);
        confirm.setChecked(exitConfirmChecked);
        confirm.setOnClickListener(new ExitCheckListener(this));

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final DialogCancelListener cancelListener = new DialogCancelListener(this);
        builder.setView(layout)
                .setTitle(R.string.app_name_free)
                .setCancelable(true)
                .setOnCancelListener(cancelListener)
                .setNegativeButton(R.string.no, cancelListener)
                .setPositiveButton(R.string.yes, new ExitConfirmListener(this));
        final AlertDialog alert = builder.create();
        // Kept so onDestroy can dismiss it; otherwise a dialog open during a rotation would
        // outlive its window, while onCreate builds a new dialog in its place.
        exitDialog = alert;

        return alert;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 comes from the cookie notice started in onCreate. Code 2 is handled the same way
        // but opens the rules page, and any other code is ignored here.
        if (requestCode == 2 || requestCode == 1) {
            final int result = resultCode;
            // Only a RESULT_OK result opens the page, but ad views are set up for any result with
            // these two codes.
            if (result == Activity.RESULT_OK) {
                final Intent intent = new Intent(MainMenuActivity.this, WebViewActivity.class);
                String url = "";
                if (requestCode == 2) {
                    url = resources.getString(R.string.url_file_rules);
                } else if (requestCode == 1) {
                    url = resources.getString(R.string.url_privacy);
                }
                intent.putExtra("the_url", url);
                MainMenuActivity.this.startActivity(intent);
                EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_app), getString(R.string.ga_act_start),
                        getString(R.string.ga_label_displ_privacy), Long.valueOf(0L));

            }
            initAdViews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title removal and fullscreen flags come before setContentView, because
        // requestWindowFeature must be called before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_menu);

        resources = getResources();

        ((TextView) findViewById(R.id.mainTVOne)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.mainTVPlayer)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.mainTVTwo)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.mainTVPlayers)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.mainTVStatistics)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.mainTVRules)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.mainTVMore)).setTypeface(App.getTypeface());
        ((TextView) findViewById(R.id.mainTVShare)).setTypeface(App.getTypeface());

        contentView = (RelativeLayout) findViewById(R.id.mainLayout);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The flag is committed right after the notice is started, so the notice shows once even
        // if the user leaves without answering it.
        if (!preferences.getBoolean("pref_cookie_info_shown", false)) {
            Intent i = new Intent(this, DialogActivity.class);
            i.putExtra("title", getResources().getString(R.string.cookie_info));
            i.putExtra("button1", R.string.cookie_details);
            i.putExtra("button2", R.string.cookie_close);
            MainMenuActivity.this.startActivityForResult(i, 1);

            final SharedPreferences.Editor editor =
                    PreferenceManager.getDefaultSharedPreferences(this).edit();
            //commit to prevent dialogue to be seen again
            editor.putBoolean("pref_cookie_info_shown", true);
            editor.commit();
        } else {
            // otherwise initialised in onActivityResult()
            initAdViews();
        }

        // pick up saved dialog state
        final MenuState menuState = (MenuState) getLastNonConfigurationInstance();
        // A MenuState from the previous configuration reopens the exit dialog with its checkbox
        // state; on a fresh start it is null.
        if (menuState != null && menuState.dialogShown) {
            exitConfirmChecked = menuState.exitConfirmChecked;
            Dialog dialog = createExitDialog(this);
            dialog.show();
            dialogShown = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;

        // Back is always consumed, whether it finishes the activity or shows the dialog; any other
        // key returns false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ret = true;
            if (exitConfirm) {
                // A dialog opened by a back press always starts with its checkbox unchecked.
                exitConfirmChecked = false;
                Dialog dialog = createExitDialog(this);
                dialog.show();
                dialogShown = true;
            } else {
                MainMenuActivity.this.finish();
            }
        }

        return ret;
    }

    public void onMoreClicked(View v) {
        Intent intent = new Intent(this, MoreActivity.class);
        startActivity(intent);
    }

    public void onOnePlayerClicked(View v) {
        Intent intent = new Intent(this, Player1MenuActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on each resume, so a change made by disableExitConfirm applies on return; the
        // default is true.
        exitConfirm = preferences.getBoolean("pref_exit_confirm", true);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // save dialog
        final MenuState menuState = new MenuState();
        // Whether the dialog was open and the checkbox state, as read back in onCreate.
        menuState.dialogShown = dialogShown;
        menuState.exitConfirmChecked = exitConfirmChecked;

        return menuState;
    }

    public void onRulesClicked(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("the_url", resources.getString(R.string.url_file_rules));
        startActivity(intent);
        EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_main_menu), getString(R.string.ga_act_main_menu),
                getString(R.string.ga_label_displ_rules), Long.valueOf(0L));
    }

    public void onShareClicked(View v) {
        // Three share items carry the message and the short URL. The second also carries the app
        // name, and the third the image, caption and app name. ShareDialogs then presents them.
        final List shareItems = new ArrayList<>(3);
        final String appName = getString(R.string.app_name_free);
        final String message = getString(R.string.share_text_free);
        final String shortUrl = getString(R.string.url_app_googleplay_free);
        final String image = getString(R.string.share_image);

        shareItems.add(new SimpleError(message + ' ' + shortUrl));
        shareItems.add(new PrefixedError(message + ' ' + shortUrl, appName));
        shareItems.add(new DetailedError("YOUR_FACEBOOK_APP_ID", message, shortUrl, image, appName, getString(R.string.share_caption)));
        ShareDialogs.showShareDialog(this, shareItems);
        EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_main_menu), getString(R.string.ga_act_main_menu),
                getString(R.string.ga_label_share), Long.valueOf(0L));
    }

    public void onStatsClicked(View v) {
        final Intent intent = new Intent(MainMenuActivity.this, StatisticsActivity.class);
        startActivity(intent);
    }

    public void onTwoPlayersClicked(View v) {
        Intent intent = new Intent(this, Players2MenuActivity.class);
        startActivity(intent);
    }
}
