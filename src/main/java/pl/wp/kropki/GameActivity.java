/*
 * Runs one dots game on a KropkiBoardView: it tracks whose turn it is, each player's points and
 * dot count, and the last move of each player so that one step can be undone. Turns alternate
 * through resetTurn, which also ends the game when the board has no empty cell. showGameResult and
 * the back-key prompt both open DialogActivity for a result, and onActivityResult then starts a
 * new game, shows the result or returns to the main menu. Across recreation, onSaveInstanceState
 * writes scores and turn to the Bundle and the board and undo lists to DotsStore tables. onCreate
 * reads them back and then empties those tables.
 */
package pl.wp.kropki;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import pl.wp.kropki.db.DotsStore;
import pl.wp.kropki.board.Point;
import pl.wp.kropki.board.StoredDot;
import pl.wp.kropki.free.R;

public class GameActivity extends BaseAdsActivity {

    /**
     * Read from the "pref_double_click_dot" preference in onCreate; when set, a non-negative
     * tempDotX marks a dot placed this turn that undo and pass remove on their own.
     */
    protected boolean doubleClickDot;
    /**
     * When true, onPrepareOptionsMenu greys out the Pass item.
     */
    protected boolean passDisabled;
    protected SharedPreferences preferences;
    protected int boardSize;
    // Per-player arrays are indexed by player number (1 or 2); index 0 is unused.
    protected int[] playerDotsCount;
    protected int[] playerPoints;
    /**
     * Cell of the pending dot in double-click mode; -1 in both coordinates means no pending dot.
     */
    protected int tempDotX;
    protected int tempDotY;
    protected int minXValue;
    protected int maxXValue;
    protected int minYValue;
    protected int maxYValue;
    protected int difficulty;
    /**
     * Player on turn, 1 or 2; changed only through selectPlayer1 and selectPlayer2 so the
     * highlighted images match it.
     */
    protected byte currentPlayer = 1;
    protected TextView scoreText;
    protected ImageView player1Background;
    protected ImageView player2Background;
    protected ImageView player1TextImg;
    protected ImageView player2TextImg;
    /**
     * Last dot placed by each player, indexed by player number; undoMove and onPrepareOptionsMenu
     * read the slot of the player who moved last.
     */
    protected StoredDot[] tempDots;
    protected ArrayList dotsCaptured;
    protected ArrayList dotsSurrounded;
    /**
     * The border path, captured enemy dots and enclosed empty cells of each player's last capture;
     * undoMove walks these to reverse the capture.
     */
    protected ArrayList<StoredDot>[] lastPaths;
    protected ArrayList<StoredDot>[] lastSurroundedEnemies;
    protected ArrayList<StoredDot>[] lastSurroundedEmpty;
    protected KropkiBoardView board;
    /**
     * Built once in onCreate so the same Toast object is reused for each refused move.
     */
    protected Toast moveUnavailableToast;

    /**
     * Highlights player 1's background and label and hands the turn to player 1.
     */
    protected final void selectPlayer1() {
        player1Background.setSelected(true);
        player2Background.setSelected(false);
        player1TextImg.setSelected(true);
        player2TextImg.setSelected(false);
        currentPlayer = 1;
    }

    protected final void selectPlayer2() {
        player2Background.setSelected(true);
        player1Background.setSelected(false);
        player2TextImg.setSelected(true);
        player1TextImg.setSelected(false);
        currentPlayer = 2;
    }

