package pl.wp.kropki;

import android.content.DialogInterface;

/**
 * Button listener that only cancels the dialog.
 */
final class DialogCancelListener implements
		DialogInterface.OnClickListener {

	/**
	 * Kept but not read by onClick.
	 */
	final MainMenuActivity activity;

	DialogCancelListener(final MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		dialog.cancel();
	}

}
