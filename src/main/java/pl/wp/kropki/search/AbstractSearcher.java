/*
 * Picks a move by depth-limited alpha-beta search over the grid, using pattern matches to order
 * and bias root moves. search resets per-level node counters and starts alphaBeta at the
 * subclass's depth. At the root, each free dot is weighted by the heaviest pattern matching around
 * it and moves are tried best first. The root move is carried down, so the leaf returns its
 * coordinates with the accumulated score.
 */
package pl.wp.kropki.search;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.wp.kropki.pattern.Pattern;
import pl.wp.kropki.pattern.PatternRepository;
import pl.wp.kropki.board.Colour;
import pl.wp.kropki.board.Dot;
import pl.wp.kropki.board.Grid;
import pl.wp.kropki.board.OverlayBoard;

/**
 * Przeszukiwacz drzew gry oparty o metodę alpha-beta.
 */
public abstract class AbstractSearcher implements SearchEngine {

    /**
     * Node counts indexed by remaining depth; search grows the array when the depth exceeds three.
     */
    private int[] nodeCounts = new int[3];

    private StringBuilder log = new StringBuilder();
    /**
     * Written by abort, possibly from another thread, and checked only at the last level.
     */
    private volatile boolean aborted;
    /**
     * A single reader is rebound before each matchWeight call, so each bind must come right before
     * its match.
     */
    private BoardCellReader evaluator = new BoardCellReader();

    /**
     * Patterns are visited in TreeSet order, highest weight first, so the first match is the
     * heaviest; no match gives 0.
     */
    private float matchWeight(BoardCellReader reader) {
        PatternRepository repo = getRepository();
        Pattern found = null;
        for (Iterator iterator = repo.patterns.iterator(); iterator.hasNext();) {
            Pattern pattern = (Pattern) iterator.next();
            if (pattern.matches(reader)) {
                found = pattern;
                break;
            }
        }

        if (found != null) {
            return found.getWeight();
        } else {
            return 0f;
        }
    }

    private Move alphaBeta(Grid grid, Colour player, boolean maximizingPlayer, int depth, float score,
                           Move currentMove, Move alpha, Move beta) {
        // Depth counts down on entry, so a leaf is reached when it drops below zero, when no dots
        // are free, or at the last level after abort; a leaf with no move made returns an unscored
        // Move.
        depth--;
        if (depth < 0 || grid.getAvailable().isEmpty() || (depth == 0 && aborted)) {
            return currentMove != null ? new Move(currentMove, score) : new Move(player);
        }
        Move result = new Move(player);
        OverlayBoard overlay;
        Collection moves;
        overlay = new OverlayBoard(grid);
        if (depth == 0) {
            overlay.stopTracking();
        }
        moves = grid.getAvailable();
        // currentMove is null only at the root, where moves are sorted by pattern weight so strong
        // candidates come first and more branches are cut.
        if (currentMove == null) {
            ScoredMove[] scoredMoves = new ScoredMove[moves.size()];
            int i = 0;
            Dot dot;
            for (Iterator iterator = moves.iterator(); iterator.hasNext(); scoredMoves[i++] =
                    new ScoredMove(dot, matchWeight(evaluator))) {
                dot = (Dot) iterator.next();
                evaluator.bind(overlay, dot.getX(), dot.getY(), player);
            }

            Arrays.sort(scoredMoves);
            List sortedMoveList = new ArrayList(scoredMoves.length);
            int count = scoredMoves.length;
            int index = 0;
            while (index < count) {
                ScoredMove scoredMove = scoredMoves[index];
                sortedMoveList.add(scoredMove.getMove());
                index++;
            }
            moves = sortedMoveList;
        }
        Iterator it = moves.iterator();
        while (it.hasNext()) {
            Dot dot = (Dot) it.next();
            int x = dot.getX();
            int y = dot.getY();
            overlay.reset();
            float localBenefit = 0.0f;
            if (currentMove == null) {
                evaluator.bind(overlay, x, y, player);
                localBenefit = matchWeight(evaluator) * 0.9F;
            }
            // At the root, maximizing, with a weight of 1.0 matched and placeDot returning 2, the
            // score goes from 0 to 0 + (0.9 + 2) = 2.9; at a minimizing level the gain is
            // subtracted.
            float moveScore = score + (maximizingPlayer ? 1 : -1) * (localBenefit + overlay.placeDot(x, y, player));
            nodeCounts[depth]++;
            Move nextMove = currentMove != null ? currentMove : new Move(player, x, y);
            Move newMove =
                    alphaBeta(overlay, player.opponent(), !maximizingPlayer, depth, moveScore, nextMove, alpha, beta);
            if (maximizingPlayer) {
                result.maxWith(newMove);
            } else {
                result.minWith(newMove);
            }
            // Once alpha reaches beta, the remaining siblings cannot change the result, so the
            // bound is returned at once.
            if (maximizingPlayer) {
                alpha = alpha.maxOf(newMove);
                if (alpha.compareScore(beta) >= 0) {
                    return beta;
                }
                continue;
            }
            beta = beta.minOf(newMove);
            if (alpha.compareScore(beta) >= 0) {
                return alpha;
            }
        }

        return result;
    }

    @Override
    public final Move search(Grid board, Colour player) {
        int searchDepth = getDepth();
        aborted = false;
        // The array keeps at least three slots and is zeroed before each search.
        if (searchDepth > nodeCounts.length) {
            nodeCounts = new int[searchDepth];
        }
        for (int i = nodeCounts.length - 1; i >= 0; i--) {
            nodeCounts[i] = 0;
        }
        Move bestMove =
                alphaBeta(board, player, true, searchDepth, 0.0F, null, new Move(player), new Move(player));
        // The log lists counts from the deepest index down, as c[2]=.. c[1]=.. c[0]=.. total = n.
        log.delete(0, log.length());
        int sum = 0;
        for (int i = nodeCounts.length - 1; i >= 0; i--) {
            sum += nodeCounts[i];
            log.append("c[").append(i).append("]=").append(nodeCounts[i]).append(" ");
        }

        log.append(" total = ").append(sum);
        return bestMove;
    }

    @Override
    public final void abort() {
        aborted = true;
    }

    protected abstract PatternRepository getRepository();

    protected abstract int getDepth();
}
