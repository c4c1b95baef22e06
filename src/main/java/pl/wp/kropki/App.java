/*
 * Keeps the running Application object in a static field and loads one typeface from assets in
 * onCreate. It exposes the typeface and a network check as static methods. Those methods read
 * through the static field, so they only work after onCreate has run.
 */
package pl.wp.kropki;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class App extends Application {
	private static App instance;
	
	private Typeface typeface;
	
	// ---------------------------------------------------------------------------------------------------

	public static void onReserved()     { }
	public static void onFirstLaunch()  { }
	
	public static Typeface getTypeface() {
		return instance.typeface;
	}
	
	public static boolean isNetworkAvailable() {
		boolean result = false;
		
		// Returns false when there is no active network. Otherwise it reports whether that network
		// is connected or connecting.
		final ConnectivityManager connectivity = (ConnectivityManager)instance.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			result = info.isConnectedOrConnecting();
		}
		return result;
	}

	// ---------------------------------------------------------------------------------------------------
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Both static accessors dereference this field, so it must be set before anything calls
		// them.
		instance = this;
		
		typeface = Typeface.createFromAsset(getAssets(), "League_Ghotic_Extended_by_Dannci.ttf");
	}
}
