/*
 * Exposes the one-player game's board through Grid: sizes are the board's last indices plus one,
 * and getDot maps 1-based (x, y) to dots[x-1][y-1], so Grid (1, 1) is the array's first dot.
 */
package pl.wp.kropki;

import java.util.Collection;

import pl.wp.kropki.board.Dot;
import pl.wp.kropki.board.Grid;

final class BoardModelAdapter implements Grid {

	final GameActivityOnePlayer game;

	BoardModelAdapter(final GameActivityOnePlayer game) {
		this.game = game;
	}

	@Override
	public final int getWidth() {
		return game.board.maxX + 1;
	}

	@Override
	public final int getHeight() {
		return game.board.maxY + 1;
	}

	@Override
	public final Collection getAvailable() {
		return null;
	}

	@Override
	public final Dot getDot(final int x, final int y) {
		return game.board.dots[x - 1][y - 1];
	}

}

// class BoardModelAdapter
