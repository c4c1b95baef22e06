/*
 * Robolectric tests of the ad area on the menu and game screens. Each test sets the shadowed
 * network state, then starts an activity. It checks which of the toaster bar, dynamic banner
 * layout and static banner image is visible, and what a static banner tap starts. It also checks
 * how interstitial loads are counted and capped, and that the game screen reloads ads when turned
 * and clears its ad fields when destroyed.
 */
package pl.wp.kropki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import pl.wp.kropki.free.R;

@RunWith(RobolectricTestRunner.class)
public class AdBarsTest {

	@Before
	public void skipCookieNotice() {
		// commit writes synchronously, so the flag is stored before any activity in the test is
		// created.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("pref_cookie_info_shown", true).commit();
	}

	private static void network(boolean connected) {
		final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// For true, a connected Wi-Fi NetworkInfo becomes the active network. For false, the
		// active network is set to null, so getActiveNetworkInfo returns null.
		shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	@Test
	public void offlineShowsStaticBannerThatOpensItsAddress() {
		network(false);
		final MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);

		assertEquals(View.GONE, menu.findViewById(R.id.toasterAdBar).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.bannerDynamicLay).getVisibility());
		final ImageView banner = (ImageView) menu.findViewById(R.id.bannerStaticImg);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// getCreatedFromResId gives the drawable resource the image was built from. The loop keeps
		// the last catalog cell with that imageId; if none matches, shown stays null and reading
		// shown.urlId throws NullPointerException.
		final int drawable = shadowOf(banner.getDrawable()).getCreatedFromResId();
		Cell shown = null;
		for (Cell cell : AdCatalog.banners) {
			if (cell.imageId == drawable) {
				shown = cell;
			}
		}

		banner.performClick();
		final Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(menu.getString(shown.urlId), intent.getDataString());
	}

	@Test
	public void onlineRequestsAdsAndFallsBackToStaticBanner() {
		network(true);
		// Robolectric idles the main looper after each step of the start, so the answers are in.
		final MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		assertEquals(1, menu.interstitialAd.loadCount);
		assertEquals(View.GONE, menu.findViewById(R.id.BannerAdWrapper).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.bannerStaticImg).getVisibility());

		// This starts a second round: loadAds is expected to show the dynamic layout, start both
		// the banner and toaster loads, and raise the interstitial count from 1 to 2.
		menu.showDynamicBanner();
		menu.loadAds();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.bannerDynamicLay).getVisibility());
		assertTrue(menu.bannerAd.loading);
		assertTrue(menu.toasterAd.loading);
		assertEquals(2, menu.interstitialAd.loadCount);
		// The toaster fails first and leaves the banner's place alone while the banner still loads.
		while (menu.toasterAd.loading) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertTrue(menu.bannerAd.loading);
		assertEquals(View.VISIBLE, menu.findViewById(R.id.bannerDynamicLay).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.bannerStaticImg).getVisibility());
		// SmartAd answers no fill, AdMob is tried and answers no fill too; the banner's failure
		// brings the static banner back.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(false, menu.bannerAd.loading);
		assertEquals(View.GONE, menu.findViewById(R.id.BannerAdWrapper).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.bannerDynamicLay).getVisibility());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.bannerStaticImg).getVisibility());

		// With maxLoads set to 2 and loadCount already at 2, another loadAds must leave the count
		// at 2.
		menu.interstitialAd.maxLoads = 2;
		menu.loadAds();
		assertEquals(2, menu.interstitialAd.loadCount);
	}

	@Test
	public void turningGameReloadsAdsAndLeavingReleasesThem() {
		network(true);
		final ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
				new Intent().putExtra("board_size", 0)).setup();
		final GameActivity game = controller.get();
		// setup() takes the activity through create, start and resume, and idle then runs the
		// tasks those steps posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();

		final Configuration turned = new Configuration(game.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(turned);
		// These checks run right after the change and before the looper is idled, so the banner
		// load has started synchronously.
		assertTrue(game.bannerAd.loading);
		assertEquals(2, game.interstitialAd.loadCount);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, game.findViewById(R.id.bannerStaticImg).getVisibility());

		controller.pause().stop().destroy();
		assertNull(game.bannerAd);
		assertNull(game.toasterAd);
		assertNull(game.interstitialAd);
	}
}
