/*
 * Immutable Dot holding coordinates, colour and status. New dots start NORMAL, and relabelling
 * makes a copy rather than changing one.
 */
package pl.wp.kropki.board;

public final class SimpleDot implements Dot {
    private final int x, y;
    private final Colour colour;
    private final DotStatus status;
    
    public SimpleDot(final int x, final int y, final Colour colour) {
        this(x, y, colour, DotStatus.NORMAL);
    }
    
    private SimpleDot(final int x, final int y, final Colour colour, final DotStatus status) {
        this.x = x;
        this.y = y;
        this.colour = colour;
        this.status = status;
    }

    /**
     * Copies position and colour from any Dot with a new status. Without an equals override, two
     * SimpleDots for one cell stay distinct in sets.
     */
    public SimpleDot(final Dot cell, final DotStatus status) {
        this(cell.getX(), cell.getY(), cell.getColour(), status);
    }

    @Override
    public final Colour getColour() {
        return colour;
    }

    @Override
    public final DotStatus getStatus() {
        return status;
    }

    @Override
    public final int getX() {
        return x;
    }

    @Override
    public final int getY() {
        return y;
    }
    
    @Override
    public final String toString() {
        return "Dot(" + x + ", " + y + "):" + colour;
    }
}
