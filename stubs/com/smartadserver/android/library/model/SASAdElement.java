/*
 * Stand-in for the SmartAdServer (SmartAd) Android SDK, written only from how this project calls
 * it. Nothing in it leaves the machine: no ad server is contacted and no ad is ever shown.
 */
package com.smartadserver.android.library.model;

/** A loaded ad. The stand-in never loads one; tests may build one to call a handler directly. */
public class SASAdElement {
}
