/*
 * Copy-on-write layer over a parent Grid: writes stay in this overlay and unchanged cells read
 * through to the parent. placeDot stores a dot, asks the shared ChainFinder for the loops it
 * closes and relabels what each loop encloses. Every write goes through storeDot, which also keeps
 * a set of playable cells next to existing dots. Coordinates are 1-based. reset drops the overlay,
 * while stopTracking ends the playable-cell set for good.
 */
package pl.wp.kropki.board;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import pl.wp.kropki.chains.ChainFinder;

public final class OverlayBoard implements Grid {
    private final int width, height;
    /**
     * False while at most one change exists; that change then lives in pending instead of the
     * array.
     */
    private boolean cellsReady = false;
    private boolean tracking = true;
    private Dot[][] cells;
    private Dot pending;
    /**
     * Reused by markSurrounded to collect enclosed cells and cleared at the start of each call.
     */
    private ArrayList scratch;
    private static ChainFinder finder = new ChainFinder();
    private Grid parent;

    public OverlayBoard(final Grid parentBoard) {
        this(parentBoard, parentBoard.getWidth(), parentBoard.getHeight());
    }

    private OverlayBoard(final Grid parentBoard, final int width, final int height) {
        this.parent = parentBoard;
        this.width = width;
        this.height = height;
    }

    /**
     * Wstawia kropkę danego koloru w pozycji x, y i oznacza wszystkie punkty
     * otoczone przez utworzone nią pętle
     * 
     * @param x
     *            - współrzędna X wstawianej kropki
     * @param y
     *            - współrzędna Y wstawianej kropki
     * @param colour
     *            - kolor wstawianej kropki
     * @return ilość otoczonych wrogich kropek
     */
    public final int placeDot(int x, int y, Colour colour) {
        final Dot dot = getDot(x, y);
        // dot is null only when the parent has no cell there, and placing then goes ahead; an
        // occupied or surrounded cell throws.
        if (dot != null && !isPlayable(dot)) {
            throw new IllegalStateException("Place (" + x + ", " + y
                    + ") is not available.");
        }
        Dot placed = storeDot(dot, new SimpleDot(x, y, colour));

        int surroundedCount = 0;
        ArrayList loops = finder.findChains(this, placed);
        // Loops are marked one after another, and each later loop reads earlier marks through
        // getDot and skips those cells, so an enemy dot enclosed by two loops is counted once.
        for (int i = 0, size = loops.size(); i < size; i++) {
            surroundedCount += markSurrounded((ArrayList) loops.get(i), colour);
        }

        return surroundedCount;
    }

    public final Dot neighbour(final Dot dot, final Direction direction) {
        int dx = dot.getX() + direction.getDx(), dy = dot.getY()
                + direction.getDy();
        // Returns null off the board instead of letting getDot index outside the array.
        return isOutOfRange(dx, width) || isOutOfRange(dy, height) ? null
                : getDot(dx, dy);
    }

    /**
     * Oznacza wszystkie nieotoczone punkty wewnątrz wielokąta wyznaczonego
     * przez punkty ze wskazanej listy
     * 
     * @param poly
     *            - lista punktów stworzonej przez gracza pętli
     * @param colour
     *            - kolor gracza, który utworzył pętlę
     * @return ilość otoczonych wrogich kropek
     */
    private int markSurrounded(ArrayList poly, Colour colour) {
        int left, right, top, bottom;
        left = top = Integer.MAX_VALUE;
        right = bottom = Integer.MIN_VALUE;

        if (scratch == null) {
            scratch = new ArrayList(16);
        } else {
            scratch.clear();
        }

        // Wyznaczam prostokąt otaczający pętlę
        for (int i = 0, size = poly.size(); i < size; i++) {
            Dot n = (Dot) poly.get(i);
            int x = n.getX();
            int y = n.getY();
            if (x < left) {
                left = x;
            }
            if (x > right) {
                right = x;
            }
            if (y < top) {
                top = y;
            }
            if (y > bottom) {
                bottom = y;
            }
        }

        int opponentCount = 0;

        // Cells on the box edge cannot be strictly inside the loop, so only the interior is
        // tested: a loop spanning x 3..5 and y 2..4 checks just (4, 3).
        for (int j = top + 1; j < bottom; j++) {
            for (int i = left + 1; i < right; i++) {
                Dot d = getDot(i, j);
                final DotStatus status = d.getStatus();

                // Empty cells and own dots inside are collected and relabelled too, but only
                // opponent dots are counted, since EMPTY is never an opponent.
                if (!status.isSurrounded() && isInside(poly, d)) {
                    scratch.add(d);
                    if (d.getColour().isOpponentOf(colour))
                        opponentCount++;
                }
            }
        }

        // Kolory otoczonych kropek
        DotStatus surroundedStatus = Colour.BLUE == colour ? DotStatus.SURROUNDED_BLUE
                : DotStatus.SURROUNDED_RED;

        // Wieszam etykiety
        for (int index = scratch.size() - 1; index >= 0; index--) {
            Dot d = (Dot) scratch.get(index);
            if (d.getStatus().isSurrounded()) {
                throw new IllegalStateException("Place (" + d.getX() + ", "
                        + d.getY() + ") is already " + d.getStatus());
            }
            // The copy keeps position and colour and changes only the status, which records the
            // loop owner's colour. While tracking is on, storing it also drops the cell from the
            // playable set.
            storeDot(d, new SimpleDot(d, surroundedStatus));
        }

        return opponentCount;
    }

