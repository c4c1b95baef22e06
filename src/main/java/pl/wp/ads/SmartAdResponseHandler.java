/*
 * Bridges SmartAd banner results into AdBanner's handler. Success posts EVENT_SMARTAD_UPDATED, and
 * a failure posts EVENT_SMARTAD_FAILED, whose handling requests AdMob instead. Posting messages
 * rather than touching views here keeps view changes on the handler's looper.
 */
package pl.wp.ads;

import com.smartadserver.android.library.exception.SASPendingRequestException;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView;

final class SmartAdResponseHandler implements SASAdView.AdResponseHandler {
	final AdBanner owner;

	SmartAdResponseHandler(AdBanner owner) {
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
		// The handler then shows the SmartAd view, hides AdMob and clears loading.
		owner.mHandler.sendEmptyMessage(AdBanner.EVENT_SMARTAD_UPDATED);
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
		// Unless another request is still pending, fall back to AdMob.
		if (!(e instanceof SASPendingRequestException)) {
			owner.mHandler.sendEmptyMessage(AdBanner.EVENT_SMARTAD_FAILED);
		}
	}

}
