/*
 * Lets a single player pick a board size and difficulty level, keeps both in the default shared
 * preferences, and starts the one-player game with them. onCreate reads the stored choices and
 * runs them through the two update methods. Those methods highlight the matching image and write
 * the value back. Each click handler only sets a field and calls the same update method.
 * onPlayClicked passes the current field values as intent extras, logs an analytics event and
 * closes this menu.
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

public class Player1MenuActivity extends BaseAdsActivity {

	// Board codes: 1 = A5, 2 = A4, 0 = A6
	private int boardChoice;
	/**
	 * Difficulty from 1 to 3. Level i is shown by levelImages[i-1], and the value goes to the game
	 * as the "difficulty" extra.
	 */
	private int difficultyLevel;
	private SharedPreferences preferences;
	private ImageView boardA5Image;
	private ImageView boardA4Image;
	private ImageView boardA6Image;
	private ImageView[] levelImages;

	/**
	 * Highlights exactly one board image for codes 0, 1 or 2. Any other code, such as an
	 * unexpected stored value, leaves all three selection states as they were, but it is still
	 * written back to "pref_board_1_player".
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
		
		// commit writes synchronously, so the choice is saved on every click, not only when Play
		// is pressed.
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt("pref_board_1_player", boardChoice);
		edit.commit();
	}
	
	private void updateLevelSelection() {
		// Level i maps to levelImages[i-1]; for example, level 2 selects index 1 and clears
		// indexes 0 and 2. A level outside 1..3 clears all three.
		for(int i = 1; i <= 3; i++) {
			if(i == difficultyLevel)
				levelImages[i-1].setSelected(true);
			else
				levelImages[i-1].setSelected(false);
		}
		
		SharedPreferences.Editor edit = preferences.edit();
		edit.putInt("pref_level", difficultyLevel);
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
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.player1_menu);
		
		((TextView) findViewById(R.id.player1TVOnePlayer)).setTypeface(App.getTypeface());
		((TextView) findViewById(R.id.player1TVSelectBoard)).setTypeface(App.getTypeface());
		((TextView) findViewById(R.id.player1TVSelectLevel)).setTypeface(App.getTypeface());
		((TextView) findViewById(R.id.player1TVPlay)).setTypeface(App.getTypeface());
		
		boardA5Image = (ImageView) findViewById(R.id.player1IMGBoardA5);
		boardA4Image = (ImageView) findViewById(R.id.player1IMGBoardA4);
		boardA6Image = (ImageView) findViewById(R.id.player1IMGBoardA6);
		
		levelImages = new ImageView[3];
		levelImages[0] = (ImageView) findViewById(R.id.lev1IMG);
		levelImages[1] = (ImageView) findViewById(R.id.lev2IMG);
		levelImages[2] = (ImageView) findViewById(R.id.lev3IMG);
		
		// The preferences and the image views must both be ready before the update calls below,
		// which use them. With nothing stored, board 0 (A6) and level 1 are shown.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		boardChoice = preferences.getInt("pref_board_1_player", 0);
		difficultyLevel = preferences.getInt("pref_level", 1);
		updateBoardSelection();
		updateLevelSelection();
		
		// The inherited contentView is set from this layout before initAdViews runs.
		contentView = (RelativeLayout) findViewById(R.id.player1Layout);
		
		initAdViews();
	}

	public void onLevel1Clicked(View view) {
		difficultyLevel = 1;
		updateLevelSelection();
	}
	
	public void onLevel2Clicked(View view) {
		difficultyLevel = 2;
		updateLevelSelection();
	}
	
	public void onLevel3Clicked(View view) {
		difficultyLevel = 3;
		updateLevelSelection();
	}
	
	public void onPlayClicked(View view) {
		Intent intent = new Intent(this, GameActivityOnePlayer.class);
		intent.putExtra("1_player", false);
		// The game receives the raw codes: difficulty 1..3 and board 0, 1 or 2.
		intent.putExtra("difficulty", difficultyLevel);
		intent.putExtra("board_size", boardChoice);
		startActivity(intent);
		
		EasyTracker.getTracker().sendEvent(getString(R.string.ga_cat_main_menu),
				getString(R.string.ga_act_one_player),
				getString(R.string.ga_label_one_player_game_start), Long.valueOf(0L));
		
		// finish removes this menu from the back stack once the game has been started.
		finish();
	}
}
