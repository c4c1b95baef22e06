/*
 * Stand-in for the SmartAdServer (SmartAd) Android SDK, written only from how this project calls
 * it. Nothing in it leaves the machine: no ad server is contacted and no ad is ever shown.
 */
package com.smartadserver.android.library;

import android.content.Context;

import com.smartadserver.android.library.ui.SASAdView;

/** Interstitial view made in code; loads behave as in {@link SASAdView} (never filled). */
public class SASInterstitialView extends SASAdView {

	public SASInterstitialView(Context context) {
		super(context);
	}
}
