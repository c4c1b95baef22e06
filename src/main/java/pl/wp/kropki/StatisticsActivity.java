/*
 * Shows game statistics read once in onCreate from the default SharedPreferences: two played-game
 * totals and 27 counters, the wins, losses and draws of groups a4, a5 and a6 at levels 1 to 3. A
 * three-row table of level figures is filled either by updateTotals, which sums the three groups,
 * or by one group tab's handler, which shows that group alone; each tab handler also makes its tab
 * the only selected one. Win percentages count draws as games played. Preferences are not read
 * again, so the figures stay those from when the activity was created.
 */
package pl.wp.kropki;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.wp.kropki.free.R;

/**
 * Extends BaseAdsActivity, whose ad views are set up at the very end of onCreate.
 */
public class StatisticsActivity extends BaseAdsActivity {

   /**
    * Preference keys: the two game totals, then 27 counter keys named by group (a6, a5, a4), level
    * (l1 to l3) and result. Each is read with a default of 0 in onCreate, so an absent key counts
    * as no games.
    */
   public static String onePlayerGamesKey = "total_1player_games";
   public static String twoPlayerGamesKey = "total_2players_games";
   public static String twoPlayerA6L1WinsKey = "2p_a6_l1_wins";
   public static String twoPlayerA6L2WinsKey = "2p_a6_l2_wins";
   public static String twoPlayerA6L3WinsKey = "2p_a6_l3_wins";
   public static String twoPlayerA5L1WinsKey = "2p_a5_l1_wins";
   public static String twoPlayerA5L2WinsKey = "2p_a5_l2_wins";
   public static String twoPlayerA5L3WinsKey = "2p_a5_l3_wins";
   public static String twoPlayerA4L1WinsKey = "2p_a4_l1_wins";
   public static String twoPlayerA4L2WinsKey = "2p_a4_l2_wins";
   public static String twoPlayerA4L3WinsKey = "2p_a4_l3_wins";
   /**
    * Loss counters use the spelling "loses" in their keys; a lookup with a differently spelled key
    * would find nothing and read 0.
    */
   public static String twoPlayerA6L1LosesKey = "2p_a6_l1_loses";
   public static String twoPlayerA6L2LosesKey = "2p_a6_l2_loses";
   public static String twoPlayerA6L3LosesKey = "2p_a6_l3_loses";
   public static String twoPlayerA5L1LosesKey = "2p_a5_l1_loses";
   public static String twoPlayerA5L2LosesKey = "2p_a5_l2_loses";
   public static String twoPlayerA5L3LosesKey = "2p_a5_l3_loses";
   public static String twoPlayerA4L1LosesKey = "2p_a4_l1_loses";
   public static String twoPlayerA4L2LosesKey = "2p_a4_l2_loses";
   public static String twoPlayerA4L3LosesKey = "2p_a4_l3_loses";
   /**
    * Draw counters never get a column of their own; they only enlarge the percentage denominators
    * and the empty checks.
    */
   public static String twoPlayerA6L1DrawsKey = "2p_a6_l1_draws";
   public static String twoPlayerA6L2DrawsKey = "2p_a6_l2_draws";
   public static String twoPlayerA6L3DrawsKey = "2p_a6_l3_draws";
   public static String twoPlayerA5L1DrawsKey = "2p_a5_l1_draws";
   public static String twoPlayerA5L2DrawsKey = "2p_a5_l2_draws";
   public static String twoPlayerA5L3DrawsKey = "2p_a5_l3_draws";
   public static String twoPlayerA4L1DrawsKey = "2p_a4_l1_draws";
   public static String twoPlayerA4L2DrawsKey = "2p_a4_l2_draws";
   public static String twoPlayerA4L3DrawsKey = "2p_a4_l3_draws";

   /**
    * Cached in onCreate before updateTotals runs, since the header text needs R.string.wins from
    * it.
    */
   private Resources resources;

