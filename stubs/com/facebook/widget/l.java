/*
 * Stand-in for the Facebook Android SDK feed dialog, written only from how this project calls it.
 * Nothing in it leaves the machine: no sign-in or posting service is contacted.
 */
package com.facebook.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.ab;
import com.facebook.z;

/**
 * Feed dialog builder. V() gives an AlertDialog that shows the feed parameters it was given
 * ("name", "caption", "description", "link") one per line. Its "Cancel" button and back key
 * report new ab("User canceled the dialog") to eI.a(null, e); its "Post" button reports
 * new z("The Facebook service cannot be reached") to eI.a(null, e). Each dialog reports once.
 */
public class l extends m {
	private final Activity activity;
	private final Bundle params;
	private Dialog dialog;
	private boolean reported;

	public l(Activity activity, String appId, String action, Bundle params) {
		this.activity = activity;
		this.params = params != null ? params : new Bundle();
	}

	/** Builds the dialog (once); the caller shows it. */
	public Dialog V() {
		if (dialog == null) {
			final String message = "Name: " + value("name")
					+ "\nCaption: " + value("caption")
					+ "\nDescription: " + value("description")
					+ "\nLink: " + value("link");
			dialog = new AlertDialog.Builder(activity)
					.setTitle("Facebook")
					.setMessage(message)
					.setPositiveButton("Post", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface d, int which) {
							end(new z("The Facebook service cannot be reached"));
						}
					})
					.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface d, int which) {
							end(new ab("User canceled the dialog"));
						}
					})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface d) {
							end(new ab("User canceled the dialog"));
						}
					})
					.create();
		}
		return dialog;
	}

	private String value(String key) {
		final String v = params.getString(key);
		return v != null ? v : "";
	}

	private void end(z error) {
		if (reported) {
			return;
		}
		reported = true;
		report(null, error);
	}
}
