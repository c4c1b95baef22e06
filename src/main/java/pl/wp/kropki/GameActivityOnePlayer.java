/*
 * Runs a game against the computer. When the player's move ends, resetTurn either ends the game on
 * a full board or starts a computer turn with a MoveTask and a 10-second TurnTimerTask. onCreate
 * maps the difficulty to a Stage, and the Stage to a shallow, medium or deep searcher held as the
 * SearchEngine. Each player's last move is kept in the per-player slots tempDots, lastPaths,
 * lastSurroundedEnemies and lastSurroundedEmpty, with index 1 for the human and 2 for the
 * computer, and undoMove uses these to revert both moves. While the computer is thinking, undo
 * aborts the search instead, and a saved comp_is_thinking flag restarts the turn after a rotation.
 */
package pl.wp.kropki;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.ProgressBar;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.Timer;

import pl.wp.kropki.search.AbstractSearcher;
import pl.wp.kropki.search.DeepSearcher;
import pl.wp.kropki.search.MediumSearcher;
import pl.wp.kropki.search.SearchEngine;
import pl.wp.kropki.search.ShallowSearcher;
import pl.wp.kropki.search.Stage;
import pl.wp.kropki.free.R;
import pl.wp.kropki.board.Grid;
import pl.wp.kropki.board.StoredDot;

/**
 * Activity for one-player game.
 */
@SuppressWarnings({"AccessingNonPublicFieldOfAnotherObject"})
public class GameActivityOnePlayer extends GameActivity {
    /**
     * Search engine.
     */
    SearchEngine searchEngine;

    // Set in onCreate to a BoardModelAdapter built over this activity.
    Grid grid;
    /**
     * Whether computer is thinking.
     */
    boolean compIsThinking;
    /**
     * Whether the ongoing computer move was aborted.
     */
    boolean abortRequested;

    /**
     * Timer that fires 10 seconds after the computer's turn starts.
     */
    Timer turnTimer;

    /**
     * Progress bar to show progress animation.
     */
    ProgressBar progressBar;

    /**
     * Computer's turn number
     */
    volatile int turnCounter;

    // Static, so every instance of this activity shares one monitor; resetTurn holds it while it
    // increments turnCounter.
    static final Object lock = new Object();

    // Chosen from difficulty in onCreate: 1 gives FIRST, 2 gives SECOND, and any other value gives
    // THIRD.
    private Stage stage;

    /**
     * Places the computer's dot at the given cell.
     */
    void placeComputerDot(int x, int y) {
        // The move is recorded as player 2's before placeDot runs: owner, dot count and the dot
        // an undo will clear.
        board.confirmPending(2);
        board.dots[x][y].owner = 2;
        playerDotsCount[2]++;
        tempDots[2] = board.dots[x][y];
        // The previous turn's loop records are dropped here, so undoMove reverts borders and
        // captures for this move only if they are filled in again for it.
        lastPaths[2] = null;
        lastSurroundedEnemies[2] = null;
        lastSurroundedEmpty[2] = null;
        board.placeDot(x, y);
    }