   /**
    * Four tabs: the three groups and the total; onCreate selects only totalTab, and each handler
    * leaves exactly one selected.
    */
   private TextView a5Tab;
   private TextView a4Tab;
   private TextView a6Tab;
   private TextView totalTab;
   private TextView onePlayerGamesText;
   private TextView twoPlayerGamesText;
   private TextView winsHeader;
   /**
    * Row labels, set once to "1", "2" and "3" in onCreate and never changed.
    */
   private TextView level1Text;
   private TextView level2Text;
   private TextView level3Text;
   /**
    * Per-level cells rewritten on every tab change; a count of 0 or less shows "-".
    */
   private TextView winsLevel1Text;
   private TextView winsLevel2Text;
   private TextView winsLevel3Text;
   private TextView losesLevel1Text;
   private TextView losesLevel2Text;
   private TextView losesLevel3Text;
   /**
    * Win percentage per level, as whole numbers truncated toward zero.
    */
   private TextView percentLevel1Text;
   private TextView percentLevel2Text;
   private TextView percentLevel3Text;

   /**
    * Counters loaded once in onCreate; every routine reads these copies, not the preferences.
    */
   private int a5Level1Wins, a5Level2Wins, a5Level3Wins;
   private int a4Level1Wins, a4Level2Wins, a4Level3Wins;
   private int a6Level1Wins, a6Level2Wins, a6Level3Wins;

   private int a5Level1Loses, a5Level2Loses, a5Level3Loses;
   private int a4Level1Loses, a4Level2Loses, a4Level3Loses;
   private int a6Level1Loses, a6Level2Loses, a6Level3Loses;

   private int a5Level1Draws, a5Level2Draws, a5Level3Draws;
   private int a4Level1Draws, a4Level2Draws, a4Level3Draws;
   private int a6Level1Draws, a6Level2Draws, a6Level3Draws;

   /**
    * Fills the table with each level's sums over the three groups, e.g. level 1 wins = a6 + a4 +
    * a5 level 1 wins. Called from onCreate with the total tab preselected and again when that tab
    * is clicked; it does not change tab selection itself.
    */
   private void updateTotals() {
      int total1Wins = a6Level1Wins + a4Level1Wins + a5Level1Wins;
      int total2Wins = a6Level2Wins + a4Level2Wins + a5Level2Wins;
      int total3Wins = a6Level3Wins + a4Level3Wins + a5Level3Wins;
      
      int total1Loses = a6Level1Loses + a4Level1Loses + a5Level1Loses;
      int total2Loses = a6Level2Loses + a4Level2Loses + a5Level2Loses;
      int total3Loses = a6Level3Loses + a4Level3Loses + a5Level3Loses;
      
      int total1Draws = a6Level1Draws + a4Level1Draws + a5Level1Draws;
      int total2Draws = a6Level2Draws + a4Level2Draws + a5Level2Draws;
      int total3Draws = a6Level3Draws + a4Level3Draws + a5Level3Draws;
      
      // "" + n turns the count into text; 0 shows as "-" so empty cells differ from real counts.
      winsLevel1Text.setText(total1Wins > 0 ? "" + total1Wins : "-");
      winsLevel2Text.setText(total2Wins > 0 ? "" + total2Wins : "-");
      winsLevel3Text.setText(total3Wins > 0 ? "" + total3Wins : "-");
      losesLevel1Text.setText(total1Loses > 0 ? "" + total1Loses : "-");
      losesLevel2Text.setText(total2Loses > 0 ? "" + total2Loses : "-");
      losesLevel3Text.setText(total3Loses > 0 ? "" + total3Loses : "-");
      // Guard for a level with no games: 0 / 0f is NaN and (int) NaN is 0, so without it the cell
      // would read "0%" instead of "-".
      if (total1Wins <= 0 && total1Loses <= 0 && total1Draws <= 0)
         percentLevel1Text.setText("-");
      else {
         // Percentage = wins / (wins + losses + draws) * 100, cut to an int: 3 wins, 2 losses, 1
         // draw give 3 / 6 * 100 = 50%; 2 wins of 3 games give 66.67, shown as 66%.
         int perc1 = (int) (total1Wins / (float) (total1Wins + total1Loses + total1Draws) * 100f);
         percentLevel1Text.setText(perc1 + "%");
      }
      if (total2Wins <= 0 && total2Loses <= 0 && total2Draws <= 0)
         percentLevel2Text.setText("-");
      else {
         int perc2 = (int) (total2Wins / (float) (total2Wins + total2Loses + total2Draws) * 100f);
         percentLevel2Text.setText(perc2 + "%");
      }
      if (total3Wins <= 0 && total3Loses <= 0 && total3Draws <= 0)
         percentLevel3Text.setText("-");
      else {
         int perc3 = (int) (total3Wins / (float) (total3Wins + total3Loses + total3Draws) * 100f);
         percentLevel3Text.setText(perc3 + "%");
      }
      // The header's overall rate pools all nine sums; with no games at all it shows just the wins
      // label followed by ":".
      if (total1Wins <= 0 && total1Loses <= 0 && total1Draws <= 0 && total2Wins <= 0
            && total2Loses <= 0 && total2Draws <= 0 && total3Wins <= 0 && total3Loses <= 0
            && total3Draws <= 0)
         winsHeader.setText(resources.getString(R.string.wins) + ":");
      else {
         // Pooled, not averaged: level 1 at 1 of 1 and level 2 at 0 of 3 give 1 / 4 = 25%, not the
         // 50% mean of the two level rates.
         int perc = (int) ((total1Wins + total2Wins + total3Wins)
               / (float) (total1Wins + total1Loses + total1Draws + total2Wins + total2Loses + total2Draws + total3Wins + total3Loses + total3Draws) * 100f);
         winsHeader.setText(resources.getString(R.string.wins) + ": " + perc + "%");
         }
   }

