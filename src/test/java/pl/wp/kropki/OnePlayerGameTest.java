/*
 * Plays the one-player game from its menu to its statistics. Player1MenuActivity keeps the chosen
 * board and level and passes them on in the game intent. A tap places the user's blue dot, and the
 * game's SearchEngine then runs while compIsThinking is set and progressBar is visible. The red
 * answer is read back from tempDots[2]. The tests wait with awaitComputer, and one test swaps in a
 * stub engine that blocks until aborted, to reach the game's time limit.
 */
package pl.wp.kropki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.wp.kropki.GameTestSupport.awaitComputer;
import static pl.wp.kropki.GameTestSupport.owner;
import static pl.wp.kropki.GameTestSupport.start;
import static pl.wp.kropki.GameTestSupport.tap;
import static pl.wp.kropki.GameTestSupport.tapWord;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.wp.kropki.board.Colour;
import pl.wp.kropki.board.Grid;
import pl.wp.kropki.board.StoredDot;
import pl.wp.kropki.free.R;
import pl.wp.kropki.search.DeepSearcher;
import pl.wp.kropki.search.Move;
import pl.wp.kropki.search.SearchEngine;

/** The one-player game against the computer, as a user plays it. */
@RunWith(RobolectricTestRunner.class)
public class OnePlayerGameTest {

	@Test
	public void chosenBoardAndLevelAreKeptAndPlayed() {
		Player1MenuActivity menu = Robolectric.setupActivity(Player1MenuActivity.class);
		// tapWord returns the label it tapped. Tapping the label over an image selects that board
		// or level, just as tapping the image would.
		assertEquals("A6", tapWord(menu, R.id.player1IMGBoardA6));
		assertEquals("A4", tapWord(menu, R.id.player1IMGBoardA4));
		assertEquals("1", tapWord(menu, R.id.lev1IMG));
		assertEquals("2", tapWord(menu, R.id.lev2IMG));
		assertTrue(menu.findViewById(R.id.lev2IMG).isSelected());
		assertEquals("A5", tapWord(menu, R.id.player1IMGBoardA5));
		assertEquals("3", tapWord(menu, R.id.lev3IMG));
		// A new menu must restore the last choices, A5 and level 3, so they are stored between
		// starts.
		menu = Robolectric.setupActivity(Player1MenuActivity.class);
		assertTrue(menu.findViewById(R.id.player1IMGBoardA5).isSelected());
		assertFalse(menu.findViewById(R.id.player1IMGBoardA6).isSelected());
		assertTrue(menu.findViewById(R.id.lev3IMG).isSelected());
		assertFalse(menu.findViewById(R.id.lev1IMG).isSelected());
		menu.findViewById(R.id.player1TVPlay).performClick();
		final Intent intent = shadowOf(menu).getNextStartedActivity();
		final GameActivityOnePlayer game = Robolectric.buildActivity(GameActivityOnePlayer.class, intent).setup().get();
		// Board A5 has 30 columns, and level 3 uses DeepSearcher.
		assertEquals(30, game.board.getDots().length);
		assertTrue(game.searchEngine instanceof DeepSearcher);
	}

	@Test
	public void computerAnswersWithRedDotAfterShowingProgress() throws Exception {
		final GameActivityOnePlayer game = start(GameActivityOnePlayer.class, 0, 1).get();
		// Board A6, level 1. The blue dot is placed at once and the turn passes to red while the
		// search runs.
		tap(game, 10, 10);
		assertEquals(1, owner(game, 10, 10));
		assertTrue(game.compIsThinking);
		assertEquals(2, game.currentPlayer);
		assertEquals(View.VISIBLE, game.progressBar.getVisibility());
		// A tap while the computer is thinking places nothing.
		tap(game, 3, 3);
		assertEquals(0, owner(game, 3, 3));

		// The reply takes at least 500 ms of real time, even at level 1.
		assertTrue(awaitComputer(game, 20000) >= 500);
		assertFalse(game.compIsThinking);
		assertEquals(View.GONE, game.progressBar.getVisibility());
		assertEquals(1, game.currentPlayer);
		final StoredDot red = game.tempDots[2];
		assertEquals(2, red.owner);
		// Red answers next to the blue dot, within one crossing on each axis.
		assertTrue(Math.abs(red.x - 10) <= 1 && Math.abs(red.y - 10) <= 1);
		// Both counts together are 2, one dot for each side.
		assertEquals(2, game.playerDotsCount[2]  + game.playerDotsCount[1]);
	}

