package pl.wp.kropki;

import android.content.DialogInterface;

/**
 * Button listener that cancels the dialog; as its cancel listener it marks the dialog as closed.
 */
final class DialogCancelListener implements
		DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	final MainMenuActivity activity;

	DialogCancelListener(final MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		activity.dialogShown = false;
	}

}