   /**
    * Builds the screen, loads every counter, then shows the totals view.
    */
   @Override
   public void onCreate( Bundle savedInstanceState ) {
      super.onCreate( savedInstanceState );
      // requestWindowFeature must come before setContentView, as Android rejects window features
      // once content is set.
      requestWindowFeature( Window.FEATURE_NO_TITLE );
      getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN );
      setContentView( R.layout.statistics );

      resources = getResources();

      // Views are looked up only after setContentView has inflated R.layout.statistics; before
      // that findViewById would find none of them.
      a5Tab = (TextView) findViewById( R.id.stats1playerTabA5 );
      a4Tab = (TextView) findViewById( R.id.stats1playerTabA4 );
      a6Tab = (TextView) findViewById( R.id.stats1playerTabA6 );
      totalTab = (TextView) findViewById( R.id.stats1playerTabTotal );
      onePlayerGamesText = (TextView) findViewById( R.id.statsTVOnePlayerGamesNo );
      winsHeader = (TextView) findViewById( R.id.stats1playerWinsHeader );
      level1Text = (TextView) findViewById( R.id.stats1playerTLev1 );
      level2Text = (TextView) findViewById( R.id.stats1playerTLev2 );
      level3Text = (TextView) findViewById( R.id.stats1playerTLev3 );
      winsLevel1Text = (TextView) findViewById( R.id.stats1playerTWins1 );
      winsLevel2Text = (TextView) findViewById( R.id.stats1playerTWins2 );
      winsLevel3Text = (TextView) findViewById( R.id.stats1playerTWins3 );
      losesLevel1Text = (TextView) findViewById( R.id.stats1playerTLoses1 );
      losesLevel2Text = (TextView) findViewById( R.id.stats1playerTLoses2 );
      losesLevel3Text = (TextView) findViewById( R.id.stats1playerTLoses3 );
      percentLevel1Text = (TextView) findViewById( R.id.stats1playerTPerc1 );
      percentLevel2Text = (TextView) findViewById( R.id.stats1playerTPerc2 );
      percentLevel3Text = (TextView) findViewById( R.id.stats1playerTPerc3 );

      twoPlayerGamesText = (TextView) findViewById( R.id.statsTVTwoPlayersGamesNo );

