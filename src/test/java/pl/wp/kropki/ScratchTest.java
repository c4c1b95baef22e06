package pl.wp.kropki;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pl.wp.kropki.free.R;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static void tap(KropkiBoardView b, int gx, int gy) {
        float x = gx * b.getCellSize() - b.getOffsetX(), y = gy * b.getCellSize() - b.getOffsetY();
        b.onTouch(b, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        b.onTouch(b, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void two() throws Exception {
        Intent i = new Intent().putExtra("board_size", 0);
        ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class, i).setup();
        GameActivity g = c.get();
        g.board.surfaceChanged(g.board.getHolder(), 0, 480, 800);
        System.out.println("cs=" + g.board.getCellSize() + " off=" + g.board.getOffsetX() + "," + g.board.getOffsetY());
        int[][] moves = {{10,9},{10,10},{11,10},{5,5},{10,11},{5,7},{9,10}};
        for (int[] m : moves) { tap(g.board, m[0], m[1]); System.out.println("player now " + g.currentPlayer + " owner " + g.board.getDots()[m[0]][m[1]].owner); }
        System.out.println("score " + ((TextView) g.findViewById(R.id.gameTVScore)).getText() + " state " + g.board.getDots()[10][10].state + " conn " + g.board.getDots()[10][9].connections+ " " + g.board.getDots()[9][10].connections);
        tap(g.board, 10, 10);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        c.recreate();
        g = c.get();
        System.out.println("after recreate score " + ((TextView) g.findViewById(R.id.gameTVScore)).getText() + " state " + g.board.getDots()[10][10].state + " player " + g.currentPlayer + " temp " + g.tempDots[1] + " " + g.tempDots[2] + " last " + g.lastDots[1]);
        g.undoMove();
        System.out.println("after undo score " + ((TextView) g.findViewById(R.id.gameTVScore)).getText() + " state " + g.board.getDots()[10][10].state + " owner9,10 " + g.board.getDots()[9][10].owner+ " player " + g.currentPlayer);
        g.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        Intent d = shadowOf(g).getNextStartedActivity();
        System.out.println("dialog " + d.getStringExtra("title"));
        shadowOf(g).receiveResult(d, android.app.Activity.RESULT_OK, null);
        d = shadowOf(g).getNextStartedActivity();
        System.out.println("result " + d.getStringExtra("title") + " / " + d.getStringExtra("subtitle"));
        System.out.println("games " + android.preference.PreferenceManager.getDefaultSharedPreferences(g).getAll());
    }
}