    /**
     * Ends a turn: first checks for a full board, then clears any pending dot and hands the turn
     * to the other player.
     */
    protected void resetTurn() {
        // A board with no empty cell ends the game; the result dialog opens, but the player switch
        // below still runs.
        if (!board.hasEmptyCell()) {
            EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_game), getString(R.string.ga_act_end_game), getString(R.string.ga_label_game_end_full_board), Long.valueOf(0L));
            showGameResult();
        }
        tempDotY = -1;
        tempDotX = -1;
        if (currentPlayer == 1) {
            selectPlayer2();
        } else {
            selectPlayer1();
        }
    }

    /**
     * Decides the winner on points, and on equal points on dot count. For example, points 4 and 4
     * with dots 10 and 12 give player 2 the win, with the dots-advantage subtitle. If both are
     * equal the game is a draw and winner stays 0.
     */
    protected final void showGameResult() {
        String result;
        String subResult = null;
        int winner = 0;
        if (playerPoints[1] > playerPoints[2]) {
            result = getResources().getString(R.string.game_won_by) + " 1";
            winner = 1;
        } else {
            if (playerPoints[2] > playerPoints[1]) {
                result = getResources().getString(R.string.game_won_by) + " 2";
                winner = 2;
            } else if (playerDotsCount[1] > playerDotsCount[2]) {
                result = getResources().getString(R.string.game_won_by) + " 1";
                subResult = getResources().getString(R.string.game_won_dots_advantage) + " ";
                winner = 1;
            } else if (playerDotsCount[2] > playerDotsCount[1]) {
                result = getResources().getString(R.string.game_won_by) + " 2";
                subResult = getResources().getString(R.string.game_won_dots_advantage) + " ";
                winner = 2;
            } else {
                result = getResources().getString(R.string.game_draw);
            }
        }
        // The game counter is bumped before the dialog opens, so it counts every result shown,
        // whatever the player picks next.
        recordGameEnd(winner);

        Intent myIntent = new Intent(GameActivity.this, DialogActivity.class);
        myIntent.putExtra("title", result);
        myIntent.putExtra("subtitle", subResult);
        myIntent.putExtra("button1", R.string.new_game);
        myIntent.putExtra("button2", R.string.return_to_menu);
        // Request code 2 marks the result dialog for onActivityResult.
        GameActivity.this.startActivityForResult(myIntent, 2);
    }

    /**
     * Takes back one move. In double-click mode a pending dot is only removed from its cell.
     * Otherwise the last move of the player not on turn is reversed: its dot, its border path, the
     * enemy dots it captured and the empty cells it enclosed.
     */
    protected void undoMove() {
        // A pending dot has not changed counts or the turn, so clearing its cell is enough.
        if (doubleClickDot && tempDotX >= 0) {
            board.clearCell(tempDotX, tempDotY);
            tempDotX = -1;
            tempDotY = -1;
        } else {
            // The player who moved last is the one not on turn now.
            int playerNo;
            if (currentPlayer == 1) {
                playerNo = 2;
            } else {
                playerNo = 1;
            }
            if (tempDots[playerNo] != null) {
                // The turn and the dot count go back to the player whose move is undone.
                if (playerNo != currentPlayer) {
                    playerDotsCount[playerNo]--;
                    resetTurn();
                }
                board.clearCell(tempDots[playerNo].x, tempDots[playerNo].y);

                // A null path means the last move captured nothing, so only the dot is removed and
                // points stay the same.
                if (lastPaths[playerNo] != null) {
                    int capturedPointsNo = 0;
                    KropkiBoardView.clearBorders(lastPaths[playerNo]);

                    if (lastSurroundedEnemies[playerNo] != null && lastSurroundedEnemies[playerNo].size() > 0) {
                        for (StoredDot cell : lastSurroundedEnemies[playerNo]) {
                            if (cell.state == 2) {
                                cell.state = 0;
                            }
                        }
                        // Points are taken back one per captured dot. For example, a move that
                        // listed 3 cells there loses 3 points. Cells in state 2 are reset to 0
                        // first, and the list is cleared so the same points are not subtracted
                        // twice.
                        capturedPointsNo = lastSurroundedEnemies[playerNo].size();
                        lastSurroundedEnemies[playerNo].clear();
                    }
                    // Enclosed empty cells in state 2 are fully cleared, not just reset, and they
                    // add no points back.
                    if (lastSurroundedEmpty[playerNo] != null && lastSurroundedEmpty[playerNo].size() > 0) {
                        for (StoredDot cell : lastSurroundedEmpty[playerNo]) {
                            if (cell.state == 2) {
                                board.clearCell(cell.x, cell.y);
                            }
                        }
                        lastSurroundedEmpty[playerNo].clear();
                    }
                    playerPoints[playerNo] -= capturedPointsNo;
                    // Score text has the form "points1  :  points2", for example "3  :  1".
                    scoreText.setText(playerPoints[1] + "  :  " + playerPoints[2]);
                }
            }
        }
        // Both slots are emptied, so only one move can be undone until a new dot is stored, and
        // onPrepareOptionsMenu then disables Undo.
        tempDots[1] = null;
        tempDots[2] = null;
    }

    /**
     * In double-click mode a pending dot is removed before the turn passes, so passing never
     * leaves an unconfirmed dot on the board.
     */
    protected final void passTurn() {
        if (doubleClickDot && tempDotX >= 0) {
            board.clearCell(tempDots[currentPlayer].x, tempDots[currentPlayer].y);
            tempDots[currentPlayer] = null;
        }
        resetTurn();
    }

    /**
     * Adds one to the stored two-player game count under StatisticsActivity.twoPlayerGamesKey and
     * sends an end-game tracking event.
     */
    protected void recordGameEnd(int winner) {
        // Reads and writes the same default SharedPreferences that onCreate stores in preferences.
        int gamesNo = PreferenceManager.getDefaultSharedPreferences(this).getInt(StatisticsActivity.twoPlayerGamesKey, 0);
        gamesNo++;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(StatisticsActivity.twoPlayerGamesKey, gamesNo);
        editor.commit();

        EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_game), getString(R.string.ga_act_end_game), getString(R.string.ga_label_game_end_intention), Long.valueOf(0L));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the back-key "end game?" dialog: RESULT_OK ends the game and shows its
        // result, while any other answer resumes play with ads back on.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                showGameResult();
            } else {
                adsEnabled = true;
            }
        } else if (requestCode == 2) {
            adsEnabled = true;
            if (resultCode == RESULT_OK) {
                // A new game resets the board, scores, dot counts, pending dot and undo data, and
                // gives the first turn to player 1.
                board.resetBoard();
                playerPoints[1] = playerPoints[2] = 0;
                playerDotsCount[1] = playerDotsCount[2] = 0;
                scoreText.setText(playerPoints[1] + "  :  " + playerPoints[2]);
                selectPlayer1();
                tempDotY = -1;
                tempDotX = -1;
                tempDots[1] = tempDots[2] = null;
                lastPaths[1] = lastPaths[2] = null;
            } else {
                startActivity(new Intent(this, MainMenuActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The ad bars are looked up again only if they were never found in the current content
        // view.
        if (toasterBar == null) {
            toasterBar = (LinearLayout) contentView.findViewById(R.id.toasterAdBar);
        }
        if (bannerBar == null) {
            bannerBar = (RelativeLayout) contentView.findViewById(R.id.bannerAdBar);
        }

        // Each ad listener is removed and added again after the configuration change.
        if (interstitialAd != null) {
            interstitialAd.removeListener(this);
            interstitialAd.addListener(this);
        }
        if (toasterAd != null) {
            toasterAd.removeListener(toasterListener);
            toasterAd.addListener(toasterListener);
        }
        if (bannerAd != null) {
            bannerAd.removeListener(bannerListener);
            bannerAd.addListener(bannerListener);
        }
        // With ads on, a network connection decides between the dynamic banner with the toaster
        // bar and the static banner with the toaster bar hidden.
        if (adsEnabled) {
            if (App.isNetworkAvailable()) {
                toasterBar.setVisibility(LinearLayout.VISIBLE);
                showDynamicBanner();
                loadAds();
            } else {
                toasterBar.setVisibility(LinearLayout.GONE);
                showStaticBanner();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and fullscreen flags are set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game);

        player1Background = (ImageView) findViewById(R.id.gamePlayer1Background);
        player2Background = (ImageView) findViewById(R.id.gamePlayer2Background);
        player1TextImg = (ImageView) findViewById(R.id.gamePlayer1TextImg);
        player2TextImg = (ImageView) findViewById(R.id.gamePlayer2TextImg);
        scoreText = (TextView) findViewById(R.id.gameTVScore);
        scoreText.setTypeface(App.getTypeface());

        // Both the board size and, for a single-player game, the difficulty must come in the
        // Intent. Without them the activity finishes at once, before any game state is built.
        boolean singlePlayer = getIntent().getBooleanExtra("1_player", false);
        boardSize = getIntent().getIntExtra("board_size", -1);
        difficulty = getIntent().getIntExtra("difficulty", -1);
        if (boardSize == -1 || (singlePlayer && difficulty == -1)) {
            App.onFirstLaunch();
            finish();
            return;
        }
        // Size 3 so players can be indexed as 1 and 2 directly.
        playerPoints = new int[3];
        playerDotsCount = new int[3];
        tempDots = new StoredDot[3];
        lastPaths = new ArrayList[3];
        lastSurroundedEnemies = new ArrayList[3];
        lastSurroundedEmpty = new ArrayList[3];

        // A saved Bundle means recreation: turn and scores come from the Bundle, and the board and
        // undo lists come from the database written by onSaveInstanceState.
        if (savedInstanceState != null) {
            currentPlayer = savedInstanceState.getByte("curr_player", (byte) 1);
            if (currentPlayer == 1) {
                selectPlayer1();
            } else {
                selectPlayer2();
            }
            playerPoints[1] = savedInstanceState.getInt("player_1_points", 0);
            playerPoints[2] = savedInstanceState.getInt("player_2_points", 0);
            playerDotsCount[1] = savedInstanceState.getInt("player_1_dots_no", 0);
            playerDotsCount[2] = savedInstanceState.getInt("player_2_dots_no", 0);
            tempDotX = savedInstanceState.getInt("last_temp_dot_x", -1);
            tempDotY = savedInstanceState.getInt("last_temp_dot_y", -1);

            // Cell size and camera offset restore the board's zoom and scroll; -1 is passed on
            // when a key is missing.
            int cellSize = savedInstanceState.getInt("board_lines_dist", -1);
            int camX = savedInstanceState.getInt("board_cam_x", -1);
            int camY = savedInstanceState.getInt("board_cam_y", -1);
            board = new KropkiBoardView(this, this, boardSize, cellSize, camX, camY);

            try {
                DotsStore dotStore = new DotsStore(this);
                dotStore.open();
                // Every saved row of dots_tab is handed to loadBoard to rebuild the cells.
                Cursor c = dotStore.database.query("dots_tab", null, null, null, null, null, null);
                board.loadBoard(c);

                tempDots[1] = dotStore.loadLastDot(1);
                tempDots[2] = dotStore.loadLastDot(2);
                // Each load method fills the field of its name, as onSaveInstanceState saves each
                // field with the save method of its name. A null result leaves that slot null, and
                // undoMove treats a null slot as nothing to undo.
                ArrayList dotLocs = dotStore.loadLastPaths(1);
                // Stored positions are swapped for the board's own StoredDot objects, so undoMove
                // changes the live cells and not copies.
                if (dotLocs != null) {
                    lastPaths[1] = new ArrayList();
                    StoredDot[][] dots = board.getDots();
                    for (Point loc : (ArrayList<Point>) dotLocs) {
                        lastPaths[1].add(dots[loc.x][loc.y]);
                    }
                }
                dotLocs = dotStore.loadLastPaths(2);
                if (dotLocs != null) {
                    lastPaths[2] = new ArrayList();
                    StoredDot[][] dots = board.getDots();
                    for (Point loc : (ArrayList<Point>) dotLocs) {
                        lastPaths[2].add(dots[loc.x][loc.y]);
                    }
                }
                dotLocs = dotStore.loadLastSurroundEnemies(1);
                if (dotLocs != null) {
                    lastSurroundedEnemies[1] = new ArrayList();
                    StoredDot[][] dots = board.getDots();
                    for (Point loc : (ArrayList<Point>) dotLocs) {
                        lastSurroundedEnemies[1].add(dots[loc.x][loc.y]);
                    }
                }
                dotLocs = dotStore.loadLastSurroundEnemies(2);
                if (dotLocs != null) {
                    lastSurroundedEnemies[2] = new ArrayList();
                    StoredDot[][] dots = board.getDots();
                    for (Point loc : (ArrayList<Point>) dotLocs) {
                        lastSurroundedEnemies[2].add(dots[loc.x][loc.y]);
                    }
                }
                dotLocs = dotStore.loadLastSurroundEmpty(1);
                if (dotLocs != null) {
                    lastSurroundedEmpty[1] = new ArrayList();
                    StoredDot[][] dots = board.getDots();
                    for (Point loc : (ArrayList<Point>) dotLocs) {
                        lastSurroundedEmpty[1].add(dots[loc.x][loc.y]);
                    }
                }
                dotLocs = dotStore.loadLastSurroundEmpty(2);
                if (dotLocs != null) {
                    lastSurroundedEmpty[2] = new ArrayList();
                    StoredDot[][] dots = board.getDots();
                    for (Point loc : (ArrayList<Point>) dotLocs) {
                        lastSurroundedEmpty[2].add(dots[loc.x][loc.y]);
                    }
                }
                // Saved tables are emptied after loading, so a later start without a Bundle finds
                // no old game data.
                dotStore.database.delete("dots_tab", null, null);
                dotStore.database.delete("last_dots_tab", null, null);
                dotStore.database.delete("last_paths_tab", null, null);
                dotStore.database.delete("last_surr_ens_tab", null, null);
                dotStore.database.delete("last_surr_empt_tab", null, null);
                dotStore.database.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Fresh game: player 1 starts on an empty board at its default zoom and scroll.
            selectPlayer1();
            playerPoints[1] = playerPoints[2] = 0;
            playerDotsCount[1] = playerPoints[2] = 0;
            tempDotY = -1;
            tempDotX = -1;
            board = new KropkiBoardView(this, this, boardSize);
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Read on every create, so a changed preference takes effect when the activity is rebuilt.
        doubleClickDot = preferences.getBoolean("pref_double_click_dot", false);
        scoreText.setText(playerPoints[1] + "  :  " + playerPoints[2]);

        LinearLayout boardLayout = (LinearLayout) findViewById(R.id.gameBoardLayput);
        // The board view is created in both branches above before it is added to the layout here.
        boardLayout.addView(board);
        adsEnabled = true;
        contentView = (RelativeLayout) findViewById(R.id.gameLayout);
        moveUnavailableToast = Toast.makeText(this, R.string.move_unavailable, Toast.LENGTH_SHORT);
        initAdViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.options_menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean action = false;
        // Back does not leave directly: it turns ads off and opens a yes/no dialog under request
        // code 1, and the key is consumed. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            action = true;
            adsEnabled = false;
            Intent myIntent = new Intent(GameActivity.this, DialogActivity.class);
            myIntent.putExtra("title", getResources().getString(R.string.end_game_question));
            myIntent.putExtra("button1", R.string.yes);
            myIntent.putExtra("button2", R.string.no);
            GameActivity.this.startActivityForResult(myIntent, 1);
        }
        return action;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menuUndoMove:
                undoMove();
                break;
            case R.id.menuPass:
                passTurn();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Pass is enabled or disabled on each menu opening to follow passDisabled.
        if (passDisabled) {
            menu.findItem(R.id.menuPass).setEnabled(false);
        } else {
            menu.findItem(R.id.menuPass).setEnabled(true);
        }
        byte tempDotId;
        // Undo is enabled only if undoMove would find a dot: the current player's slot while a dot
        // is pending in double-click mode, otherwise the other player's slot.
        if (doubleClickDot && tempDotX >= 0) {
            tempDotId = currentPlayer;
        } else if (currentPlayer == 1) {
            tempDotId = 2;
        } else {
            tempDotId = 1;
        }
        MenuItem undoTurn = menu.findItem(R.id.menuUndoMove);
        if (tempDots[tempDotId] == null) {
            undoTurn.setEnabled(false);
        } else {
            undoTurn.setEnabled(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is written also while the back-key confirmation is open, so a game recreated
        // behind that dialog comes back as it was.
        // These keys must match the ones read in onCreate.
        outState.putByte("curr_player", currentPlayer);
        outState.putInt("player_1_points", playerPoints[1]);
        outState.putInt("player_2_points", playerPoints[2]);
        outState.putInt("player_1_dots_no", playerDotsCount[1]);
        outState.putInt("player_2_dots_no", playerDotsCount[2]);
        outState.putInt("last_temp_dot_x", tempDotX);
        outState.putInt("last_temp_dot_y", tempDotY);

        // Cell size and camera offset are saved so onCreate can rebuild the board at the same zoom
        // and scroll.
        outState.putInt("board_lines_dist", board.getCellSize());
        outState.putInt("board_cam_x", board.getOffsetX());
        outState.putInt("board_cam_y", board.getOffsetY());

        try {
            DotsStore dotStore = new DotsStore(this);
            dotStore.open();
            StoredDot[][] boardDots = board.getDots();
            // The delete and the inserts share one transaction; if an insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, leaving the
            // earlier rows in place.
            dotStore.database.beginTransaction();
            dotStore.database.delete("dots_tab", null, null);
            try {
                ContentValues dataValues = new ContentValues();
                // Only dots that are owned or have a non-default state are persisted.
                for (StoredDot[] col : boardDots) {
                    for (StoredDot dot : col) {
                        if (dot.owner != 0 || dot.state != 0) {
                            dataValues.clear();
                            dataValues.put("x", Byte.valueOf(dot.x));
                            dataValues.put("y", Byte.valueOf(dot.y));
                            dataValues.put("owner", Byte.valueOf(dot.owner));
                            dataValues.put("state", Byte.valueOf(dot.state));
                            dataValues.put("connections", Byte.valueOf(dot.connections));
                            dataValues.put("double_connections", Byte.valueOf(dot.doubleConnections));
                            dataValues.put("visited", Integer.valueOf(dot.visited ? 1 : 0));
                            dotStore.database.insertOrThrow("dots_tab", null, dataValues);
                        }
                    }
                }
                dotStore.database.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            dotStore.database.endTransaction();
            // Only non-null undo data is written, so a slot missing here is restored as null in
            // onCreate.
            if (tempDots[1] != null) {
                dotStore.saveLastDot(tempDots[1], 1);
            }
            if (tempDots[2] != null) {
                dotStore.saveLastDot(tempDots[2], 2);
            }
            if (lastPaths[1] != null) {
                dotStore.saveLastPaths(lastPaths[1], 1);
            }
            if (lastPaths[2] != null) {
                dotStore.saveLastPaths(lastPaths[2], 2);
            }
            if (lastSurroundedEnemies[1] != null) {
                dotStore.saveLastSurroundEnemies(lastSurroundedEnemies[1], 1);
            }
            if (lastSurroundedEnemies[2] != null) {
                dotStore.saveLastSurroundEnemies(lastSurroundedEnemies[2], 2);
            }
            if (lastSurroundedEmpty[1] != null) {
                dotStore.saveLastSurroundEmpty(lastSurroundedEmpty[1], 1);
            }
            if (lastSurroundedEmpty[2] != null) {
                dotStore.saveLastSurroundEmpty(lastSurroundedEmpty[2], 2);
            }
            dotStore.database.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