    /**
     * Resets player 1 move.
     */
    protected final void clearPlayer1Turn() {
        // With no recorded player 1 dot nothing on the board is reverted, but tempDots[1] is still
        // set to null at the end.
        if (tempDots[1] != null) {
            int pointsDiff = 0;
            // The player's own dot is removed first, and only then is any loop it closed undone.
            board.clearCell(tempDots[1].x, tempDots[1].y);

            // Borders, captured dots and surrounded cells are reverted only when the move recorded
            // a loop in lastPaths.
            if (lastPaths[1] != null) {
                // The borders drawn along the recorded loop are erased before the enclosed dots
                // and cells are restored.
                board.clearBorders(lastPaths[1]);
                if (lastSurroundedEnemies[1] != null && lastSurroundedEnemies[1].size() > 0) {
                    for (StoredDot dot : lastSurroundedEnemies[1]) {
                        // Only captured dots in state 2 are reset to 0. Dots in other states keep
                        // their state.
                        if (dot.state == 2) {
                            dot.state = 0;
                        }
                    }
                    // Points taken back equal the captured dots. For example, 6 captured dots take
                    // 6 points off player 1.
                    pointsDiff = lastSurroundedEnemies[1].size();
                    // The count above includes entries in any state, so a list of 3 with one dot
                    // not in state 2 still takes 3 points. The list is then emptied.
                    lastSurroundedEnemies[1].clear();
                }

                if (lastSurroundedEmpty[1] != null && lastSurroundedEmpty[1].size() > 0) {
                    for (StoredDot dot : lastSurroundedEmpty[1]) {
                        // Surrounded cells in state 2 are removed from the board, while captured
                        // dots above only get their state reset.
                        if (dot.state == 2) {
                            board.clearCell(dot.x, dot.y);
                        }
                    }
                    lastSurroundedEmpty[1].clear();
                }

                // Points come off only when a loop was recorded; without one, pointsDiff stays 0
                // and the score text is not rewritten.
                playerPoints[1] -= pointsDiff;
                // The score reads player 1 then player 2, so 5 and 3 points show as "5  :  3".
                scoreText.setText(playerPoints[1] + "  :  " + playerPoints[2]);
            }
        }

        tempDots[1] = null;
    }

