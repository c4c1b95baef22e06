package pl.wp.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

/**
 * ShareLoginListener receives the outcome of a Facebook dialog.
 * <br><br>
 * When it ended with an error other than a cancel by the user, an error
 * dialog with the error message is shown to the user.
 */
final class ShareLoginListener implements WebDialog.OnCompleteListener {
	final ShareParams params;
	ShareLoginListener(ShareParams shareParams) {
		params = shareParams;
	}
	@Override
	public final void onComplete(Bundle values, FacebookException error) {
		if (error == null) {
		    String postId = values.getString("post_id");
		}
		else if (!(error instanceof FacebookOperationCanceledException)) {
			Activity activity = params.activity;
			// Prepare error message.
			String errMsg = params.activity.getString(StringIds.wpshare_error_msg_login_failed, new Object[] { error.getMessage() });
			// Prepare alert dialog.
			new AlertDialog.Builder(activity).
				setTitle(StringIds.wpshare_error_dialog_title).
				setMessage(errMsg).
				setNeutralButton(StringIds.wpshare_error_dialog_close, null).
			show();
		}		
	}

}
