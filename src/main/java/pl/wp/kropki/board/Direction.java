/*
 * Eight compass steps with x growing east and y growing south. Index order runs clockwise from N,
 * so turning is index arithmetic modulo eight.
 */
package pl.wp.kropki.board;

public enum Direction {

	N(0, -1, 0), NE(1, -1, 1), E(1, 0, 2), SE(1, 1, 3), S(0, 1, 4), SW(-1, 1,
			5), W(-1, 0, 6), NW(-1, -1, 7);

	private static final Direction[] ALL = values();
	private final int dx, dy, index;

	Direction(int dx, int dy, int index) {
		this.dx = dx;
		this.dy = dy;
		this.index = index;
	}

	public static Direction[] getDirections() {
		return ALL;
	}

	final private Direction rotate(final int steps) {
		// Adding the length keeps negative steps in range: N.turnLeft() gives (0 - 2 + 8) % 8 = 6,
		// which is W.
		return ALL[(index + steps + ALL.length) % ALL.length];
	}

	final public Direction turnRight() {
		return rotate(2);
	}

	final public Direction turnLeft() {
		return rotate(-2);
	}

	final public boolean isCardinal() {
		return (index & 1) == 0;
	}

	final public int getDx() {
		return dx;
	}

	final public int getDy() {
		return dy;
	}
}
