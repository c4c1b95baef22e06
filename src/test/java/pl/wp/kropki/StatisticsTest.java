/*
 * Checks the statistics screen against counters written straight into default shared preferences:
 * the games-played lines, the three level rows of wins, losses and win percentage for the selected
 * board tab (A6, A5, A4 or total), and the win header over all levels. A zero count shows as a
 * dash, and a percentage appears once a level has any result at all.
 */
package pl.wp.kropki;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.wp.kropki.free.R;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Text view ids of one row in the order wins, losses, percent; row joins them with single
     * spaces, so "4 2 57%" reads as 4 wins, 2 losses and 57%.
     */
    private static final int[] ROW1 = {R.id.stats1playerTWins1, R.id.stats1playerTLoses1, R.id.stats1playerTPerc1};
    private static final int[] ROW2 = {R.id.stats1playerTWins2, R.id.stats1playerTLoses2, R.id.stats1playerTPerc2};
    private static final int[] ROW3 = {R.id.stats1playerTWins3, R.id.stats1playerTLoses3, R.id.stats1playerTPerc3};

    private static String text(StatisticsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String row(StatisticsActivity a, int[] ids) {
        return text(a, ids[0]) + " " + text(a, ids[1]) + " " + text(a, ids[2]);
    }

    private static StatisticsActivity open() {
        return Robolectric.setupActivity(StatisticsActivity.class);
    }

    @Test
    public void showsStoredCountersPerTabAndTotal() {
        final SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        e.putInt(StatisticsActivity.onePlayerGamesKey, 7).putInt(StatisticsActivity.twoPlayerGamesKey, 1);
        e.putInt(StatisticsActivity.twoPlayerA6L1WinsKey, 1).putInt(StatisticsActivity.twoPlayerA6L1LosesKey, 2);
        e.putInt(StatisticsActivity.twoPlayerA5L1WinsKey, 3).putInt(StatisticsActivity.twoPlayerA5L1DrawsKey, 1);
        e.putInt(StatisticsActivity.twoPlayerA4L3LosesKey, 4).commit();
        final StatisticsActivity a = open();

        assertEquals("Rozegrano 7 razy", text(a, R.id.statsTVOnePlayerGamesNo));
        assertEquals("Rozegrano 1 raz", text(a, R.id.statsTVTwoPlayersGamesNo));
        assertTrue(a.findViewById(R.id.stats1playerTabTotal).isSelected());
        // On the total tab, level 1 sums A6 and A5: wins 1+3 = 4, losses 2, draws 1; draws count
        // as games, so 4 of 7 = 57%.
        assertEquals("4 2 57%", row(a, ROW1));
        assertEquals("- - -", row(a, ROW2));
        assertEquals("- 4 0%", row(a, ROW3));
        // The header covers every level of the tab: 4 wins in 4+2+1+4 = 11 games gives 36%.
        assertEquals("Wygrane: 36%", text(a, R.id.stats1playerWinsHeader));

        a.findViewById(R.id.stats1playerTabA6).performClick();
        assertTrue(a.findViewById(R.id.stats1playerTabA6).isSelected());
        assertFalse(a.findViewById(R.id.stats1playerTabTotal).isSelected());
        // A6 alone: 1 win in 1+2 games = 33%.
        assertEquals("1 2 33%", row(a, ROW1));
        assertEquals("Wygrane: 33%", text(a, R.id.stats1playerWinsHeader));

        a.findViewById(R.id.stats1playerTabA5).performClick();
        // A5 level 1 has 3 wins, no losses and 1 draw: 3 of 4 = 75%, and the missing losses show
        // as a dash.
        assertEquals("3 - 75%", row(a, ROW1));
        assertEquals("- - -", row(a, ROW3));

        a.findViewById(R.id.stats1playerTabA4).performClick();
        assertEquals("- - -", row(a, ROW1));
        assertEquals("- 4 0%", row(a, ROW3));
        assertEquals("Wygrane: 0%", text(a, R.id.stats1playerWinsHeader));

        a.findViewById(R.id.stats1playerTabTotal).performClick();
        assertEquals("4 2 57%", row(a, ROW1));
    }

    @Test
    public void freshInstallShowsDashesAndZeroGames() {
        final StatisticsActivity a = open();
        assertEquals("Rozegrano 0 razy", text(a, R.id.statsTVOnePlayerGamesNo));
        for (int[] r : new int[][] {ROW1, ROW2, ROW3}) {
            assertEquals("- - -", row(a, r));
        }
        // With no games at all, the header keeps its label and shows no percentage.
        assertEquals("Wygrane:", text(a, R.id.stats1playerWinsHeader));
        assertEquals("1", text(a, R.id.stats1playerTLev1));
        assertNotNull(a.findViewById(R.id.toasterAdBar));
        assertNotNull(a.findViewById(R.id.bannerAdBar));
    }

    @Test
    public void drawsOnlyLevelShowsZeroPercentNotDash() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(StatisticsActivity.twoPlayerA6L2DrawsKey, 2).commit();
        final StatisticsActivity a = open();
        // Two draws and nothing else: wins and losses are dashes, but the level has games, so 0 of
        // 2 = 0% is shown instead of a dash.
        assertEquals("- - 0%", row(a, ROW2));
        assertEquals("Wygrane: 0%", text(a, R.id.stats1playerWinsHeader));
    }
}