      ((TextView) findViewById( R.id.statsTVHeader )).setTypeface( App.getTypeface() );
      ((TextView) findViewById( R.id.statsTVOnePlayer )).setTypeface( App.getTypeface() );
      // Every label and cell, including the headers fetched inline, gets the typeface from
      // App.getTypeface().
      onePlayerGamesText.setTypeface( App.getTypeface() );
      a5Tab.setTypeface( App.getTypeface() );
      a4Tab.setTypeface( App.getTypeface() );
      a6Tab.setTypeface( App.getTypeface() );
      totalTab.setTypeface( App.getTypeface() );

      ((TextView) findViewById( R.id.statsTVTwoPlayers )).setTypeface( App.getTypeface() );
      twoPlayerGamesText.setTypeface( App.getTypeface() );
      winsHeader.setTypeface( App.getTypeface() );
      ((TextView) findViewById( R.id.stats1playerTHeader1 )).setTypeface( App.getTypeface() );
      ((TextView) findViewById( R.id.stats1playerTHeader2 )).setTypeface( App.getTypeface() );
      ((TextView) findViewById( R.id.stats1playerTHeader3 )).setTypeface( App.getTypeface() );
      ((TextView) findViewById( R.id.stats1playerTHeader4 )).setTypeface( App.getTypeface() );
      winsLevel1Text.setTypeface( App.getTypeface() );
      winsLevel2Text.setTypeface( App.getTypeface() );
      winsLevel3Text.setTypeface( App.getTypeface() );
      losesLevel1Text.setTypeface( App.getTypeface() );
      losesLevel2Text.setTypeface( App.getTypeface() );
      losesLevel3Text.setTypeface( App.getTypeface() );
      percentLevel1Text.setTypeface( App.getTypeface() );
      percentLevel2Text.setTypeface( App.getTypeface() );
      percentLevel3Text.setTypeface( App.getTypeface() );
      level1Text.setTypeface( App.getTypeface() );
      level2Text.setTypeface( App.getTypeface() );
      level3Text.setTypeface( App.getTypeface() );

      // Each counter defaults to 0 when its key was never stored.
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences( this );
      a5Level1Wins = prefs.getInt( twoPlayerA5L1WinsKey, 0 );
      a5Level2Wins = prefs.getInt( twoPlayerA5L2WinsKey, 0 );
      a5Level3Wins = prefs.getInt( twoPlayerA5L3WinsKey, 0 );
      a4Level1Wins = prefs.getInt( twoPlayerA4L1WinsKey, 0 );
      a4Level2Wins = prefs.getInt( twoPlayerA4L2WinsKey, 0 );
      a4Level3Wins = prefs.getInt( twoPlayerA4L3WinsKey, 0 );
      a6Level1Wins = prefs.getInt( twoPlayerA6L1WinsKey, 0 );
      a6Level2Wins = prefs.getInt( twoPlayerA6L2WinsKey, 0 );
      a6Level3Wins = prefs.getInt( twoPlayerA6L3WinsKey, 0 );

      a5Level1Loses = prefs.getInt( twoPlayerA5L1LosesKey, 0 );
      a5Level2Loses = prefs.getInt( twoPlayerA5L2LosesKey, 0 );
      a5Level3Loses = prefs.getInt( twoPlayerA5L3LosesKey, 0 );
      a4Level1Loses = prefs.getInt( twoPlayerA4L1LosesKey, 0 );
      a4Level2Loses = prefs.getInt( twoPlayerA4L2LosesKey, 0 );
      a4Level3Loses = prefs.getInt( twoPlayerA4L3LosesKey, 0 );
      a6Level1Loses = prefs.getInt( twoPlayerA6L1LosesKey, 0 );
      a6Level2Loses = prefs.getInt( twoPlayerA6L2LosesKey, 0 );
      a6Level3Loses = prefs.getInt( twoPlayerA6L3LosesKey, 0 );

