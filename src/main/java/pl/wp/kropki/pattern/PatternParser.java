/*
 * Turns text-grid pattern definitions into pixel arrays and supplies the build step that
 * subclasses fill in. build makes a fresh PatternRepository on each call and hands it to fill.
 * parse scans rows top to bottom and characters left to right, maps each character to a CellMark,
 * then shifts all offsets so the 'O' cell becomes (0, 0).
 */
package pl.wp.kropki.pattern;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Narzędzie pozwalające na budowanie dużej liczby wzorców warunkowych,
 * które później są używane przez przeszukiwacz do wybierania następnego
 * ruchu.
 */
public abstract class PatternParser implements PatternSource {

    protected PatternParser() {
    }

    /**
     * Tworzy nowe repozytorium i wypełnia je wzorcami
     */
    @Override
    public final PatternRepository build() {
        PatternRepository result = new PatternRepository();
        fill(result);
        return result;
    }

    /**
     * Wypełnia repozytorium wzorcami
     */
    protected abstract void fill(PatternRepository repo);

    /**
     * Zamienia tekstowy opis wzorca na piksele położone względem pola 'O'
     */
    protected static Pixel[] parse(String[] def) {
        List list = new LinkedList();
        int dy = 0;
        // A value of -1 marks the origin as not yet seen; if several 'O' cells appear, the last
        // one wins.
        int origin_x = -1;
        int origin_y = -1;
        String rows[] = def;
        int rowCount = rows.length;
        int rowIndex = 0;
        while (rowIndex < rowCount) {
            String row = rows[rowIndex];
            char cells[] = row.toCharArray();
            // The column is the character position, so spaces still advance dx, and rows may
            // differ in length.
            int dx = 0;
            int cellCount = cells.length;
            int cellIndex = 0;
            while (cellIndex < cellCount) {
                char cell = cells[cellIndex];
                CellMark kind;
                switch (cell) {
                    case 'M':
                        kind = CellMark.MINE;
                        break;

                    case 'E':
                        kind = CellMark.ENEMY;
                        break;

                    case '.':
                        kind = CellMark.EMPTY;
                        break;

                    case 'O':
                        kind = CellMark.ORIGIN;
                        break;

                    case 'm':
                        kind = CellMark.MINE_EMPTY;
                        break;

                    case 'e':
                        kind = CellMark.ENEMY_EMPTY;
                        break;

                    // A space leaves the cell out of the pattern, so any board content is accepted
                    // there.
                    case ' ':
                        kind = null;
                        break;

                    default:
                        throw new IllegalArgumentException("Unknown char " + cell);
                }
                if (kind != null) {
                    // The origin is the cell the move is placed on and is not itself a pixel.
                    if (CellMark.ORIGIN == kind) {
                        origin_y = dy;
                        origin_x = dx;
                    } else {
                        list.add(new Pixel(dx, dy, kind));
                    }
                }
                dx++;
                cellIndex++;
            }
            dy++;
            rowIndex++;
        }
        if (-1 == origin_x) {
            throw new IllegalArgumentException("Origin missing in pattern");
        }
        Pixel defs[] = new Pixel[list.size()];
        int i = 0;
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            Pixel aDef = (Pixel) iterator.next();
            // Offsets become relative to the origin: with 'O' at column 1, row 1, an 'E' at column
            // 0, row 0 becomes (-1, -1).
            defs[i++] = new Pixel(aDef.dx - origin_x, aDef.dy - origin_y, aDef.kind);
        }
        return defs;
    }
}
