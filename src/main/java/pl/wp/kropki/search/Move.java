/*
 * Candidate move with coordinates, owner and a score that counts only once scored is set. maxWith
 * and minWith update a result in place. maxOf and minOf return either this or a scored copy, so
 * the alpha and beta bounds passed down are never changed by deeper levels.
 */
package pl.wp.kropki.search;

import pl.wp.kropki.board.Colour;

public final class Move implements Comparable {

    public Move(Move otherMove, float theScore) {
        this(otherMove);
        score = theScore;
    }

    public Move(Colour player) {
        // The position -1, -1 marks no position; such a move stays unscored until something is
        // copied into it.
        x = y = -1;
        scored = false;
        this.player = player;
    }

    public Move(Colour player, int x, int y) {
        scored = false;
        this.player = player;
        this.x = x;
        this.y = y;
    }

    private void copyFrom(Move m) {
        x = m.x;
        y = m.y;
        score = m.score;
        scored = true;
    }

    public final void maxWith(Move other) {
        // Takes the other move when this one is unscored or the other score is strictly higher; on
        // a tie the earlier move is kept.
        if (!scored || !(other.score <= score)) {
            copyFrom(other);
        }
    }

    public final void minWith(Move other) {
        if (!scored || !(other.score >= score)) {
            copyFrom(other);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        return compareScore((Move) obj);
    }

    public final Move minOf(Move other) {
        Move result;
        if (!scored) {
            result = new Move(other);
        } else {
            if (other.score >= score) {
                result = this;
            } else {
                result = new Move(other);
            }
        }
        return result;
    }

    public final int compareScore(Move other) {
        float my = score;
        float his = other.score;
        // An unscored side counts as minus or plus one million, so two fresh bounds compare as -1
        // and never cause a cut.
        if (!scored) {
            my = -1000000F;
        }
        if (!other.scored) {
            his = 1000000F;
        }
        int result = 0;
        if (my > his) {
            result = 1;
        } else if (my < his) {
            result = -1;
        }
        return result;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    @Override
    public final String toString() {
        return "Move (" + x + ", " + y + "): " + score;
    }

    /**
     * A copy always counts as scored, even when its source is unscored.
     */
    private Move(Move otherMove) {
        x = otherMove.x;
        y = otherMove.y;
        score = otherMove.score;
        scored = true;
        player = otherMove.player;
    }

    public final Move maxOf(Move other) {
        Move result;
        if (!scored) {
            result = new Move(other);
        } else {
            if (other.score <= score) {
                result = this;
            } else {
                result = new Move(other);
            }
        }
        return result;
    }

    private int x;
    private int y;
    boolean scored;
    float score;
    private final Colour player;
}
