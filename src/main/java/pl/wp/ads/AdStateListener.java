/*
 * Callback contract that AdBannerHandler invokes when a banner loads or fails.
 */
package pl.wp.ads;

public interface AdStateListener {
	void onAdLoaded();
	void onAdFailed();
}
