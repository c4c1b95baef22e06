/*
 * Immutable offset of one pattern cell from the origin, together with the mark it expects.
 */
package pl.wp.kropki.pattern;

public final class Pixel {

    public Pixel(int col, int row, CellMark kind) {
        dx = col;
        dy = row;
        this.kind = kind;
        // The hash mixes the kind ordinal, dx and dy in base-ten steps: (1, -1) with ordinal k
        // gives k + 10 - 100.
        hash = kind.ordinal() + dx * 10 + dy * 100;
    }

    public final int getRadius() {
        // Chebyshev distance from the origin: (2, -3) gives 3.
        return Math.max(Math.abs(dx), Math.abs(dy));
    }

    @Override
    public final boolean equals(Object obj) {
        boolean eq = false;
        if (obj != null && getClass() == obj.getClass()) {
            Pixel pixel = (Pixel) obj;
            eq = dx == pixel.dx && dy == pixel.dy &&
                    kind == pixel.kind;
        }
        return eq;
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("Pixel(");
        result.append(dx).append(", ").append(dy).append(", ").append(kind).append(")");
        return result.toString();
    }

    final int dx;
    final int dy;
    final CellMark kind;
    private final int hash;
}
