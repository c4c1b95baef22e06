/*
 * Launcher activity whose onCreate hands a SplashRunnable built on itself to runOnUiThread, which
 * runs it at once because onCreate already runs on the UI thread.
 */
package pl.wp.kropki;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: shows the splash, then the main menu one second later.
 */
public class MainSplashActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		runOnUiThread(new SplashRunnable(this));
	}
}
