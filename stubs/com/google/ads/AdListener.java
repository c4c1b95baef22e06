/*
 * Stand-in for the old Google AdMob SDK (com.google.ads), written only from how this project calls
 * it. Nothing in it leaves the machine: no ad server is contacted and no ad is ever shown.
 */
package com.google.ads;

/** Receives the outcome of an {@link AdView} load and later ad events. */
public interface AdListener {
	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
