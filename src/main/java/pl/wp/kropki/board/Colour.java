/*
 * Dot colours, with EMPTY for a free cell; opponent swaps BLUE and RED.
 */
package pl.wp.kropki.board;

public enum Colour {
    EMPTY, BLUE, RED;

    public static final Colour[] PLAYERS = {
            BLUE,
            RED
    };
    
    /**
     * False whenever the argument is EMPTY, since its opponent is null.
     */
    public final boolean isOpponentOf(final Colour colour) {
        return this == colour.opponent();
    }

    public final Colour opponent() {
        return BLUE == this ? RED : RED == this ? BLUE : null;
    }
    
    public final boolean isEmpty() {
    	return EMPTY == this;
    }
}
