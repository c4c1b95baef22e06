package pl.wp.kropki;

/**
 * Performs the turn-timeout abort on the UI thread.
 */
final class AbortTurnRunnable implements Runnable {

	final TurnTimerTask task;

	AbortTurnRunnable(final TurnTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Stops the engine only if it is still computing the move the timer was started for
		synchronized (GameActivityOnePlayer.lock) {
			// A stale timer from an earlier move, or a search that already finished, leaves the
			// engine alone.
			if (task.turnId == task.game.turnCounter && task.game.compIsThinking)
				task.game.searchEngine.abort();
		}
	}
}

// class AbortTurnRunnable
