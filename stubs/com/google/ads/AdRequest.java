/*
 * Stand-in for the old Google AdMob SDK (com.google.ads), written only from how this project calls
 * it. Nothing in it leaves the machine: no ad server is contacted and no ad is ever shown.
 */
package com.google.ads;

/** An ad request; it carries nothing. */
public class AdRequest {

	/** Why a load failed. The stand-in only ever answers NO_FILL. */
	public enum ErrorCode {
		/**
		 * The AdMob SDK also defines INVALID_REQUEST, NETWORK_ERROR and INTERNAL_ERROR; only
		 * NO_FILL exists here.
		 */
		NO_FILL
	}

	public AdRequest() {
	}
}
