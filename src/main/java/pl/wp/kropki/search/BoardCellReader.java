/*
 * Adapts an OverlayBoard to CellSource by reading cells relative to a bound point, from the given
 * player's side.
 */
package pl.wp.kropki.search;

import pl.wp.kropki.pattern.CellMark;
import pl.wp.kropki.pattern.CellSource;
import pl.wp.kropki.board.Colour;
import pl.wp.kropki.board.Dot;
import pl.wp.kropki.board.OverlayBoard;

public final class BoardCellReader implements CellSource {
	
	private OverlayBoard board;
	private int x = 0, y = 0;
	private Colour player;

	protected BoardCellReader() {
	}
	
	public final void bind(OverlayBoard board, int x, int y, Colour player) {
		this.board = board;
		this.x = x;
		this.y = y;
		this.player = player;
	}

	@Override
	public final CellMark cellAt(int dx, int dy) {
		// Null means off the board; a colour that is neither the player's nor an opponent's reads
		// as EMPTY.
		Dot dot = board.getDotInBounds(x + dx, y + dy);
		if (dot == null) {
			return null;
		}
		Colour colour = dot.getColour();
		if (colour == player) {
			return CellMark.MINE;
		}
		return colour.isOpponentOf(player) ? CellMark.ENEMY : CellMark.EMPTY;
	}
}
