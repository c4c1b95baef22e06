/*
 * Board of dots read by coordinates, with its size and playable cells.
 */
package pl.wp.kropki.board;

import java.util.Collection;

public interface Grid {
    
    public int getWidth();
    
    public int getHeight();
    
    public Collection getAvailable();
    
    public Dot getDot(int x, int y);
}
