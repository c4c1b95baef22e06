/*
 * Turns AdMob callbacks for an AdBanner into handler messages: a received ad posts
 * EVENT_ADMOB_UPDATED and a failure posts EVENT_LOADING_FAILED, so the view and listener updates
 * run on the banner's handler looper.
 */
package pl.wp.ads;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest.ErrorCode;

final class AdMobListener implements AdListener {
	final AdBanner owner;

	AdMobListener(AdBanner owner) {
		this.owner = owner;
	}

	@Override
	public final void onDismissScreen(Ad ad) {
	}

	@Override
	public final void onFailedToReceiveAd(Ad ad, ErrorCode err) {
		owner.mHandler.sendEmptyMessage(AdBanner.EVENT_LOADING_FAILED);
	}

	@Override
	public final void onLeaveApplication(Ad ad) {
	}

	@Override
	public final void onPresentScreen(Ad ad) {
	}

	@Override
	public final void onReceiveAd(Ad ad) {
		owner.mHandler.sendEmptyMessage(AdBanner.EVENT_ADMOB_UPDATED);
	}

}