      a5Level1Draws = prefs.getInt( twoPlayerA5L1DrawsKey, 0 );
      a5Level2Draws = prefs.getInt( twoPlayerA5L2DrawsKey, 0 );
      a5Level3Draws = prefs.getInt( twoPlayerA5L3DrawsKey, 0 );
      a4Level1Draws = prefs.getInt( twoPlayerA4L1DrawsKey, 0 );
      a4Level2Draws = prefs.getInt( twoPlayerA4L2DrawsKey, 0 );
      a4Level3Draws = prefs.getInt( twoPlayerA4L3DrawsKey, 0 );
      a6Level1Draws = prefs.getInt( twoPlayerA6L1DrawsKey, 0 );
      a6Level2Draws = prefs.getInt( twoPlayerA6L2DrawsKey, 0 );
      a6Level3Draws = prefs.getInt( twoPlayerA6L3DrawsKey, 0 );

      level1Text.setText( "1" );
      level2Text.setText( "2" );
      level3Text.setText( "3" );
      
      // The two game totals are shown only as text and take no part in any percentage.
      int total1PlayerGamesCount = prefs.getInt( onePlayerGamesKey, 0 );
      int total2PlayersGamesCount = prefs.getInt( twoPlayerGamesKey, 0 );

      // Builds "played N time" for exactly 1 and uses the plural string otherwise, so 0 and 2 both
      // take R.string.times.
      onePlayerGamesText.setText( resources.getString( R.string.played ) + " "
            + total1PlayerGamesCount + " "
            + (total1PlayerGamesCount == 1 ? resources.getString( R.string.time ) : resources.getString( R.string.times)));

      twoPlayerGamesText.setText( resources.getString( R.string.played ) + " "
            + total2PlayersGamesCount + " "
            + (total2PlayersGamesCount == 1 ? resources.getString( R.string.time ) : resources.getString(R.string.times)));

      // The total tab starts selected, matching the totals updateTotals writes next.
      totalTab.setSelected( true );
      updateTotals();

