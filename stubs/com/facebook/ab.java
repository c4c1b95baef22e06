/*
 * Stand-in for the Facebook Android SDK feed dialog, written only from how this project calls it.
 * Nothing in it leaves the machine: no sign-in or posting service is contacted.
 */
package com.facebook;

/** The error given when the user cancelled the dialog. */
public class ab extends z {

	public ab(String message) {
		super(message);
	}
}