    /**
     * Writes next into the overlay; prev is the dot it replaces and may be null. The first write
     * waits in pending, and the second allocates the array, or wipes the one kept across reset,
     * then stores both.
     */
    private Dot storeDot(Dot prev, Dot next) {
        if (!cellsReady) {
            // pierwsza zmiana trzymana osobno, tablica powstaje przy drugiej
            if (pending == null) {
                pending = next;
            } else {
                if(cells == null) {
                    cells = new Dot[width][height];
                } else {
                    for (int i = 0; i < width; i++) {
                        for (int j = 0; j < height; j++) {
                            cells[i][j] = null;
                        }
                    }
                }
                cells[pending.getX() - 1][pending.getY() - 1] = pending;
                pending = null;
                cellsReady = true;
                cells[next.getX() - 1][next.getY() - 1] = next;
            }
        } else {
            cells[next.getX() - 1][next.getY() - 1] = next;
        }
        
        if (tracking) {
            final Set freeCells = getFreeCells();
            freeCellsStale = false;
            // prev is found only if it is the very object held in the set, because neither Dot
            // class here overrides equals.
            if(prev != null) freeCells.remove(prev);
            // A surrounded dot opens no new moves; a normal one makes each empty, unsurrounded
            // neighbour in all eight directions playable.
            if (!next.getStatus().isSurrounded()) {
                Direction[] directions = Direction.getDirections();
                for (int j = 0, dirLen = directions.length; j < dirLen; j++) {
                    Dot free = neighbour(next, directions[j]);
                    if (free != null && isPlayable(free)) {
                        freeCells.add(free);
                    }
                }
            }
        }

        return next;
    }

    /**
     * Wyznacza, czy dana kropka znajduje się wewnątrz przekazanego wielokąta
     * przy pomocy algorytmu ray casting
     * 
     * @param poly
     *            - wielokąt otaczający kropkę
     * @param d
     *            - kropka do przetestowania
     * @return TRUE - kropka znajduje się wewnątrz wielokąta FALSE - kropka nie
     *         znajduje się wewnątrz wielokąta
     */
    private static boolean isInside(ArrayList poly, Dot d) {
        // Ray casting
        boolean inside = false;
        // Even-odd test that begins with the closing edge from the last vertex to the first; a
        // point equal to any vertex counts as outside.
        Dot a = (Dot) poly.get(poly.size() - 1);
        for (int i = 0, size = poly.size(); i < size; i++) {
            Dot b = (Dot) poly.get(i);
            if (d.getX() == b.getX() && d.getY() == b.getY())
                return false;
            // An edge counts only if exactly one end has y greater than d's, so a vertex on d's
            // row is not crossed twice. Example: a = (2, 3), b = (3, 4), d = (1, 3) straddles, the
            // crossing is 1 * 0 / 1 + 2 = 2, and 1 < 2 toggles inside.
            if (a.getY() > d.getY() != b.getY() > d.getY()) {
                if (d.getX() < (b.getX() - a.getX()) * (d.getY() - a.getY())
                        / (b.getY() - a.getY()) + a.getX()) {
                    inside = !inside;
                }
            }
            a = b;
        }
        return inside;
    }

