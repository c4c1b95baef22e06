/*
 * Contract for computing a player's move and stopping a running search.
 */
package pl.wp.kropki.search;

import pl.wp.kropki.board.Colour;
import pl.wp.kropki.board.Grid;

public interface SearchEngine {
    Move search(Grid board, Colour player);
    void abort();
}
