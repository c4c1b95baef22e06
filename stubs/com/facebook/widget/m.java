/*
 * Stand-in for the Facebook Android SDK feed dialog, written only from how this project calls it.
 * Nothing in it leaves the machine: no sign-in or posting service is contacted.
 */
package com.facebook.widget;

import android.os.Bundle;

import com.facebook.z;

/** A web dialog; {@link #eI} is told how it ended. */
public class m {
	/** Completion listener, may be null. */
	public o eI;

	m() {
	}

	/** Tells {@link #eI}, if set, how the dialog ended. */
	void report(Bundle values, z error) {
		final o listener = eI;
		if (listener != null) {
			listener.a(values, error);
		}
	}
}
