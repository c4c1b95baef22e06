/*
 * Pairs a free dot with its pattern weight; compareTo reverses the natural order, so Arrays.sort
 * places the highest weight first and keeps ties in their original order.
 */
package pl.wp.kropki.search;

import pl.wp.kropki.board.Dot;

final class ScoredMove implements Comparable {

    private final Dot move;
    private final float value;

    public ScoredMove(Dot move, float value) {
        this.move = move;
        this.value = value;
    }

    public final Dot getMove() {
        return move;
    }

    @Override
    public final int compareTo(Object obj) {
        ScoredMove other = (ScoredMove) obj;
        int result = 0;
        if (value > other.value) {
            result = -1;
        } else if (value < other.value) {
            result = 1;
        }
        return result;
    }
}
