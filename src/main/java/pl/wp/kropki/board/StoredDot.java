/*
 * Mutable dot record with byte fields, stored 0-based and shown 1-based through getX and getY.
 * owner 1 reads as BLUE, 2 as RED and anything else as EMPTY.
 */
package pl.wp.kropki.board;

public final class StoredDot implements Dot {
    public byte x, y, owner;
    public byte state;
    public byte connections;
    public byte doubleConnections;
    public boolean visited;

    public StoredDot(byte x, byte y) {
        this.x = x;
        this.y = y;
        owner = 0;
        state = 0;
    }

    public StoredDot(byte x, byte y, byte owner, byte state, byte connections,
            byte doubleConnections, boolean visited) {
        this.x = x;
        this.y = y;
        this.owner = owner;
        this.state = state;
        this.connections = connections;
        this.doubleConnections = doubleConnections;
        this.visited = visited;
    }

    public final Colour getColour() {
        return owner == 1 ? Colour.BLUE
                : owner == 2 ? Colour.RED : Colour.EMPTY;
    }

    public final DotStatus getStatus() {
        // With state 0 the dot is NORMAL; otherwise connections picks the colour. Owner 1 with
        // connections set gives SURROUNDED_BLUE, and owner 2 with connections 0 also gives
        // SURROUNDED_BLUE.
        return state == 0 ? DotStatus.NORMAL
                : owner == 1 ? connections != 0 ? DotStatus.SURROUNDED_BLUE
                        : DotStatus.SURROUNDED_RED
                        : connections != 0 ? DotStatus.SURROUNDED_RED
                                : DotStatus.SURROUNDED_BLUE;
    }

    public final int getX() {
        return x + 1;
    }

    public final int getY() {
        return y + 1;
    }
}
