/*
 * Stand-in for the SmartAdServer (SmartAd) Android SDK, written only from how this project calls
 * it. Nothing in it leaves the machine: no ad server is contacted and no ad is ever shown.
 */
package com.smartadserver.android.library.exception;

/** Given to adLoadingFailed when a load is made while an earlier one is still unanswered. */
public class SASPendingRequestException extends Exception {

	public SASPendingRequestException(String message) {
		super(message);
	}
}
