/*
 * Runs one computer turn: onPreExecute marks the computer as thinking and blocks passing;
 * doInBackground searches for a RED move on an OverlayBoard built from the game's grid;
 * onPostExecute places it, or clears the turn if an abort was requested, then ends the game on a
 * full board or returns the turn to player 1.
 */
package pl.wp.kropki;

import android.os.AsyncTask;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;

import pl.wp.kropki.search.Move;
import pl.wp.kropki.free.R;
import pl.wp.kropki.board.Colour;
import pl.wp.kropki.board.OverlayBoard;

final class MoveTask extends AsyncTask {

	final GameActivityOnePlayer game;
	private Move move = null;
	private long startTime;

	MoveTask(final GameActivityOnePlayer game) {
		this.game = game;
	}

	private Void computeMove() {
		move = null;
		// Searches on an OverlayBoard built from grid.
		move = game.searchEngine.search(new OverlayBoard(game.grid), Colour.RED);

		// Let the computer "think" for at least half a second
		try {
			long currentTime = System.currentTimeMillis();
			// Pads the turn to 500 ms counted from onPreExecute: a search taking 120 ms sleeps
			// another 380 ms; a slower one doesn't sleep.
			if (currentTime - startTime < 500) {
				Thread.sleep(500 - (currentTime - startTime));
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return computeMove();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		game.compIsThinking = false;
		if (game.abortRequested) {
			game.clearPlayer1Turn();
		} else {
			// The search gives 1-based coordinates and placeComputerDot takes 0-based ones, so
			// move (3, 5) lands at (2, 4); a null move places nothing.
			if (move != null)
				game.placeComputerDot(move.getX() - 1, move.getY() - 1);
		}
		game.progressBar.setVisibility(View.GONE);
		game.turnTimer.cancel();
		if (!game.board.hasEmptyCell()) {
			EasyTracker.getTracker()
					.sendEvent(game.getString(R.string.ga_cat_game),
							game.getString(R.string.ga_act_end_game),
							game.getString(R.string.ga_label_game_end_full_board),
							0L);
			game.showGameResult();
		} else {
			game.selectPlayer1();
			game.passDisabled = false;
		}
	}

	@Override
	protected final void onPreExecute() {
		game.selectPlayer2();
		startTime = System.currentTimeMillis();
		game.compIsThinking = true;
		game.passDisabled = true;
		game.progressBar.setVisibility(View.VISIBLE);
	}
}

// class MoveTask
