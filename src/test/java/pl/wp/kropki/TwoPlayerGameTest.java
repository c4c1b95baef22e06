/*
 * Drives the two-player game through its activities, taps and menu the way a user would.
 * GameTestSupport starts games, taps grid points, replays the BLUE_CAPTURES moves and reads dot
 * owners and the score. The tests cover the board choice carried from Players2MenuActivity into
 * GameActivity, turn passing and refused moves, the confirm-by-second-tap mode, capture and undo,
 * the end-of-game screens and statistics, a full board, and state kept across activity recreation.
 */
package pl.wp.kropki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.wp.kropki.GameTestSupport.BLUE_CAPTURES;
import static pl.wp.kropki.GameTestSupport.owner;
import static pl.wp.kropki.GameTestSupport.play;
import static pl.wp.kropki.GameTestSupport.score;
import static pl.wp.kropki.GameTestSupport.start;
import static pl.wp.kropki.GameTestSupport.tap;
import static pl.wp.kropki.GameTestSupport.tapWord;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import pl.wp.kropki.free.R;

/** The two-player game on one device, as a user plays it. */
@RunWith(RobolectricTestRunner.class)
public class TwoPlayerGameTest {

	@Test
	public void chosenBoardIsKeptAndPlayed() {
		Players2MenuActivity menu = Robolectric.setupActivity(Players2MenuActivity.class);
		// Only the last board tapped, A4, stays selected, and it is stored as 2 under
		// pref_board_2_players; a fresh menu instance reads it back without a tap.
		assertEquals("A6", tapWord(menu, R.id.players2IMGBoardA6));
		assertEquals("A5", tapWord(menu, R.id.players2IMGBoardA5));
		assertEquals("A4", tapWord(menu, R.id.players2IMGBoardA4));
		assertTrue(menu.findViewById(R.id.players2IMGBoardA4).isSelected());
		assertFalse(menu.findViewById(R.id.players2IMGBoardA6).isSelected());
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(menu).getInt("pref_board_2_players", -1));

