/*
 * Finds the closed chains of same-coloured dots that could enclose the space around one dot.
 * findChains first scans the dot's neighbours to pick start cells, then from each start walks the
 * edge of the region, keeping the dot's colour on its left and collecting the bordering dots. Only
 * walks that come back to their start position and direction are kept, and only when the net
 * turning is not to the left. All working lists are fields reused between calls, so the returned
 * list is overwritten by the next call.
 */
package pl.wp.kropki.chains;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import pl.wp.kropki.board.Colour;
import pl.wp.kropki.board.Direction;
import pl.wp.kropki.board.Dot;
import pl.wp.kropki.board.OverlayBoard;

public final class ChainFinder {

	/**
	 * Holds the accepted chains; it is the list that findChains returns, cleared at the start of
	 * each call.
	 */
	private ArrayList result = new ArrayList();
	/**
	 * Start cells reached during an earlier walk, so their edge is not traced twice.
	 */
	private Set visited = new HashSet();
	private ArrayList currentChain = new ArrayList();
	private ArrayList starts = new ArrayList(4);
	private ArrayList startDirections = new ArrayList(4);

	/**
	 * Returns an empty list if the dot has no same-coloured neighbour, if no cardinal start is
	 * found, or if the dot is surrounded.
	 */
	public final ArrayList findChains(OverlayBoard board, Dot dot) {
		int count = 0;
		boolean sameColourFound = false;
		int i;
		starts.clear();
		startDirections.clear();
		ScanState scanState = ScanState.IDLE;

		Dot seed;
		Direction direction;

		Direction[] dir = Direction.getDirections();

		for (i = 0; i < dir.length; i++) {

			seed = board.neighbour(dot, direction = dir[i]);

			if (seed != null) {

				// A same-coloured neighbour ends a run of other cells, so the next cardinal cell
				// that is not the dot's colour opens a new start; within one run only the first
				// such cell is recorded.
				if (seed.getColour() == dot.getColour()) {
					scanState = ScanState.DOT;
					sameColourFound = true;
				} else if (direction.isCardinal()
						&& ScanState.SPACE != scanState) {
					scanState = ScanState.SPACE;
					starts.add(seed);
					// Turning left sets the walk so that the dot side lies on its left.
					startDirections.add(direction.turnLeft());
					count++;
				}

			}

		}

		if (!sameColourFound) {
			starts.clear();
			startDirections.clear();
			count = 0;
		}
		result.clear();
		if (count != 0) {
			visited.clear();

			for (i = 0; i < count; i++) {
				seed = (Dot) starts.get(i);

				if (visited.contains(seed))
					continue;

				final ArrayList chainResult;

				direction = (Direction) startDirections.get(i);

				if (!dot.getStatus().isSurrounded()) {

					currentChain.clear();

					final Colour colour = dot.getColour();
					Dot left;
					Dot previous = null;
					Dot current = seed;
					Direction currentDirection;
					int angle = 0;
					// true when the walk runs off the board or into a surrounded dot
					boolean open;

					// walk around the area until the start position and direction come back
					for (currentDirection = direction;;) {

						// Reaching another start means that start lies on the same edge, so the
						// outer loop skips it.
						if (seed != current && starts.contains(current))
							visited.add(current);

						left = board.neighbour(current,
								currentDirection.turnLeft());

						if (left == null) {
							open = true;
							break;
						}

						boolean freeProgress;

						if (left.getColour() == colour) {
							if (left.getStatus().isSurrounded()) {
								open = true;
								break;
							}
							// Adding a dot only when it differs from the one just added stops
							// repeats while the walk turns on the spot.
							if (previous != left)
								currentChain.add(left);
							else
								left = previous;

							previous = left;
							Dot ahead = board.neighbour(current,
									currentDirection);

							if (ahead == null) {
								open = true;
								break;
							}

							// A free dot ahead blocks the way, so the walk turns right in place
							// without moving.
							if (ahead.getColour() == colour
									&& !ahead.getStatus().isSurrounded()) {
								currentDirection = currentDirection
										.turnRight();

								// angle counts right turns minus left turns.
								angle++;

								freeProgress = false;
							} else
								freeProgress = true;

						} else {
							// No own dot on the left means the edge bends, so the walk turns left
							// and steps into that cell, which was already checked to be on the
							// board.
							currentDirection = currentDirection
									.turnLeft();

							angle--;

							freeProgress = true;

						}
						if (freeProgress)
							current = board.neighbour(current, currentDirection);

						if (current != seed || currentDirection != direction)
							continue;

						open = false;
						break;
					}

					// A loop that turns right four times and never left ends with angle 4 and is
					// kept; the same loop walked with four left turns ends at -4 and is dropped.
					if (!open && angle >= 0)
						chainResult = new ArrayList(currentChain);
					else
						chainResult = null;

				} else
					chainResult = null;

				if (chainResult != null && !chainResult.isEmpty())
					result.add(chainResult);

			}

			return result;
		} else
			return result;

	}

}
