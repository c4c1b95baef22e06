/*
 * Read-only view of one board cell: colour, status and coordinates.
 */
package pl.wp.kropki.board;

public interface Dot {
    public Colour getColour();
    
    public DotStatus getStatus();
    
    public int getX();
    
    public int getY();
}
