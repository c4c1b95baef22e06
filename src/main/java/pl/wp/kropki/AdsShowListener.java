/*
 * Ad load listener: on success it calls App.onReserved() and makes the activity's toasterBar
 * visible; on failure it only calls App.onFirstLaunch().
 */
package pl.wp.kropki;

import android.view.View;

import pl.wp.ads.AdStateListener;

final class AdsShowListener implements AdStateListener {

	final BaseAdsActivity activity;

	AdsShowListener(final BaseAdsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		App.onReserved();

		activity.toasterBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAdFailed() {
		App.onFirstLaunch();
	}

}
