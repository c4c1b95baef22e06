/*
 * Lets two players pick a board size and starts the two-player game with it. The choice is kept in
 * the default shared preferences under its own key, separate from the one-player choice. onCreate
 * restores the stored code and passes it through updateBoardSelection, which highlights one image
 * and writes the code back. The three board handlers set the code and reuse that method.
 * onPlayClicked sends the code as the "board_size" extra and logs an analytics event.
 */
package pl.wp.kropki;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import pl.wp.kropki.free.R;

public class Players2MenuActivity extends BaseAdsActivity {

	// Board codes: 1 = A5, 2 = A4, 0 = A6
	private int boardChoice;
	private SharedPreferences preferences;
	private ImageView boardA5Image;
	private ImageView boardA4Image;
	private ImageView boardA6Image;

	/**
	 * Uses the same mapping as the board code comment: 1 selects A5, 2 selects A4, 0 selects A6.
	 * Any other value leaves all images as they were but is still stored.
	 */
	private void updateBoardSelection() {
		if (boardChoice == 1) {
			boardA5Image.setSelected(true);
			boardA4Image.setSelected(false);
			boardA6Image.setSelected(false);
		}
		else if (boardChoice == 2) {
			boardA5Image.setSelected(false);
			boardA4Image.setSelected(true);
			boardA6Image.setSelected(false);
		}
		else if (boardChoice == 0) {
			boardA5Image.setSelected(false);
			boardA4Image.setSelected(false);
			boardA6Image.setSelected(true);
		}
		
		// Saving here, rather than when Play is pressed, keeps the last board chosen even if no
		// game is started.
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt("pref_board_2_players", boardChoice);
		edit.commit();
	}
	
	public void onBoardA4Clicked(View view) {
		boardChoice = 2;
		updateBoardSelection();
	}

	public void onBoardA5Clicked(View view) {
		boardChoice = 1;
		updateBoardSelection();
	}

	public void onBoardA6Clicked(View view) {
		boardChoice = 0;
		updateBoardSelection();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.players2_menu);
		
		((TextView) findViewById(R.id.players2TVTwoPlayers)).setTypeface(App.getTypeface());
		((TextView) findViewById(R.id.players2TVSelectBoard)).setTypeface(App.getTypeface());
		((TextView) findViewById(R.id.players2TVPlay)).setTypeface(App.getTypeface());
		
		boardA5Image = (ImageView) findViewById(R.id.players2IMGBoardA5);
		boardA4Image = (ImageView) findViewById(R.id.players2IMGBoardA4);
		boardA6Image = (ImageView) findViewById(R.id.players2IMGBoardA6);
		
		// This must be set before updateBoardSelection, which edits it. With no stored value,
		// board 0 (A6) is shown.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		boardChoice = preferences.getInt("pref_board_2_players", 0);
		updateBoardSelection();
		
		contentView = (RelativeLayout) findViewById(R.id.players2Layout);
		
		initAdViews();
	}
	
	/**
	 * Unlike the one-player menu, this does not call finish, so the menu stays below the game on
	 * the back stack.
	 */
	public void onPlayClicked(View view) {
		Intent intent = new Intent(this, GameActivity.class);
		intent.putExtra("1_player", false);
		intent.putExtra("board_size", boardChoice);
		startActivity(intent);
		
		EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_main_menu),
				getString(R.string.ga_act_two_players),
				getString(R.string.ga_label_two_players_game_start), Long.valueOf(0L));
	}
}
