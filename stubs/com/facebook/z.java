/*
 * Stand-in for the Facebook Android SDK feed dialog, written only from how this project calls it.
 * Nothing in it leaves the machine: no sign-in or posting service is contacted.
 */
package com.facebook;

/** The SDK error given to a dialog's completion listener. */
public class z extends RuntimeException {

	public z(String message) {
		super(message);
	}
}
