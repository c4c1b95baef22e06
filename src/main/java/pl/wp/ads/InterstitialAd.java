package pl.wp.ads;

import android.content.Context;
import android.os.Build;

import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.ui.SASAdView;

import java.util.LinkedList;

/**
 * Below SDK level 8 the view and response handler stay null and maxLoads stays 0. Callers must
 * check interstitialView before use.
 */
public final class InterstitialAd {
	public boolean master = false;

	/**
	 * List holding registered listeners.
	 */
	LinkedList listeners = new LinkedList();
	/**
	 * SMASH interstitial ad instance.
	 */
	public SASInterstitialView interstitialView;
	public int loadCount;
	public int maxLoads;
	/**
	 * SMASH response handler: listens to ad loading success or failure.
	 */
	public SASAdView.AdResponseHandler adHandler;

	public InterstitialAd(Context activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			SASAdView.setUseHashedAndroidId(true);
			// create the SAS interstitial view
			interstitialView = new SASInterstitialView(activity);
			// The largest int is the load limit here. loadCount starts at 0.
			maxLoads = Integer.MAX_VALUE;
			adHandler = new InterstitialResponseHandler(this);
			// Subscribe interstitial view events.
			interstitialView
					.addStateChangeListener(new InterstitialStateListener(this));
		}
	}

	/**
	 * Method allowing client to register an {@link InterstitialListener}.
	 * 
	 * @param l
	 *            - to be registered object.
	 */
	public final void addListener(InterstitialListener l) {
		listeners.add(l);
	}

	/**
	 * Method that removes registered listener.
	 * 
	 * @param l
	 *            - to be removed object.
	 */
	public final void removeListener(InterstitialListener l) {
		listeners.remove(l);
	}
}
