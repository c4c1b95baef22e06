/*
 * Empty type accepted by InterstitialAd's listener registration methods.
 */
package pl.wp.ads;

public interface InterstitialListener {
}