		menu = Robolectric.setupActivity(Players2MenuActivity.class);
		assertTrue(menu.findViewById(R.id.players2IMGBoardA4).isSelected());
		menu.findViewById(R.id.players2TVPlay).performClick();
		final Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		final GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		// The choice reaches the game through the intent: on A4, each column of getDots() holds 60
		// dots.
		assertEquals(60, game.board.getDots()[0].length);
	}

	@Test
	public void tapPlacesDotAndPassesTurnTakenCrossingIsRefused() {
		// Player 1 moves first, as the selected player 1 background shows; each placed dot passes
		// the turn.
		final GameActivity game = start(GameActivity.class, 0, 0).get();
		assertTrue(game.findViewById(R.id.gamePlayer1Background).isSelected());
		tap(game, 10, 10);
		assertEquals(1, owner(game, 10, 10));
		assertEquals(2, game.currentPlayer);
		assertTrue(game.findViewById(R.id.gamePlayer2TextImg).isSelected());
		// A tap on an occupied point changes nothing: the owner stays 1, player 2 keeps the turn
		// and the move_unavailable toast is shown.
		tap(game, 10, 10);
		assertEquals(1, owner(game, 10, 10));
		assertEquals(2, game.currentPlayer);
		assertEquals(game.getString(R.string.move_unavailable), ShadowToast.getTextOfLatestToast());
		tap(game, 11, 10);
		assertEquals(2, owner(game, 11, 10));
		assertEquals(1, game.currentPlayer);
	}

	@Test
	public void dotConfirmationMarksMovesThenPlaces() {
		// Turns on confirm-by-second-tap before the game starts; any activity gives access to the
		// app's default preferences.
		PreferenceManager.getDefaultSharedPreferences(Robolectric.setupActivity(Players2MenuActivity.class)).edit()
				.putBoolean("pref_double_click_dot", true).commit();
		final GameActivity game = start(GameActivity.class, 0, 0).get();
		// With confirmation on, a first tap only marks the point in tempDotX and player 1 keeps
		// the turn. A tap elsewhere moves the mark from 10 to 12, and a second tap on the marked
		// point places the dot, resets tempDotX to -1 and passes the turn.
		tap(game, 10, 10);
		assertEquals(10, game.tempDotX);
		assertEquals(1, game.currentPlayer);
		tap(game, 12, 12);
		assertEquals(0, owner(game, 10, 10));
		assertEquals(12, game.tempDotX);
		tap(game, 12, 12);
		assertEquals(1, owner(game, 12, 12));
		assertEquals(-1, game.tempDotX);
		assertEquals(2, game.currentPlayer);
	}

	@Test
	public void enclosingCapturesDrawsBorderAndScores() {
		final GameActivity game = start(GameActivity.class, 0, 0).get();
		// After BLUE_CAPTURES, player 1 leads 1 : 0, the captured dot at (10,10) has a nonzero
		// state and (10,9) carries border connections.
		play(game, BLUE_CAPTURES);
		assertEquals("1  :  0", score(game));
		assertTrue(game.board.getDots()[10][9].connections != 0);
		assertTrue(game.board.getDots()[10][10].state != 0);
		// A captured point can't be played: its owner stays 2, and player 2, who is to move, only
		// gets the toast.
		tap(game, 10, 10);
		assertEquals(2, owner(game, 10, 10));
		assertEquals(2, game.currentPlayer);
		assertEquals(game.getString(R.string.move_unavailable), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void undoAndPassFromTheMenu() {
		final GameActivity game = start(GameActivity.class, 0, 0).get();
		final Menu menu = new RoboMenu(game);
		game.onCreateOptionsMenu(menu);
		game.onPrepareOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.menuUndoMove).isEnabled());
		assertTrue(menu.findItem(R.id.menuPass).isEnabled());

		play(game, BLUE_CAPTURES);
		game.onPrepareOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.menuUndoMove).isEnabled());
		// Undo removes player 1's dot at (9,10) and the capture with it: the score, capture state
		// and border are cleared and player 1 is to move again. Undo is then disabled.
		game.onOptionsItemSelected(menu.findItem(R.id.menuUndoMove));
		assertEquals("0  :  0", score(game));
		assertEquals(0, owner(game, 9, 10));
		assertEquals(0, game.board.getDots()[10][10].state);
		assertEquals(0, game.board.getDots()[10][9].connections);
		assertEquals(1, game.currentPlayer);
		game.onPrepareOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.menuUndoMove).isEnabled());

		game.onOptionsItemSelected(menu.findItem(R.id.menuPass));
		assertEquals(2, game.currentPlayer);
	}

	@Test
	public void backEndsGameWithResultThenNewGameOrMenu() {
		final GameActivity game = start(GameActivity.class, 0, 0).get();
		play(game, BLUE_CAPTURES);
		// Back is consumed and opens a question activity; handing that intent back through
		// receiveResult with RESULT_OK ends the game.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		Intent ask = shadowOf(game).getNextStartedActivity();
		assertEquals(game.getString(R.string.end_game_question), ask.getStringExtra("title"));
		shadowOf(game).receiveResult(ask, Activity.RESULT_OK, null);
		Intent result = shadowOf(game).getNextStartedActivity();
		// Player 1 won 1 : 0, so the result names player 1, and the two-player games counter in
		// preferences is now 1.
		assertEquals(game.getString(R.string.game_won_by) + " 1", result.getStringExtra("title"));
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(game).getInt(StatisticsActivity.twoPlayerGamesKey, 0));

		shadowOf(game).receiveResult(result, Activity.RESULT_OK, null);
		assertEquals("0  :  0", score(game));
		assertEquals(0, owner(game, 9, 10));
		assertEquals(1, game.currentPlayer);

		// RESULT_OK on the result started a new game with one dot placed here, so the next
		// result's subtitle is the dots-advantage text plus a space. RESULT_CANCELED then leaves
		// for the main menu and finishes the game.
		tap(game, 3, 3);
		game.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivity(), Activity.RESULT_OK, null);
		result = shadowOf(game).getNextStartedActivity();
		assertEquals(game.getString(R.string.game_won_dots_advantage) + " ", result.getStringExtra("subtitle"));
		shadowOf(game).receiveResult(result, Activity.RESULT_CANCELED, null);
		assertEquals(MainMenuActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void fullBoardEndsTheGame() {
		final GameActivity game = start(GameActivity.class, 0, 0).get();
		for (pl.wp.kropki.board.StoredDot[] column : game.board.getDots()) {
			for (pl.wp.kropki.board.StoredDot dot : column) {
				// Owners are written straight into the dots instead of played, so no captures
				// arise: even rows go to player 1 and odd rows to player 2; for example, y = 3
				// gives 3 % 2 + 1 = 2.
				dot.owner = (byte) (dot.y % 2 + 1);
			}
		}
		game.board.getDots()[10][10].owner = 0;
		// Player 1 fills the one free point, and the game ends by itself, with no Back press,
		// opening the result screen.
		tap(game, 10, 10);
		final Intent result = shadowOf(game).getNextStartedActivity();
		assertNotNull(result);
		assertEquals(game.getString(R.string.game_won_by) + " 1", result.getStringExtra("title"));
	}

	@Test
	public void recreationRestoresBoardScoreTurnAndUndo() {
		final ActivityController<GameActivity> controller = start(GameActivity.class, 0, 0);
		play(controller.get(), BLUE_CAPTURES);
		// recreate saves the activity's state and builds a new GameActivity from it;
		// controller.get() then returns the new instance, which is checked after surface is
		// applied to it.
		controller.recreate();
		final GameActivity game = controller.get();
		GameTestSupport.surface(game);
		assertEquals("1  :  0", score(game));
		assertEquals(2, game.currentPlayer);
		assertEquals(1, owner(game, 9, 10));
		assertTrue(game.board.getDots()[10][10].state != 0);
		// Undo still works after recreation, so the undo history is saved along with the board,
		// score and turn.
		game.undoMove();
		assertEquals("0  :  0", score(game));
		assertEquals(0, owner(game, 9, 10));
		assertEquals(0, game.board.getDots()[10][10].state);
		assertEquals(1, game.currentPlayer);
	}

	/** Two fingers spread apart from 100 to 600 pixels: the board zooms in to its largest cells. */
	private static void pinchOut(KropkiBoardView board) {
		final MotionEvent.PointerProperties[] fingers = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		fingers[1].id = 1;
		final MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		// Both fingers start at y = 100, 100 px apart (x = 100 and x = 200); the move below takes
		// finger 1 to x = 700, a 600 px spread, six times the starting distance.
		at[0].x = at[0].y = at[1].y = 100;
		at[1].x = 200;
		board.onTouch(board, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// Pointer index 1 shifted into the action marks the second finger as the one going down;
		// after the coords come meta state, buttons, x and y precision 1, device, edge flags,
		// source and flags.
		board.onTouch(board, MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
		at[1].x = 700;
		board.onTouch(board, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
		board.onTouch(board, MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
		board.onTouch(board, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
	}

	@Test
	public void recreationKeepsTheZoomAndTheLastColumnCanBeReached() {
		final ActivityController<GameActivity> controller = start(GameActivity.class, 0, 0);
		final int normal = controller.get().board.getCellSize();
		pinchOut(controller.get().board);
		final int zoomed = controller.get().board.getCellSize();
		assertTrue(zoomed > normal);
		controller.recreate();
		final GameActivity game = controller.get();
		GameTestSupport.surface(game);
		assertEquals(zoomed, game.board.getCellSize());

		// A drag far to the left brings the right edge of the A6 board (column 21) into view.
		final KropkiBoardView board = game.board;
		board.onTouch(board, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 400, 0));
		// The drag moves 3400 px left, from x = 400 to x = -3000, on the zoomed board, before
		// column 21 is tapped.
		board.onTouch(board, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, -3000, 400, 0));
		board.onTouch(board, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -3000, 400, 0));
		tap(game, 21, 10);
		assertEquals(1, owner(game, 21, 10));
	}
}
