/*
 * Handles the exit dialog's confirming button: if the checkbox was ticked it first calls
 * disableExitConfirm(), then finishes the main menu activity.
 */
package pl.wp.kropki;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

	final MainMenuActivity activity;

	ExitConfirmListener(final MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		if (activity.exitConfirmChecked)
			activity.disableExitConfirm();
		activity.finish();
	}

}
