/*
 * Helpers shared by the game tests. start builds a game activity from the same extras the menus
 * send, then calls surface, so the board has a size before any tap. tap turns a board crossing
 * into view pixels using the board's cell size and offsets. The other helpers read the board, the
 * score and the computer's state back. awaitComputer is the only helper that waits in real time.
 */
package pl.wp.kropki;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pl.wp.kropki.free.R;

/** Starts a game as the menus do; taps its board, or a menu choice's word, as a finger would. */
final class GameTestSupport {

	private GameTestSupport() {
	}

	/** Starts the game on the given board (0 A6, 1 A5, 2 A4); level 0 means two players. */
	static <T extends GameActivity> ActivityController<T> start(Class<T> type, int board, int level) {
		final Intent intent = new Intent().putExtra("board_size", board);
		// Level 0 leaves the difficulty extra out entirely rather than sending 0.
		if (level > 0) {
			intent.putExtra("difficulty", level);
		}
		final ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		surface(controller.get());
		return controller;
	}

	/** Robolectric gives a SurfaceView no surface callbacks, so one is sent as a device would. */
	static void surface(GameActivity game) {
		// Reports a 480 by 800 pixel surface with format 0. The cell size and offsets that tap
		// reads follow from this size.
		game.board.surfaceChanged(game.board.getHolder(), 0, 480, 800);
	}

	/** Taps the crossing (x, y) of the board. */
	static void tap(GameActivity game, int x, int y) {
		final KropkiBoardView board = game.board;
		// A crossing lies x cells from the origin, shifted by the offset. For example, with cell
		// size 20 and offset 10, crossing (10,10) is pixel (190,190).
		final float px = x * board.getCellSize() - board.getOffsetX();
		final float py = y * board.getCellSize() - board.getOffsetY();
		// A down followed by an up at the same point makes one tap. Both events go straight to the
		// board's touch handler, not through the window.
		board.onTouch(board, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, px, py, 0));
		board.onTouch(board, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, px, py, 0));
	}

	/**
	 * Taps the middle of the word laid over a menu's choice image, through the window as a finger
	 * would, and returns the word shown there.
	 */
	static String tapWord(Activity menu, int imageId) {
		// Takes child 1 of the image's parent as the word laid over it, so the layout must keep
		// the word second.
		final View word = ((ViewGroup) menu.findViewById(imageId).getParent()).getChildAt(1);
		final int[] at = new int[2];
		word.getLocationInWindow(at);
		final float x = at[0] + word.getWidth() / 2f;
		final float y = at[1] + word.getHeight() / 2f;
		final View window = menu.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Idling the main looper runs any work the touch posted before the word is read.
		shadowOf(Looper.getMainLooper()).idle();
		// An empty string means the word was hidden or had not been laid out.
		return word.isShown() && word.getWidth() > 0 ? ((TextView) word).getText().toString() : "";
	}

	/** Taps the crossings in turn, e.g. blue, red, blue... in a two-player game. */
	static void play(GameActivity game, int[][] moves) {
		for (int[] move : moves) {
			tap(game, move[0], move[1]);
		}
	}

	static int owner(GameActivity game, int x, int y) {
		return game.board.getDots()[x][y].owner;
	}

	static String score(GameActivity game) {
		return ((TextView) game.findViewById(R.id.gameTVScore)).getText().toString();
	}

	/** Lets the computer's search finish: real time passes and the main looper runs its result. */
	static long awaitComputer(GameActivityOnePlayer game, long limitMs) throws InterruptedException {
		final long start = System.currentTimeMillis();
		do {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		} while (game.compIsThinking && System.currentTimeMillis() - start < limitMs);
		return System.currentTimeMillis() - start;
	}

	/** Blue encloses red's dot at (10,10) on its fourth dot (9,10); red plays aside. */
	static final int[][] BLUE_CAPTURES = { { 10, 9 }, { 10, 10 }, { 11, 10 }, { 5, 5 }, { 10, 11 }, { 5, 7 },
			{ 9, 10 } };
}
