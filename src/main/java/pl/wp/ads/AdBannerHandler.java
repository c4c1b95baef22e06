package pl.wp.ads;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.LinkedList;

/** Handler reacting to the ad loading events of an {@link AdBanner}. */
final class AdBannerHandler extends Handler {
	final AdBanner owner;

	AdBannerHandler(AdBanner owner) {
		this.owner = owner;
	}

	/**
	 * Runs on the looper the banner was created on. SmartAd success shows only the SmartAd view,
	 * and AdMob success shows only the AdMob view. Failure hides the whole container. Listeners
	 * are skipped after release, except for EVENT_ADMOB_UPDATED.
	 */
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case AdBanner.EVENT_SMARTAD_UPDATED: {
			if (owner.container != null) {
				owner.container.setVisibility(View.VISIBLE);
				if (owner.smartAdView != null) {
					owner.smartAdView.setVisibility(View.VISIBLE);
				}
				if (owner.adMobView != null) {
					owner.adMobView.setVisibility(View.GONE);
				}
				for (AdStateListener l : (LinkedList<AdStateListener>) owner.listeners) {
					l.onAdLoaded();
				}
			}
			owner.loading = false;
			break;
		}

		case AdBanner.EVENT_ADMOB_UPDATED: {
			if (owner.container != null) {
				owner.container.setVisibility(View.VISIBLE);
				owner.loading = false;
				if (owner.smartAdView != null) {
					owner.smartAdView.setVisibility(View.GONE);
				}
				if (owner.adMobView != null) {
					owner.adMobView.setVisibility(View.VISIBLE);
				}
			}
			for (AdStateListener l : (LinkedList<AdStateListener>) owner.listeners) {
				l.onAdLoaded();
			}
			break;
		}

		case AdBanner.EVENT_LOADING_FAILED: {
			if (owner.container != null) {
				owner.container.setVisibility(View.GONE);
				for (AdStateListener l : (LinkedList<AdStateListener>) owner.listeners) {
					l.onAdFailed();
				}
			}
			owner.loading = false;
			break;
		}

		// SmartAd failed: this starts an AdMob request and leaves loading set.
		case AdBanner.EVENT_SMARTAD_FAILED: {
			owner.notifyListeners();
			owner.loadAdMob();
			break;
		}
		}
	}

}
