/*
 * Reacts to an ad's load result: success calls App.onReserved(); failure calls App.onFirstLaunch()
 * and falls back to the activity's static banner.
 */
package pl.wp.kropki;

import pl.wp.ads.AdStateListener;

final class AdsCloseListener implements AdStateListener {

	final BaseAdsActivity activity;

	AdsCloseListener(final BaseAdsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdLoaded() {
		App.onReserved();
	}

	@Override
	public final void onAdFailed() {
		App.onFirstLaunch();
		// Skipped while the activity is finishing, so no banner is put on a closing screen.
		if (!activity.isFinishing())
			activity.showStaticBanner();
	}
}

// class AdsCloseListener
