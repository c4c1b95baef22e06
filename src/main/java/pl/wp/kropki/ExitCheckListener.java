/*
 * Copies the exit dialog checkbox's checked state into the main menu activity, where
 * ExitConfirmListener reads it when exit is confirmed.
 */
package pl.wp.kropki;

import android.view.View;
import android.widget.CheckBox;

final class ExitCheckListener implements View.OnClickListener {

	final MainMenuActivity activity;

	ExitCheckListener(final MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.exitConfirmChecked = ((CheckBox) v).isChecked();
	}
}

// class ExitCheckListener
