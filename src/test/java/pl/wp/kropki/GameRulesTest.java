/*
 * Exercises the capture, undo and game-end rules through the real game activities, and once
 * through the engine's OverlayBoard directly. The activity tests share GameTestSupport: start
 * builds a game for a board and level, tap and play place dots by crossing, and score and owner
 * read the results back. The one-player tests wait for the computer with awaitComputer. Results
 * are counted in the default SharedPreferences under StatisticsActivity's keys.
 */
package pl.wp.kropki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.wp.kropki.GameTestSupport.awaitComputer;
import static pl.wp.kropki.GameTestSupport.owner;
import static pl.wp.kropki.GameTestSupport.play;
import static pl.wp.kropki.GameTestSupport.score;
import static pl.wp.kropki.GameTestSupport.start;
import static pl.wp.kropki.GameTestSupport.tap;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.wp.kropki.board.Colour;
import pl.wp.kropki.board.Dot;
import pl.wp.kropki.board.Grid;
import pl.wp.kropki.board.OverlayBoard;
import pl.wp.kropki.board.StoredDot;
import pl.wp.kropki.free.R;

/** The rules the games rest on: loops capture, undo gives a capture back, a full board ends. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	/** Red closes a loop around two blue dots: both are taken, the blue pair is confirmed later. */
	@Test
	public void loopAroundTwoDotsCapturesBothAndUndoGivesThemBack() {
		final GameActivity game = start(GameActivity.class, 0, 0).get();
		// Moves alternate, with blue (player 1) first. Red rings blue (10,10) and (11,10) with
		// (10,9), (11,9), (12,10), (11,11) and (10,11), and closes the loop with (9,10) as the
		// twelfth move. Blue's (5,5), (5,7), (6,6) and (6,8) are played away from the fight.
		play(game, new int[][] { { 10, 10 }, { 10, 9 }, { 11, 10 }, { 11, 9 }, { 5, 5 }, { 12, 10 }, { 5, 7 },
				{ 11, 11 }, { 6, 6 }, { 10, 11 }, { 6, 8 }, { 9, 10 } });
		assertEquals("0  :  2", score(game));
		// A captured dot keeps its owner, but its state turns nonzero.
		assertTrue(game.board.getDots()[10][10].state != 0 && game.board.getDots()[11][10].state != 0);
		// Undo takes back only red's closing dot (9,10). The score and the taken dot's state drop
		// to 0, and it is red's turn (player 2) again.
		game.undoMove();
		assertEquals("0  :  0", score(game));
		assertEquals(0, game.board.getDots()[11][10].state);
		assertEquals(0, owner(game, 9, 10));
		assertEquals(2, game.currentPlayer);

		// Red replays (9,10) and the capture returns. After one more blue move and one more red
		// move, the taken dot's state reads 1.
		tap(game, 9, 10);
		tap(game, 14, 14);
		tap(game, 14, 5);
		assertEquals("0  :  2", score(game));
		assertEquals(1, game.board.getDots()[11][10].state);
	}

	/** The engine's board (OverlayBoard with ChainFinder) sees the capture the screen makes. */
	@Test
	public void engineBoardCapturesWhatTheScreenCaptures() {
		// The Grid below is 1-based, because getDot subtracts 1. So dots[x][y] is crossing (x+1,
		// y+1); for example, dots[4][4] is (5,5).
		final StoredDot[][] dots = new StoredDot[9][9];
		for (byte x = 0; x < 9; x++) {
			for (byte y = 0; y < 9; y++) {
				dots[x][y] = new StoredDot(x, y);
			}
		}
		final Grid grid = new Grid() {
			public int getWidth() { return 9; }
			public int getHeight() { return 9; }
			public Collection getAvailable() { return null; }
			public Dot getDot(int x, int y) { return dots[x - 1][y - 1]; }
		};
		dots[4][4].owner = 1;
		dots[4][3].owner = 2;
		dots[3][4].owner = 2;
		dots[5][4].owner = 2;
		final OverlayBoard board = new OverlayBoard(grid);
		// placeDot returns the number of dots captured. A lone red dot at (2,2) takes none. Red
		// (5,6) completes the ring (5,4), (4,5), (6,5), (5,6) around blue (5,5) and takes one.
		assertEquals(0, board.placeDot(2, 2, Colour.RED));
		assertEquals(1, board.placeDot(5, 6, Colour.RED));
		assertTrue(board.getDot(5, 5).getStatus().isSurrounded());
		// A surrounded dot is no longer offered among the available crossings.
		assertFalse(board.getAvailable().contains(board.getDot(5, 5)));

		// One red dot at (4,8) closes two loops at once, around blue (3,8) and around blue (5,8).
		for (int[] red : new int[][] { { 3, 7 }, { 2, 8 }, { 3, 9 }, { 5, 7 }, { 6, 8 }, { 5, 9 } }) {
			// Converts each 1-based crossing to the 0-based array.
			dots[red[0] - 1][red[1] - 1].owner = 2;
		}
		// dots[2][7] and dots[4][7] are blue (3,8) and (5,8). Red (4,8) belongs to both rings, so
		// this one placement returns 2.
		dots[2][7].owner = 1;
		dots[4][7].owner = 1;
		assertEquals(2, board.placeDot(4, 8, Colour.RED));
		assertTrue(board.getDot(3, 8).getStatus().isSurrounded());
		assertTrue(board.getDot(5, 8).getStatus().isSurrounded());
	}

	/** The computer's dot on the last free crossing ends the game as a full board does. */
	@Test
	public void computerFillingTheBoardEndsTheGame() throws Exception {
		final GameActivityOnePlayer game = start(GameActivityOnePlayer.class, 0, 1).get();
		// Fills every crossing, with rows alternating owner by the parity of y (y%2+1). The two
		// crossings freed next are the only empty ones.
		for (StoredDot[] column : game.board.getDots()) {
			for (StoredDot dot : column) {
				dot.owner = (byte) (dot.y % 2 + 1);
			}
		}
		game.board.getDots()[10][10].owner = 0;
		game.board.getDots()[11][10].owner = 0;
		// Blue takes (10,10), which leaves the computer only (11,10).
		tap(game, 10, 10);
		awaitComputer(game, 20000);
		assertEquals(2, owner(game, 11, 10));
		// The end of the game opens a dialog titled with the draw text. The draw is counted under
		// the key for board 0, level 1, as the game was started.
		assertEquals(game.getString(R.string.game_draw), shadowOf(game).getNextStartedActivity().getStringExtra("title"));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(game).getInt(StatisticsActivity.twoPlayerA6L1DrawsKey, 0));
	}

	/** Each board (0 A6, 1 A5, 2 A4) and level counts its wins and losses under the keys the screen reads. */
	@Test
	public void resultsAreCountedPerBoardAndLevel() {
		// Rows are the board index and columns are the level minus one.
		final String[][] wins = {
				{ StatisticsActivity.twoPlayerA6L1WinsKey, StatisticsActivity.twoPlayerA6L2WinsKey, StatisticsActivity.twoPlayerA6L3WinsKey },
				{ StatisticsActivity.twoPlayerA5L1WinsKey, StatisticsActivity.twoPlayerA5L2WinsKey, StatisticsActivity.twoPlayerA5L3WinsKey },
				{ StatisticsActivity.twoPlayerA4L1WinsKey, StatisticsActivity.twoPlayerA4L2WinsKey, StatisticsActivity.twoPlayerA4L3WinsKey } };
		final String[][] loses = {
				{ StatisticsActivity.twoPlayerA6L1LosesKey, StatisticsActivity.twoPlayerA6L2LosesKey, StatisticsActivity.twoPlayerA6L3LosesKey },
				{ StatisticsActivity.twoPlayerA5L1LosesKey, StatisticsActivity.twoPlayerA5L2LosesKey, StatisticsActivity.twoPlayerA5L3LosesKey },
				{ StatisticsActivity.twoPlayerA4L1LosesKey, StatisticsActivity.twoPlayerA4L2LosesKey, StatisticsActivity.twoPlayerA4L3LosesKey } };
		for (int board = 0; board < 3; board++) {
			for (int level = 1; level <= 3; level++) {
				final GameActivityOnePlayer game = start(GameActivityOnePlayer.class, board, level).get();
				// The argument is the winning player. Player 1 is counted as a win and player 2 as
				// a loss, so each key should read 1 win and 2 losses.
				game.recordGameEnd(1);
				game.recordGameEnd(2);
				game.recordGameEnd(2);
				final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(game);
				assertEquals(wins[board][level - 1], 1, prefs.getInt(wins[board][level - 1], 0));
				assertEquals(loses[board][level - 1], 2, prefs.getInt(loses[board][level - 1], 0));
			}
		}
		// Nine board-and-level pairs times three recorded ends give 27 one-player games. Starting
		// a two-player game to read the preferences does not add to that count.
		assertEquals(27, PreferenceManager.getDefaultSharedPreferences(start(GameActivity.class, 0, 0).get())
				.getInt(StatisticsActivity.onePlayerGamesKey, 0));
	}
}