    private static boolean isOutOfRange(int coord, int size) {
        return coord <= 0 || coord > size;
    }

    private static boolean isPlayable(final Dot dot) {
        return dot.getColour().isEmpty() && !dot.getStatus().isSurrounded();
    }

    private Set freeCells = null;
    /**
     * Starts stale so the first access seeds the set. Only storeDot clears the flag, so until the
     * first write each access merges the parent's cells again.
     */
    private boolean freeCellsStale = true;

    /**
     * Returns null once tracking is off. Otherwise seeds from the parent's available cells and
     * falls back to a full scan when that leaves the set empty.
     */
    private Set getFreeCells() {
        if (!tracking) {
            return null;
        }

        if (freeCells == null || freeCellsStale) {

            if (parent != null) {
                final Collection available = parent.getAvailable();
                if(available != null) {
                    if(freeCells == null) {
                        freeCells = new HashSet(available);
                    } else {
                        freeCells.addAll(available);
                    }
                }
            }
  
            if (freeCells == null || freeCells.isEmpty()) {
                freeCells = computeFreeCells();
            } 
            
        }

        return freeCells;
    }

    /**
     * A cell is playable when it is empty, unsurrounded and touches a coloured dot in any of the
     * eight directions; the inner loop stops at the first such neighbour.
     */
    private Set computeFreeCells() {
        freeCells = new HashSet();
        for (int y = 1; y <= height; y++) {
            for (int x = 1; x <= width; x++) {
                final Dot cell = getDot(x, y);
                if (isPlayable(cell)) {
                    final Direction[] directions = Direction.getDirections();
                    for (Direction d : directions) {
                        final Dot neighbour = neighbour(cell, d);
                        if (neighbour != null && !neighbour.getColour().isEmpty()) {
                            freeCells.add(cell);
                            break;
                        }
                    }
                }
            }
        }

        // initial move
        if (freeCells.isEmpty()) {
            // On a board with no dots the centre is the only move: 10 x 10 gives (6, 6), 9 x 9
            // gives (5, 5).
            freeCells.add(getDot(width / 2 + 1, height / 2 + 1));
        }
        return freeCells;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final Collection getAvailable() {
        return getFreeCells();
    }

    public final Dot getDot(int x, int y) {
        Dot dot = null;
        // Overlay entries win; an empty slot, or any cell other than pending before the array
        // exists, falls through to parent.getDot.
        if (cellsReady) {
            if(cells != null) dot = cells[x - 1][y - 1];
        } else if(pending != null){
            if (x == pending.getX() && y == pending.getY())
                dot = pending;
        }

        return dot == null ? parent.getDot(x, y) : dot;
    }

    /**
     * Nothing turns tracking back on, not even reset; afterwards getAvailable returns null.
     */
    public final void stopTracking() {
        tracking = false;
    }

    public final Dot getDotInBounds(final int x, final int y) {
        return isOutOfRange(x, width) || isOutOfRange(y, height) ? null
                : getDot(x, y);
    }

    /**
     * The array is kept and wiped on the next second write. With cellsReady false, reads fall
     * through to the parent, and the stale free set is reseeded on next access.
     */
    public final void reset() {
        pending = null;
        cellsReady = false;
        freeCellsStale = true;
        if (freeCells != null) {
            freeCells.clear();
        }
    }

    /**
     * Grid dump: B and R for coloured dots, X for a surrounded empty cell, a dot for a playable
     * cell, a space otherwise; headers show coordinates modulo 10.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" ");
        for (int x = 1; x <= width; x++) {
            sb.append(" ").append(x % 10);
        }
        sb.append("\n");
        for (int y = 1; y <= height; y++) {
            sb.append(y % 10).append(" ");
            for (int x = 1; x <= width; x++) {
                final Dot dot = getDot(x, y);

                char ch;
                switch (dot.getColour()) {
                case BLUE:
                    ch = 'B';
                    break;
                case RED:
                    ch = 'R';
                    break;
                case EMPTY:
                    if (dot.getStatus().isSurrounded())
                        ch = 'X';
                    else
                        ch = (getFreeCells() != null && getFreeCells()
                                .contains(dot)) ? '.' : ' ';
                    break;
                default:
                    ch = ' ';
                }

                sb.append(ch).append(" ");
            }
            sb.append("\n");
        }

        return sb.toString();
    }
}
