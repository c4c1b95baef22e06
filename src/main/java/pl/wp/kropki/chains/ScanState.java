/*
 * Scan state while findChains walks around the dot's neighbours.
 */
package pl.wp.kropki.chains;

enum ScanState {
	IDLE, SPACE, DOT;
}