	@Test
	public void undoTakesBackBothDotsOrCancelsTheSearch() throws Exception {
		final GameActivityOnePlayer game = start(GameActivityOnePlayer.class, 0, 2).get();
		tap(game, 10, 10);
		awaitComputer(game, 20000);
		final StoredDot red = game.tempDots[2];
		// Undo after the computer has answered takes back both the red and the blue dot.
		game.undoMove();
		assertEquals(0, owner(game, 10, 10));
		assertEquals(0, red.owner);

		tap(game, 12, 12);
		// Undo during the search cancels it. Once the search stops, the blue dot is gone, no red
		// dot is recorded, it is blue's turn and pass is enabled.
		game.undoMove();
		awaitComputer(game, 20000);
		assertEquals(0, owner(game, 12, 12));
		assertNull(game.tempDots[2]);
		assertEquals(1, game.currentPlayer);
		assertFalse(game.passDisabled);
	}

	@Test
	public void passLetsTheComputerMove() throws Exception {
		final GameActivityOnePlayer game = start(GameActivityOnePlayer.class, 0, 1).get();
		tap(game, 10, 10);
		awaitComputer(game, 20000);
		// passTurn hands the move to the computer, which places a second red dot while blue still
		// has one.
		game.passTurn();
		assertTrue(game.compIsThinking);
		awaitComputer(game, 20000);
		assertEquals(2, game.playerDotsCount[2]);
		assertEquals(1, game.currentPlayer);
	}

	@Test
	public void searchStillRunningAfterTenSecondsIsAbortedAndItsMovePlayed() throws Exception {
		final GameActivityOnePlayer game = start(GameActivityOnePlayer.class, 0, 3).get();
		final CountDownLatch aborted = new CountDownLatch(1);
		// The stub's search waits up to 30 s for abort to release the latch, then returns (5,5).
		// The engine counts crossings from 1, so that move lands in the game's array at [4][4].
		game.searchEngine = new SearchEngine() {
			@Override
			public Move search(Grid board, Colour player) {
				try {
					aborted.await(30, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
				return new Move(player, 5, 5);
			}

			@Override
			public void abort() {
				aborted.countDown();
			}
		};
		tap(game, 10, 10);
		final long waited = awaitComputer(game, 25000);
		// The game aborts a search still running after about ten seconds and then plays the move
		// that search returns. The window allows for the 20 ms polling.
		assertTrue("waited " + waited, waited >= 9500 && waited < 20000);
		assertEquals(2, owner(game, 4, 4));
		assertEquals(1, game.currentPlayer);
	}

	@Test
	public void gameEndIsCountedForBoardAndLevelAndShownInStatistics() throws Exception {
		final GameActivityOnePlayer game = start(GameActivityOnePlayer.class, 1, 2).get();
		tap(game, 10, 10);
		awaitComputer(game, 20000);
		// Back starts a question for a result, and answering RESULT_OK ends the game. With one dot
		// each and no capture, the game is a draw, counted for board 1 (A5) at level 2 and as one
		// one-player game.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivity(), Activity.RESULT_OK, null);
		assertEquals(game.getString(R.string.game_draw), shadowOf(game).getNextStartedActivity().getStringExtra("title"));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(game).getInt(StatisticsActivity.twoPlayerA5L2DrawsKey, 0));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(game).getInt(StatisticsActivity.onePlayerGamesKey, 0));

		// After this single draw, stats1playerTPerc2 reads 0%, and stats1playerTPerc1, with no
		// games counted, reads a dash.
		final StatisticsActivity stats = Robolectric.setupActivity(StatisticsActivity.class);
		assertEquals("0%", ((TextView) stats.findViewById(R.id.stats1playerTPerc2)).getText().toString());
		assertEquals("-", ((TextView) stats.findViewById(R.id.stats1playerTPerc1)).getText().toString());
	}
}
