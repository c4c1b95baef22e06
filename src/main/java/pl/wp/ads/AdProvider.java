/*
 * Names the two ad sources, SmartAd and AdMob, as enum constants.
 */
package pl.wp.ads;

public enum AdProvider {
	SMART_AD,
	AD_MOB;
}
