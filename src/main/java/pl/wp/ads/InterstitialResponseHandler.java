/*
 * Receives SmartAd interstitial load results for an InterstitialAd. A completed load does nothing,
 * and a failure only walks the owner's listeners, without calling them, when the interstitial view
 * exists.
 */
package pl.wp.ads;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

final class InterstitialResponseHandler implements
		SASAdView.AdResponseHandler {
	final InterstitialAd owner;

	InterstitialResponseHandler(InterstitialAd owner) {
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.smartadserver.android.library.ui.SASAdView.AdResponseHandler#adLoadingCompleted
	 * (com.smartadserver.android.library.model.SASAdElement)
	 */
	@Override
	public final void adLoadingCompleted(SASAdElement adElement) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.smartadserver.android.library.ui.SASAdView.AdResponseHandler#adLoadingFailed
	 * (java.lang.Exception)
	 */
	@Override
	public final void adLoadingFailed(Exception e) {
		// Skips the listener walk once the owner's view is null.
		if (owner.interstitialView != null) {
			for (Object l : owner.listeners) {
			}
		}
	}

}
