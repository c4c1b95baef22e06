/*
 * Stand-in for the SmartAdServer (SmartAd) Android SDK, written only from how this project calls
 * it. Nothing in it leaves the machine: no ad server is contacted and no ad is ever shown.
 */
package com.smartadserver.android.library;

import android.content.Context;
import android.util.AttributeSet;

import com.smartadserver.android.library.ui.SASAdView;

/** Banner placed in layouts; loads behave as in {@link SASAdView} (never filled). */
public class SASBannerView extends SASAdView {
	private int expandPolicy;

	public SASBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setExpandPolicy(int policy) {
		expandPolicy = policy;
	}
}
