package pl.wp.kropki.chains;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import pl.wp.kropki.board.Colour;
import pl.wp.kropki.board.Direction;
import pl.wp.kropki.board.Dot;
import pl.wp.kropki.board.OverlayBoard;

/**
 * Finds chains around a dot. The lists are reused fields, so one instance serves one caller at a
 * time, and each returned list is cleared by the next call.
 */
public final class ChainFinder {

	boolean pending = false;
	private ArrayList result = new ArrayList();
	private Set visited = new HashSet();
	private ArrayList currentChain = new ArrayList();
	private ArrayList dots = new ArrayList(4);
	private ArrayList directions = new ArrayList(4);

	public final ArrayList findChains(OverlayBoard board, Dot dot) {
		int count = 0;
		boolean sameColourFound = false;
		int i;
		ArrayList dp = this.dots;
		ArrayList dirs = this.directions;
		dp.clear();
		dirs.clear();
		ScanState scanState = ScanState.IDLE;

		Dot seed;
		Direction test0;

		Direction[] dir = Direction.getDirections();

		// Records one start per run of other-colour cardinal neighbours. A same-colour neighbour
		// ends the run, so a later gap gives another start.
		for (i = 0; i < dir.length; i++) {

			seed = board.neighbour(dot, test0 = dir[i]);

			if (seed != null) {

				if (seed.getColour() == dot.getColour()) {
					scanState = ScanState.DOT;
					sameColourFound = true;
				} else if (test0.isCardinal()
						&& ScanState.SPACE != scanState) {
					scanState = ScanState.SPACE;
					dp.add(seed);
					dirs.add(test0.turnLeft());
					count++;
				}

			}

		}

		// With no same-colour neighbour nothing is walked and the result stays empty.
		if (!sameColourFound) {
			dp.clear();
			dirs.clear();
			count = 0;
		}
		result.clear();
		if (count != 0) {
			visited.clear();

			for (i = 0; i < count; i++) {
				seed = (Dot) dp.get(i);

				if (visited.contains(seed))
					continue;

				final ArrayList chainResult;

				test0 = (Direction) dirs.get(i);

				final Set theVisited = visited;

				final ArrayList theStart = dp;

				if (!dot.getStatus().isSurrounded()) {

					currentChain.clear();

					final Colour theColour = dot.getColour();
					Dot rotateTest;
					Dot rankCandidate = null;
					Dot current = seed;
					Direction currentDirection;
					int currentRank = 0;
					// true when the walk runs off the board or into an empty dot
					boolean free0;

					// walk around the area until the start position and direction come back
					for (currentDirection = test0;;) {

						// Other starts met on this walk border the same area, so the outer loop
						// skips them.
						if (seed != current && theStart.contains(current))
							theVisited.add(current);

						rotateTest = board.neighbour(current,
								currentDirection.turnLeft());

						if (rotateTest == null) {
							free0 = true;
							break;
						}

						boolean freeProgress;

						if (rotateTest.getColour() == theColour) {
							if (rotateTest.getStatus().isSurrounded()) {
								free0 = true;
								break;
							}
							if (rankCandidate != rotateTest)
								currentChain.add(rotateTest);
							else
								rotateTest = rankCandidate;

							rankCandidate = rotateTest;
							Dot contTest = board.neighbour(current,
									currentDirection);

							if (contTest == null) {
								free0 = true;
								break;
							}

							if (contTest.getColour() == theColour
									&& !contTest.getStatus().isSurrounded()) {
								currentDirection = currentDirection
										.turnRight();

								// currentRank counts right turns minus left turns.
								currentRank++;

								freeProgress = false;
							} else
								freeProgress = true;

						} else {
							currentDirection = currentDirection
									.turnLeft();

							currentRank--;

							freeProgress = true;

						}
						if (freeProgress)
							current = board.neighbour(current, currentDirection);

						if (current != seed || currentDirection != test0)
							continue;

						free0 = false;
						break;
					}

					// Keep only a walk that came back to its start with no net left turning.
					if (!free0 && currentRank >= 0)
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