    /**
     * Executes after a turn has finished. Starts computer's turn.
     */
    @Override
    protected final void resetTurn() {
        // A full board ends the game here, so the turn is not handed to the computer.
        if (!board.hasEmptyCell()) {
            EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_game), getString(R.string.ga_act_end_game),
                    getString(R.string.ga_label_game_end_full_board), Long.valueOf(0L));
            showGameResult();
        } else {
            // Each new computer turn starts not aborted and with no tentative dot; -1 is the empty
            // value that undoMove tests with tempDotX >= 0.
            abortRequested = false;
            tempDotY = -1;
            tempDotX = -1;
            // ++ on the volatile counter is a separate read and write, so it runs under the shared
            // lock to stop two holders of that lock from losing an increment.
            synchronized (lock) {
                ++turnCounter;
            }
            // The search runs in a MoveTask given this activity, and a new Timer then schedules a
            // TurnTimerTask for 10000 ms, or 10 seconds, later.
            new MoveTask(this).execute();
            turnTimer = new Timer();
            turnTimer.schedule(new TurnTimerTask(this), 10000L);
        }
    }

    /**
     * Undoes a move.
     */
    @Override
    protected final void undoMove() {
        // During the computer's search undo does not touch the board: it sets the abort flag and
        // asks the engine to stop.
        if (compIsThinking) {
            abortRequested = true;
            searchEngine.abort();
        } else if (doubleClickDot && tempDotX >= 0) {
            board.clearCell(tempDotX, tempDotY);
            tempDotX = tempDotY = -1;
        } else {
            // Otherwise the computer's last move is reverted in the same way clearPlayer1Turn
            // reverts player 1's, and player 1's move follows, so one undo takes back a full
            // round.
            if (tempDots[2] != null) {
                int pointsDiff = 0;

                board.clearCell(tempDots[2].x, tempDots[2].y);

                if (lastPaths[2] != null) {
                    board.clearBorders(lastPaths[2]);
                    if (lastSurroundedEnemies[2] != null && lastSurroundedEnemies[2].size() > 0) {
                        // reset the captured dots
                        for (StoredDot dot : lastSurroundedEnemies[2]) {
                            // As for player 1, only state-2 captured dots are reset, and the score
                            // drops by their number.
                            if (dot.state == 2) {
                                dot.state = 0;
                            }
                        }
                        pointsDiff = lastSurroundedEnemies[2].size();
                        lastSurroundedEnemies[2].clear();
                    }

                    if (lastSurroundedEmpty[2] != null && lastSurroundedEmpty[2].size() > 0) {
                        for (StoredDot dot : lastSurroundedEmpty[2]) {
                            if (dot.state == 2) {
                                board.clearCell(dot.x, dot.y);
                            }
                        }
                        lastSurroundedEmpty[2].clear();
                    }

                    playerPoints[2] -= pointsDiff;
                    scoreText.setText(playerPoints[1] + "  :  " + playerPoints[2]);
                }
            }

            // This is cleared even when tempDots[2] was already null, so a repeated undo finds
            // nothing of player 2's to revert.
            tempDots[2] = null;
            clearPlayer1Turn();
        }
    }

    /**
     * Records game results to SharedPreferences so the latter can be used later on Statistics screen.
     *
     * @param gameOutcome 1 if win, 2 if lost, any other value if tied game.
     */
    @Override
    protected final void recordGameEnd(final int gameOutcome) {
        // Current counts are read from the default preferences and written through the editor of
        // the preferences field; all of them are committed together at the end.
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // one player games count
        int onePlayerGames = defaultPrefs.getInt(StatisticsActivity.onePlayerGamesKey, 0) + 1;

        SharedPreferences.Editor editor = preferences.edit();
        // The one-player game count goes up for every outcome. Below, boardSize 2, 1 and 0 each
        // use their own key set, and any other size stores only this count. Outcome 1 picks wins,
        // 2 picks losses and any other value draws. Difficulty 1 and 2 pick L1 and L2, and any
        // other value L3. For example, boardSize 1, outcome 2 and difficulty 3 add one to
        // twoPlayerA5L3LosesKey.
        editor.putInt(StatisticsActivity.onePlayerGamesKey, onePlayerGames);

        // win/lose/tie games
        if (boardSize == 2) {
            if (gameOutcome == 1) {
                if (difficulty == 1) {
                    editor.putInt(StatisticsActivity.twoPlayerA4L1WinsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA4L1WinsKey, 0) + 1);
                } else if (difficulty == 2) {
                    editor.putInt(StatisticsActivity.twoPlayerA4L2WinsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA4L2WinsKey, 0) + 1);
                } else {
                    editor.putInt(StatisticsActivity.twoPlayerA4L3WinsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA4L3WinsKey, 0) + 1);
                }
            } else if (gameOutcome == 2) {
                if (difficulty == 1) {
                    editor.putInt(StatisticsActivity.twoPlayerA4L1LosesKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA4L1LosesKey, 0) + 1);
                } else if (difficulty == 2) {
                    editor.putInt(StatisticsActivity.twoPlayerA4L2LosesKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA4L2LosesKey, 0) + 1);
                } else {
                    editor.putInt(StatisticsActivity.twoPlayerA4L3LosesKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA4L3LosesKey, 0) + 1);
                }
            } else {
                if (difficulty == 1) {
                    editor.putInt(StatisticsActivity.twoPlayerA4L1DrawsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA4L1DrawsKey, 0) + 1);
                } else if (difficulty == 2) {
                    editor.putInt(StatisticsActivity.twoPlayerA4L2DrawsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA4L2DrawsKey, 0) + 1);
                } else {
                    editor.putInt(StatisticsActivity.twoPlayerA4L3DrawsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA4L3DrawsKey, 0) + 1);
                }
            }
        } else if (boardSize == 1) {
            if (gameOutcome == 1) {
                if (difficulty == 1) {
                    editor.putInt(StatisticsActivity.twoPlayerA5L1WinsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA5L1WinsKey, 0) + 1);
                } else if (difficulty == 2) {
                    editor.putInt(StatisticsActivity.twoPlayerA5L2WinsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA5L2WinsKey, 0) + 1);
                } else {
                    editor.putInt(StatisticsActivity.twoPlayerA5L3WinsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA5L3WinsKey, 0) + 1);
                }
            } else if (gameOutcome == 2) {
                if (difficulty == 1) {
                    editor.putInt(StatisticsActivity.twoPlayerA5L1LosesKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA5L1LosesKey, 0) + 1);
                } else if (difficulty == 2) {
                    editor.putInt(StatisticsActivity.twoPlayerA5L2LosesKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA5L2LosesKey, 0) + 1);
                } else {
                    editor.putInt(StatisticsActivity.twoPlayerA5L3LosesKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA5L3LosesKey, 0) + 1);
                }
            } else {
                if (difficulty == 1) {
                    editor.putInt(StatisticsActivity.twoPlayerA5L1DrawsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA5L1DrawsKey, 0) + 1);
                } else if (difficulty == 2) {
                    editor.putInt(StatisticsActivity.twoPlayerA5L2DrawsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA5L2DrawsKey, 0) + 1);
                } else {
                    editor.putInt(StatisticsActivity.twoPlayerA5L3DrawsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA5L3DrawsKey, 0) + 1);
                }
            }
        } else if (boardSize == 0) {
            if (gameOutcome == 1) {
                if (difficulty == 1) {
                    editor.putInt(StatisticsActivity.twoPlayerA6L1WinsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA6L1WinsKey, 0) + 1);
                } else if (difficulty == 2) {
                    editor.putInt(StatisticsActivity.twoPlayerA6L2WinsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA6L2WinsKey, 0) + 1);
                } else {
                    editor.putInt(StatisticsActivity.twoPlayerA6L3WinsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA6L3WinsKey, 0) + 1);
                }
            } else if (gameOutcome == 2) {
                if (difficulty == 1) {
                    editor.putInt(StatisticsActivity.twoPlayerA6L1LosesKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA6L1LosesKey, 0) + 1);
                } else if (difficulty == 2) {
                    editor.putInt(StatisticsActivity.twoPlayerA6L2LosesKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA6L2LosesKey, 0) + 1);
                } else {
                    editor.putInt(StatisticsActivity.twoPlayerA6L3LosesKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA6L3LosesKey, 0) + 1);
                }
            } else {
                if (difficulty == 1) {
                    editor.putInt(StatisticsActivity.twoPlayerA6L1DrawsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA6L1DrawsKey, 0) + 1);
                } else if (difficulty == 2) {
                    editor.putInt(StatisticsActivity.twoPlayerA6L2DrawsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA6L2DrawsKey, 0) + 1);
                } else {
                    editor.putInt(StatisticsActivity.twoPlayerA6L3DrawsKey, defaultPrefs.getInt(StatisticsActivity.twoPlayerA6L3DrawsKey, 0) + 1);
                }
            }
        }

        // commit writes synchronously, so the counts are stored before the analytics event is
        // sent.
        editor.commit();
        EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_game), getString(R.string.ga_act_end_game),
                getString(R.string.ga_label_game_end_intention), Long.valueOf(0L));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        selectPlayer1();

        grid = new BoardModelAdapter(this);
        // Difficulty 1 and 2 map to FIRST and SECOND; any other value, including 0, gets THIRD.
        if (this.difficulty == 1) {
            stage = Stage.FIRST;
        } else if (this.difficulty == 2) {
            stage = Stage.SECOND;
        } else {
            stage = Stage.THIRD;
        }
        final AbstractSearcher searcher;
        // Each stage gets its own searcher: FIRST is shallow, SECOND medium and THIRD deep.
        if (Stage.FIRST == stage) {
            searcher = new ShallowSearcher();
        } else if (Stage.SECOND == stage) {
            searcher = new MediumSearcher();
        } else if (Stage.THIRD == stage) {
            searcher = new DeepSearcher();
        } else {
            throw new IllegalArgumentException("Unknown algorithm " + stage);
        }

        searchEngine = searcher;
        progressBar = (ProgressBar) findViewById(R.id.gamePlayer2Progress);

        // The flag is saved only while the computer was thinking, so after a rotation resetTurn
        // starts the interrupted computer turn over rather than resuming it.
        if (savedInstanceState != null && savedInstanceState.getBoolean("comp_is_thinking")) {
            // restore previous state
            resetTurn();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        // Undo and pass are handled here and report true; any other item goes to the superclass,
        // and its answer is returned.
        switch (item.getItemId()) {
            case R.id.menuUndoMove:
                undoMove();
                break;
            case R.id.menuPass:
                passTurn();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only true is ever written. When the key is absent, getBoolean in onCreate returns false
        // and no turn is restarted.
        if (compIsThinking) {
            outState.putBoolean("comp_is_thinking", true);
        }
    }
}