      // The inherited contentView is pointed at the root layout before initAdViews runs.
      contentView = ( RelativeLayout )findViewById( R.id.statsLayout );
      initAdViews();
   }

   /**
    * Shows only the a4 group's counters, by the same rules as the totals: counts of 0 show "-",
    * and a level with no wins, losses or draws shows "-" for its percentage.
    */
   public void onOnePlayerTabA4Clicked( View view ) {
      // Selection is set by hand on all four tabs, so adding a tab means updating every handler.
      a5Tab.setSelected( false );
      a4Tab.setSelected( true );
      a6Tab.setSelected( false );
      totalTab.setSelected( false );
      // Cells use the same "-" for zero as the totals, so a group with no games looks blank in
      // every column.
      winsLevel1Text.setText(a4Level1Wins > 0 ? "" + a4Level1Wins : "-");
      winsLevel2Text.setText(a4Level2Wins > 0 ? "" + a4Level2Wins : "-");
      winsLevel3Text.setText(a4Level3Wins > 0 ? "" + a4Level3Wins : "-");
      losesLevel1Text.setText(a4Level1Loses > 0 ? "" + a4Level1Loses : "-");
      losesLevel2Text.setText(a4Level2Loses > 0 ? "" + a4Level2Loses : "-");
      losesLevel3Text.setText(a4Level3Loses > 0 ? "" + a4Level3Loses : "-");
      // Draws count as games here too: 0 wins, 0 losses and 2 draws at level 1 show "0%", not "-".
      if (a4Level1Wins <= 0 && a4Level1Loses <= 0 && a4Level1Draws <= 0)
         percentLevel1Text.setText("-");
      else {
         // The float cast avoids int division, which would give 0 for any rate under 100%.
         int perc1 = (int) (a4Level1Wins / (float) (a4Level1Wins + a4Level1Loses + a4Level1Draws) * 100f);
         percentLevel1Text.setText(perc1 + "%");
      }
      if (a4Level2Wins <= 0 && a4Level2Loses <= 0 && a4Level2Draws <= 0)
         percentLevel2Text.setText("-");
      else {
         int perc2 = (int) (a4Level2Wins / (float) (a4Level2Wins + a4Level2Loses + a4Level2Draws) * 100f);
         percentLevel2Text.setText(perc2 + "%");
      }
      if (a4Level3Wins <= 0 && a4Level3Loses <= 0 && a4Level3Draws <= 0)
         percentLevel3Text.setText("-");
      else {
         int perc3 = (int) (a4Level3Wins / (float) (a4Level3Wins + a4Level3Loses + a4Level3Draws) * 100f);
         percentLevel3Text.setText(perc3 + "%");
      }
      if (a4Level1Wins <= 0 && a4Level1Loses <= 0 && a4Level1Draws <= 0 && a4Level2Wins <= 0
            && a4Level2Loses <= 0 && a4Level2Draws <= 0 && a4Level3Wins <= 0 && a4Level3Loses <= 0
            && a4Level3Draws <= 0)
         winsHeader.setText(resources.getString(R.string.wins) + ":");
      else {
         // Header rate for the a4 group over its three levels, e.g. 5 wins out of 8 games gives
         // 62.5, shown as 62%.
         int perc = (int) ((a4Level1Wins + a4Level2Wins + a4Level3Wins)
               / (float) (a4Level1Wins + a4Level1Loses + a4Level1Draws + a4Level2Wins + a4Level2Loses + a4Level2Draws + a4Level3Wins + a4Level3Loses + a4Level3Draws) * 100f);
         winsHeader.setText(resources.getString(R.string.wins) + ": " + perc + "%");
         }
   }

   /**
    * Same layout as the a4 handler, reading the a5 counters instead.
    */
   public void onOnePlayerTabA5Clicked( View view ) {
      a5Tab.setSelected( true );
      a4Tab.setSelected( false );
      a6Tab.setSelected( false );
      totalTab.setSelected( false );
      winsLevel1Text.setText(a5Level1Wins > 0 ? "" + a5Level1Wins : "-");
      winsLevel2Text.setText(a5Level2Wins > 0 ? "" + a5Level2Wins : "-");
      winsLevel3Text.setText(a5Level3Wins > 0 ? "" + a5Level3Wins : "-");
      losesLevel1Text.setText(a5Level1Loses > 0 ? "" + a5Level1Loses : "-");
      losesLevel2Text.setText(a5Level2Loses > 0 ? "" + a5Level2Loses : "-");
      losesLevel3Text.setText(a5Level3Loses > 0 ? "" + a5Level3Loses : "-");
      // A level whose only entry is a loss, e.g. 0 wins and 1 loss, shows "-" for wins and "0%",
      // not "-", for its rate.
      if (a5Level1Wins <= 0 && a5Level1Loses <= 0 && a5Level1Draws <= 0)
         percentLevel1Text.setText("-");
      else {
         int perc1 = (int) (a5Level1Wins / (float) (a5Level1Wins + a5Level1Loses + a5Level1Draws) * 100f);
         percentLevel1Text.setText(perc1 + "%");
      }
      if (a5Level2Wins <= 0 && a5Level2Loses <= 0 && a5Level2Draws <= 0)
         percentLevel2Text.setText("-");
      else {
         int perc2 = (int) (a5Level2Wins / (float) (a5Level2Wins + a5Level2Loses + a5Level2Draws) * 100f);
         percentLevel2Text.setText(perc2 + "%");
      }
      if (a5Level3Wins <= 0 && a5Level3Loses <= 0 && a5Level3Draws <= 0)
         percentLevel3Text.setText("-");
      else {
         int perc3 = (int) (a5Level3Wins / (float) (a5Level3Wins + a5Level3Loses + a5Level3Draws) * 100f);
         percentLevel3Text.setText(perc3 + "%");
      }
      if (a5Level1Wins <= 0 && a5Level1Loses <= 0 && a5Level1Draws <= 0 && a5Level2Wins <= 0
            && a5Level2Loses <= 0 && a5Level2Draws <= 0 && a5Level3Wins <= 0 && a5Level3Loses <= 0
            && a5Level3Draws <= 0)
         winsHeader.setText(resources.getString(R.string.wins) + ":");
      else {
         // Level rates are not averaged into the header: 1 of 2 games and 2 of 2 games give 3 / 4
         // = 75%.
         int perc = (int) ((a5Level1Wins + a5Level2Wins + a5Level3Wins)
               / (float) (a5Level1Wins + a5Level1Loses + a5Level1Draws + a5Level2Wins + a5Level2Loses + a5Level2Draws + a5Level3Wins + a5Level3Loses + a5Level3Draws) * 100f);
         winsHeader.setText(resources.getString(R.string.wins) + ": " + perc + "%");
         }
   }

   /**
    * Shows the a6 group alone, in the same form as the other group tabs.
    */
   public void onOnePlayerTabA6Clicked( View view ) {
      a5Tab.setSelected( false );
      a4Tab.setSelected( false );
      a6Tab.setSelected( true );
      totalTab.setSelected( false );
      winsLevel1Text.setText(a6Level1Wins > 0 ? "" + a6Level1Wins : "-");
      winsLevel2Text.setText(a6Level2Wins > 0 ? "" + a6Level2Wins : "-");
      winsLevel3Text.setText(a6Level3Wins > 0 ? "" + a6Level3Wins : "-");
      losesLevel1Text.setText(a6Level1Loses > 0 ? "" + a6Level1Loses : "-");
      losesLevel2Text.setText(a6Level2Loses > 0 ? "" + a6Level2Loses : "-");
      losesLevel3Text.setText(a6Level3Loses > 0 ? "" + a6Level3Loses : "-");
      // A single recorded win at a level gives 1 / 1 * 100 = 100%.
      if (a6Level1Wins <= 0 && a6Level1Loses <= 0 && a6Level1Draws <= 0)
         percentLevel1Text.setText("-");
      else {
         int perc1 = (int) (a6Level1Wins / (float) (a6Level1Wins + a6Level1Loses + a6Level1Draws) * 100f);
         percentLevel1Text.setText(perc1 + "%");
      }
      if (a6Level2Wins <= 0 && a6Level2Loses <= 0 && a6Level2Draws <= 0)
         percentLevel2Text.setText("-");
      else {
         int perc2 = (int) (a6Level2Wins / (float) (a6Level2Wins + a6Level2Loses + a6Level2Draws) * 100f);
         percentLevel2Text.setText(perc2 + "%");
      }
      if (a6Level3Wins <= 0 && a6Level3Loses <= 0 && a6Level3Draws <= 0)
         percentLevel3Text.setText("-");
      else {
         int perc3 = (int) (a6Level3Wins / (float) (a6Level3Wins + a6Level3Loses + a6Level3Draws) * 100f);
         percentLevel3Text.setText(perc3 + "%");
      }
      // Checks all nine a6 counters; only when each is 0 or less does the header drop its
      // percentage.
      if (a6Level1Wins <= 0 && a6Level1Loses <= 0 && a6Level1Draws <= 0 && a6Level2Wins <= 0
            && a6Level2Loses <= 0 && a6Level2Draws <= 0 && a6Level3Wins <= 0 && a6Level3Loses <= 0
            && a6Level3Draws <= 0)
         winsHeader.setText(resources.getString(R.string.wins) + ":");
      else {
         // Example: 3 wins in 4 games across the a6 levels gives 75%.
         int perc = (int) ((a6Level1Wins + a6Level2Wins + a6Level3Wins)
               / (float) (a6Level1Wins + a6Level1Loses + a6Level1Draws + a6Level2Wins + a6Level2Loses + a6Level2Draws + a6Level3Wins + a6Level3Loses + a6Level3Draws) * 100f);
         winsHeader.setText(resources.getString(R.string.wins) + ": " + perc + "%");
         }
   }

   /**
    * Reselects the total tab and redraws the pooled figures from the same counters loaded in
    * onCreate.
    */
   public void onOnePlayerTabTotalClicked( View view ) {
      a5Tab.setSelected( false );
      a4Tab.setSelected( false );
      a6Tab.setSelected( false );
      totalTab.setSelected( true );

      // Reuses updateTotals so the totals view after a tab click matches the one built in
      // onCreate.
      updateTotals();
   }

}
