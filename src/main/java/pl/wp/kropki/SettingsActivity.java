/*
 * Shows two checkboxes, for dot confirmation and exit confirmation, and keeps each in step with a
 * boolean in the default shared preferences. onResume loads both values into the checkboxes each
 * time the screen comes to the front. Each click handler flips its checkbox and saves the new
 * state at once.
 */
package pl.wp.kropki;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import pl.wp.kropki.free.R;

public class SettingsActivity extends Activity {
	
	private SharedPreferences preferences;
	private CheckBox dotConfirmCheckBox;
	private CheckBox exitConfirmCheckBox;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.settings);
		
		((TextView) findViewById(R.id.settingsTVHeader)).setTypeface(App.getTypeface());
		((TextView) findViewById(R.id.settingsTVDotConfirmHeader)).setTypeface(App.getTypeface());
		((TextView) findViewById(R.id.settingsTVDotConfirmDescr)).setTypeface(App.getTypeface());
		((TextView) findViewById(R.id.settingsTVExitConfirmHeader)).setTypeface(App.getTypeface());
		
		dotConfirmCheckBox = (CheckBox) findViewById(R.id.settingsCBDotConfirmation);
		exitConfirmCheckBox = (CheckBox) findViewById(R.id.settingsCBExitConfirmation);
		
		// Checkbox states are not set here. onResume, which always follows onCreate, loads them.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	}
	
	/**
	 * Inverts the box and stores the result; for example, a checked box becomes unchecked and
	 * false is saved under "pref_double_click_dot".
	 */
	public void onDotConfirmClicked(View view) {
		if(dotConfirmCheckBox.isChecked())
			dotConfirmCheckBox.setChecked(false);
		else
			dotConfirmCheckBox.setChecked(true);
		
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean("pref_double_click_dot", dotConfirmCheckBox.isChecked());
		edit.commit();
	}
	
	/**
	 * Works like the dot handler, but stores the flipped state under "pref_exit_confirm".
	 */
	public void onExitConfirmClicked(View view) {
		if(exitConfirmCheckBox.isChecked())
			exitConfirmCheckBox.setChecked(false);
		else
			exitConfirmCheckBox.setChecked(true);
		
		SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean("pref_exit_confirm", exitConfirmCheckBox.isChecked());
		edit.commit();
	}
	
	/**
	 * When no value has been stored yet, dot confirmation defaults to off and exit confirmation to
	 * on.
	 */
	@Override
	public void onResume() {
		super.onResume();
		dotConfirmCheckBox.setChecked(preferences.getBoolean("pref_double_click_dot", false));
		exitConfirmCheckBox.setChecked(preferences.getBoolean("pref_exit_confirm", true));
	}

}
