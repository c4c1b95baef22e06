/*
 * Tests whether one owner's dots close a loop by walking around them. traceLoop moves a tracer
 * cell by cell with the owner's unmarked dots on its left, collects those dots in order and counts
 * net quarter-turns. It moves through the board view's getNeighbor and sets StoredDot visited
 * flags, which it never clears.
 */
package pl.wp.kropki.board;

import java.util.ArrayList;

import pl.wp.kropki.KropkiBoardView;

final public class LoopFinder {
    public KropkiBoardView board;

    public LoopFinder(KropkiBoardView board) {
        this.board = board;
    }

    /**
     * Wodzi po ścieżce właściciela pętli, zapisuje kropki po drodze do listy
     * i kończy po powrocie do punktu wyjścia. Zwraca null, gdy pętla się nie
     * zamyka lub jej sumaryczny kąt skrętu jest ujemny.
     */
    public final ArrayList traceLoop(StoredDot first, StoredDot last,
            Direction startDirection) {
        Direction searchDirection;
        int change;
        byte owner;
        StoredDot previous;
        boolean closed = false;

        // Since visited flags persist, a second trace from the same start returns null until they
        // are cleared.
        if (last.state != 0 || last.visited)
            return null;

        final ArrayList path = new ArrayList();
        StoredDot tracer = last;
        int angle = 0;
        owner = first.owner;
        previous = null;
        searchDirection = startDirection;

        while (true) {
            tracer.visited = true;
            // Checks a quarter-turn left of the heading; a null neighbour ends the walk with no
            // loop.
            StoredDot next = board.getNeighbor(tracer, searchDirection.turnLeft());
            if (next == null) {
                break;
            } else if (next.owner == owner) {
                if (next.state == 0) {
                    // kolejne powtórzenie tej samej kropki nie trafia do ścieżki
                    if (next != previous)
                        path.add(next);
                    StoredDot check = board.getNeighbor(tracer, searchDirection);
                    if (check == null) {
                        break;
                    } else {
                        // Anything but an unmarked own dot ahead lets the tracer step forward;
                        // such a dot instead makes it turn right in place, counting +1.
                        if (check.owner != owner
                                || check.state != 0) {
                            change = 1;
                        } else {
                            searchDirection = searchDirection.turnRight();
                            change = 0;
                            angle++;
                        }
                        previous = next;
                    }
                } else {
                    break;
                }
            } else {
                // Nothing of the owner's on the left: turn left, count -1 and step that way.
                searchDirection = searchDirection.turnLeft();
                angle--;
                change = 1;
            }

            if (change == 1)
                tracer = board.getNeighbor(tracer, searchDirection);

            if (tracer == last && searchDirection == startDirection) {
                closed = true;
                break;
            }
        }

        // Only a walk that came back to its start with the start heading, and made at least as
        // many right turns as left, yields the path.
        if (closed && angle >= 0) {
            return path;
        }

        return null;
    }
}
