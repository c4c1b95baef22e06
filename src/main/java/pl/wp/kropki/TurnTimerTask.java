/*
 * Remembers the turn it was created in and, when fired, posts an AbortTurnRunnable to the UI
 * thread, which checks that turn.
 */
package pl.wp.kropki;

import java.util.TimerTask;

final class TurnTimerTask extends TimerTask {

	final GameActivityOnePlayer game;
	int turnId;

	TurnTimerTask(GameActivityOnePlayer game) {
		this.game = game;
		turnId = game.turnCounter;
	}

	@Override
	public final void run() {
		game.runOnUiThread(new AbortTurnRunnable(this));
	}
}

// class TurnTimerTask
