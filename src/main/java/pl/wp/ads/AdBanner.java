package pl.wp.ads;

import android.os.Handler;
import android.view.View;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.LinkedList;

/**
 * Shows a SmartAd banner, or an AdMob one when SmartAd fails or is absent, inside one wrapper
 * view. Load events are posted to mHandler, so view and listener work never runs on the ad SDK's
 * callback thread.
 */
public class AdBanner {
	/** SmartAd banner loaded event. */
	static final int EVENT_SMARTAD_UPDATED = 1;
	/** AdMob banner loaded event. */
	static final int EVENT_ADMOB_UPDATED = 3;
	/** Ad loading failed event. */
	static final int EVENT_LOADING_FAILED = 4;

	/** SmartAd loading failed, AdMob is loaded instead. */
	static final int EVENT_SMARTAD_FAILED = 6;

	/** AdMob banner */
	AdView adMobView;
	/** SMASH banner */
	public SASBannerView smartAdView;

	/** Handler of the ad loading events. */
	Handler mHandler;
	/** SmartAd response handler. */
	SASAdView.AdResponseHandler smartResponseHandler;
	/** AdMob ad listener. */
	AdListener adMobListener;
	/** Flag telling whether an ad request is in progress. */
	public boolean loading = false;
	/** Wrapper view holding the banners. */
	View container;
	/**
	 * List holding registered listeners.
	 */
	LinkedList listeners;
	/**
	 * Passed to the SmartAd load call. It is not used by the AdMob path.
	 */
	private boolean autoLoad = true;

	/**
	 * Views are looked up inside the wrapper, so both ids must belong to children of wrapperId. A
	 * missing view leaves its field null, which disables that network.
	 */
	private AdBanner(View wrapper, int wrapperId, int smashAdId, int admobAdId) {
		listeners = new LinkedList();
		// A Handler made here binds to this thread's Looper, so the banner must be built on a
		// looper thread, normally the UI thread.
		mHandler = new AdBannerHandler(this);
		smartResponseHandler = new SmartAdResponseHandler(this);
		adMobListener = new AdMobListener(this);
		container = wrapper.findViewById(wrapperId);
		adMobView = (AdView) container.findViewById(admobAdId);
		smartAdView = (SASBannerView) container.findViewById(smashAdId);
		// The hashed Android id setting is only applied when a SmartAd banner exists.
		if (smartAdView != null) {
			SASAdView.setUseHashedAndroidId(true);
		}
	}

	public AdBanner(View wrapper, int wrapperId, int smashAdId,
			int admobAdId, boolean load) {
		this(wrapper, wrapperId, smashAdId, admobAdId);
		autoLoad = load;
	}

	public final void addListener(AdStateListener l) {
		listeners.add(l);
	}

	/**
	 * SmartAd wins whenever its view exists. AdMob is requested directly only when there is no
	 * SmartAd view. With neither view, no request is made and loading stays false.
	 */
	public final void loadAd(String adUnit, int adFormat) {
		if (smartAdView != null) {
			notifyListeners();
			smartAdView.loadAd(45866, adUnit, adFormat, autoLoad,
					"", smartResponseHandler);
		}
		else if (adMobView != null) {
			notifyListeners();
			loadAdMob();
		}
		// Cleared again by the handler on success or failure. A SmartAd failure that falls back to
		// AdMob keeps it true until AdMob answers.
		loading = smartAdView != null || adMobView != null;
	}

	/** Cleans up after Ad banner. */
	public final void release() {
		// Nulling the views and the container makes later queued handler events skip their view
		// updates. EVENT_ADMOB_UPDATED still notifies listeners after release.
		if (smartAdView != null) {
			smartAdView.onDestroy();
			smartAdView = null;
		}
		if (adMobView != null) {
			// Stopping before destroy keeps an in-flight AdMob request from reporting into a
			// destroyed view.
			adMobView.stopLoading();
			adMobView.destroy();
			adMobView = null;
		}
		loading = false;
		container = null;
	}

	/**
	 * Method allowing client to remove his registered listener if not needed
	 * anymore.
	 * 
	 * @param l
	 *            listener to be removed.
	 */
	public final void removeListener(AdStateListener l) {
		listeners.remove(l);
	}

	/**
	 * Delegates request for loading AdMob ad view, or sends failed event when
	 * no admob ad view was created.
	 */
	final void loadAdMob() {
		// The listener is attached on every call, so repeated loads reuse the same AdMobListener.
		if (adMobView != null) {
			AdRequest req = new AdRequest();
			adMobView.setAdListener(adMobListener);
			adMobView.loadAd(req);
		}
		else {
			// No AdMob view means the fallback chain ends here, and the container gets hidden.
			mHandler.sendEmptyMessage(EVENT_LOADING_FAILED);
		}
	}

	/** Walks the registered listeners without notifying them. */
	final void notifyListeners() {
		for (Object l : listeners) {
		}
	}
}
