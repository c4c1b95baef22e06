/*
 * Shows a two-button dialog built from intent extras: a title, an optional subtitle and two string
 * resource ids for the button labels. All texts use the shared typeface from App. If the title or
 * either button id is missing, the activity finishes at once. The first button returns RESULT_OK
 * and the second closes without setting a result.
 */
package pl.wp.kropki;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pl.wp.kropki.free.R;

public class DialogActivity extends Activity {

	// ---------------------------------------------------------------------------------------------------
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		
		// intent
		final String  title      = getIntent().getStringExtra("title");
		final String  subtitle   = getIntent().getStringExtra("subtitle");
		// A missing button extra reads as 0, which the check below treats as absent.
		final int     button1_id = getIntent().getIntExtra("button1", 0);
		final int     button2_id = getIntent().getIntExtra("button2", 0);
		
		// views
		if ((title != null) && (button1_id != 0) && (button2_id != 0)) {
			final TextView       titleTextView = (TextView)findViewById(R.id.dialogTitleTV);
			final TextView       button1Text   = (TextView)findViewById(R.id.dialogBtn1Text);
			final TextView       button2Text   = (TextView)findViewById(R.id.dialogBtn2Text);
			
			titleTextView.setText(title);
			// The extras hold resource ids, so setText resolves them to strings.
			button1Text.setText(button1_id);
			button2Text.setText(button2_id);
			
			titleTextView.setTypeface(App.getTypeface());
			button1Text.setTypeface(App.getTypeface());
			button2Text.setTypeface(App.getTypeface());
			
			// The subtitle view is made visible only when a subtitle is given.
			if (subtitle != null) {
				final TextView subtitleTextView = (TextView)findViewById(R.id.dialogSubtitleTV);
				subtitleTextView.setVisibility(View.VISIBLE);
				subtitleTextView.setText(subtitle);
				subtitleTextView.setTypeface(App.getTypeface());
			}
			
		} else {
			App.onFirstLaunch();
			finish();
		}
	}

	// ---------------------------------------------------------------------------------------------------
	// obsługa zdarzeń
	
	public void onButton1Clicked(final View view) {
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Without a setResult call, the caller receives the default RESULT_CANCELED.
	 */
	public void onButton2Clicked(final View view) {
		finish();
	}
}
