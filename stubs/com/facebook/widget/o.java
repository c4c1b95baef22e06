/*
 * Stand-in for the Facebook Android SDK feed dialog, written only from how this project calls it.
 * Nothing in it leaves the machine: no sign-in or posting service is contacted.
 */
package com.facebook.widget;

import android.os.Bundle;

import com.facebook.z;

/** Completion listener: values on success, or the error (ab when cancelled). */
public interface o {
	void a(Bundle values, z error);
}
