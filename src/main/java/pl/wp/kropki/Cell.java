package pl.wp.kropki;

/**
 * Pojedyncze pole planszy
 */
public final class Cell {

    public int row, column;
    public boolean active;

    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
        // New cells always start active.
        this.active = true;
    }
}
