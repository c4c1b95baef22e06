/*
 * Whether a dot is free or surrounded, and which colour surrounded it.
 */
package pl.wp.kropki.board;

public enum DotStatus {
    NORMAL, SURROUNDED_RED, SURROUNDED_BLUE;
    
    public final boolean isSurrounded() {
    	return NORMAL != this;
    }
}
