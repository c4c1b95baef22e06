/*
 * Mutable pair of integer coordinates, filled by DotsStore when loading.
 */
package pl.wp.kropki.board;

public final class Point {
    public int x, y;
    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
