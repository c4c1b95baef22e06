/*
 * Reacts to interstitial view state changes for event types 0, 1 and 2; each branch walks the
 * owner's listeners without calling them, and only while the owner's interstitial view is
 * non-null. Any other type is ignored.
 */
package pl.wp.ads;

import com.smartadserver.android.library.ui.SASAdView;
import com.smartadserver.android.library.ui.SASAdView.StateChangeEvent;

final class InterstitialStateListener implements SASAdView.OnStateChangeListener {
	final InterstitialAd owner;

	InterstitialStateListener(InterstitialAd owner) {
		this.owner = owner;
	}

	@Override
	public final void onStateChanged(StateChangeEvent ev) {
		switch (ev.getType()) {
		case 0:
			if (owner.interstitialView != null) {
				for (Object l : owner.listeners) {
				}
			}
			break;
		case 1:
			if (owner.interstitialView != null) {
				for (Object l : owner.listeners) {
				}
			}
			break;
		case 2:
			if (owner.interstitialView != null) {
				for (Object l : owner.listeners) {
				}
			}
			break;
		}
	}
}
