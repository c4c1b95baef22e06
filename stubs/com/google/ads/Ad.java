/*
 * Stand-in for the old Google AdMob SDK (com.google.ads), written only from how this project calls
 * it. Nothing in it leaves the machine: no ad server is contacted and no ad is ever shown.
 */
package com.google.ads;

/** Something that shows ads; {@link AdView} is one. */
public interface Ad {
}
