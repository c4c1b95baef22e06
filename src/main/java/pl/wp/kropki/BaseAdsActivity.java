/*
 * Base activity that puts a toaster ad, a banner and an interstitial on a subclass's content view.
 * It also counts started activities in the shared tracker singleton. A subclass sets contentView
 * and then calls initAdViews. onResume registers the ad listeners and, when ads are enabled,
 * either loads ads if a network is available or hides the toaster and shows a random static
 * banner. onPause removes the listeners added in onResume, and onDestroy releases the ads. onStart
 * and onStop adjust the tracker's foreground state, session and screen views.
 */
package pl.wp.kropki;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.NotInForegroundTimerTask;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import pl.wp.ads.AdBanner;
import pl.wp.ads.AdStateListener;
import pl.wp.ads.InterstitialAd;
import pl.wp.ads.InterstitialListener;
import pl.wp.ads.ToasterAd;
import pl.wp.kropki.free.R;

public class BaseAdsActivity extends Activity
	implements InterstitialListener {
	
	// ! literals
	
	protected String TAG;
	
	// ! consts
	
	protected static final String WP_SITE_ID = "SITE_ID_PLACEHOLDER";
	protected static final int BANNERS_ZONE  = 16571;
	protected static final int SLIDERS_ZONE  = 15138;
	protected static final int INTERS_ZONE   = 15933;
	protected static final int WP_INTER_ID   = 45866;
	
	// ! properties
	
	protected InterstitialAd interstitialAd;
	protected AdBanner       toasterAd;
	protected AdBanner       bannerAd;
	
	protected Resources resources;

	protected View contentView;
	
	/**
	 * When false, onResume neither loads ads nor falls back to a static banner.
	 */
	protected boolean adsEnabled = true;
	
	/**
	 * These listener instances are created once per activity, so the objects removed in onPause
	 * are the same ones added in onResume.
	 */
	protected AdStateListener bannerListener  = new AdsCloseListener(this);
	protected AdStateListener toasterListener = new AdsShowListener(this);

	protected LinearLayout  toasterBar;
	protected RelativeLayout bannerBar;
	
	// static
	
	private static ArrayList bannerPool;
	
	// ---------------------------------------------------------------------------------------------------
	
	protected final void initAdViews() {
		// Skips all setup when no content view is set, which leaves every ad field null so the
		// null guards elsewhere skip them.
		if (contentView != null) {
			toasterBar = (LinearLayout)contentView.findViewById(R.id.toasterAdBar);
			bannerBar = (RelativeLayout)contentView.findViewById(R.id.bannerAdBar);
			
			// Switches the banner bar to its dynamic layout before the AdBanner is built on it.
			showDynamicBanner();
			bannerAd = new AdBanner(contentView, R.id.BannerAdWrapper, R.id.WrappedSmartAdBanner, R.id.WrappedAdMobBanner, false);
			
			interstitialAd = new InterstitialAd(this);
			
			toasterAd = new ToasterAd(toasterBar);
			// The expand policy is applied only when the toaster actually has a smart ad view.
			if (toasterAd.smartAdView != null) {
				toasterAd.smartAdView.setExpandPolicy(1);
			}
		}
	}
	
	protected final void loadAds() {
		
		// toaster
		if (toasterAd != null) {
			// Each ad is requested only when it exists and is not already loading, so repeated
			// onResume calls don't stack requests.
			if (!toasterAd.loading) {
				toasterAd.loadAd(WP_SITE_ID, BANNERS_ZONE);
			}
		}
		
		// banner
		if (bannerAd != null) {
			if (!bannerAd.loading) {
				bannerAd.loadAd(WP_SITE_ID, SLIDERS_ZONE);
			}
		}
		
		// inter
		if (interstitialAd != null) {
			// Interstitial requests also need a network and stay under maxLoads. Example: with
			// maxLoads 3, the fourth and later calls send nothing, because loadCount is only
			// raised here.
			if (App.isNetworkAvailable()) {
				// limited number of interstitial loads
				if ((interstitialAd.interstitialView != null) && (interstitialAd.loadCount < interstitialAd.maxLoads)) {
					interstitialAd.interstitialView.loadAd(WP_INTER_ID, WP_SITE_ID, INTERS_ZONE, interstitialAd.master, "", interstitialAd.adHandler);
					interstitialAd.loadCount++;
				}
			}
		}
	}
	
	protected final void showDynamicBanner() {
		// Dereferences contentView without a check, so callers need it set.
		final RelativeLayout bannerBar = (RelativeLayout)contentView.findViewById(R.id.bannerAdBar);
		if (bannerBar != null) {
			final LinearLayout bannerDynamicLay = (LinearLayout)bannerBar.findViewById(R.id.bannerDynamicLay);
			bannerDynamicLay.setVisibility(View.VISIBLE);
			
			final ImageView bannerStaticImg = (ImageView)bannerBar.findViewById(R.id.bannerStaticImg);
			bannerStaticImg.setVisibility(View.GONE);
		}
	}
	
	protected final void showStaticBanner() {
		
		// load banners
		if (bannerPool == null) {
			// The pool is static, shared by every instance and built only once, from the catalog
			// entries marked active. Entries are read back as Cell.
			bannerPool = new ArrayList();
			for (int i=0; i<AdCatalog.banners.length; i++) {
				if (AdCatalog.banners[i].active) {
					bannerPool.add(AdCatalog.banners[i]);
				}
			}
		}
		
		// random new banner
		final int numBanners = bannerPool.size();
		if ((numBanners > 0) && (contentView != null)) {
			final Random random = new Random();
			// The index is always within the pool. Example: with 3 active banners, nextInt(3)
			// gives 0, 1 or 2.
			final int index = random.nextInt(numBanners);
			final Cell currentBanner = (Cell)bannerPool.get(index);
			
			final RelativeLayout bannerBar = (RelativeLayout)contentView.findViewById(R.id.bannerAdBar);
			if (bannerBar != null) {
				final LinearLayout bannerDynamicLay = (LinearLayout)bannerBar.findViewById(R.id.bannerDynamicLay);
				bannerDynamicLay.setVisibility(View.GONE);
				
				final ImageView bannerStaticImg = (ImageView)bannerBar.findViewById(R.id.bannerStaticImg);
				bannerStaticImg.setVisibility(View.VISIBLE);
				bannerStaticImg.setImageResource(currentBanner.imageId);
				// The click listener receives the banner that was chosen, so a click acts on the
				// image currently shown.
				bannerStaticImg.setOnClickListener(new BannerClickListener(this, currentBanner));
			}
		}
	}

	// ---------------------------------------------------------------------------------------------------
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// banner
		if (bannerAd != null) {
			bannerAd.release();
			// Nulling each field after release makes any later null-guarded call skip it.
			bannerAd = null;
		}
				
		// interstitial
		if (interstitialAd != null) {
			if (interstitialAd.interstitialView != null) {
				interstitialAd.interstitialView.onDestroy();
				interstitialAd.interstitialView = null;
			}
			interstitialAd = null;
		}
		
		// toaster
		if (toasterAd != null) {
			toasterAd.release();
			toasterAd = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Mirrors onResume, removing the same listener objects it added.
		if (interstitialAd != null)
			interstitialAd.removeListener(this);
		if (toasterAd != null)
			toasterAd.removeListener(toasterListener);		
		if (bannerAd != null)
			bannerAd.removeListener(bannerListener);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		resources = getResources();
		
		// Dereferences contentView, so a subclass must set it before its first resume.
		if (toasterBar == null)
			toasterBar = (LinearLayout)contentView.findViewById(R.id.toasterAdBar);
		if (bannerBar == null)
			bannerBar = (RelativeLayout)contentView.findViewById(R.id.bannerAdBar);
		
		if (interstitialAd != null)
			interstitialAd.addListener(this);
		if (bannerAd != null)
			bannerAd.addListener(bannerListener);
		if (toasterAd != null)
			toasterAd.addListener(toasterListener);
		
		// Offline, the toaster bar is hidden and a local image replaces the dynamic banner.
		if (adsEnabled) {
			if (App.isNetworkAvailable()) {
				showDynamicBanner();
				loadAds();
			} else {
				toasterBar.setVisibility(View.GONE);
				showStaticBanner();
			}
		}
	}
	
	// -------------------------------------------------------------------------------------------------------------------------------
	/* analytics activity tracking on start and stop */
	
	@Override
	public void onStart() {
		// Every start raises activitiesActive by one and every stop lowers it. The first-start
		// branch runs only while inForeground is false and activitiesActive is zero.
		super.onStart();

		final EasyTracker model = EasyTracker.getInstance();		
		// The singleton is given the current activity as its context on every start and stop.
		model.setContext(this);
		
		if (model.enabled) {
			model.clearExistingTimer();
			
			if ((!model.inForeground) && (model.activitiesActive == 0)) {
				boolean canSendTracks = false;
				// The sending branch is taken when sessionTimeout is 0, never when it is negative,
				// and otherwise only after lastOnStopTime plus sessionTimeout. Example: a timeout of
				// 30000 after a stop at 1000 allows it only once the clock passes 31000.
				if (model.sessionTimeout != 0 && (model.sessionTimeout <= 0 || model.clock.currentTimeMillis() <= model.lastOnStopTime + model.sessionTimeout)) {
					canSendTracks = false;
				} else {
					canSendTracks = true;
				}
				if (canSendTracks) {
					model.tracker.startNewSession();
				}
			}
			model.inForeground = true;			
			model.activitiesActive += 1;			
			
			if (model.autoActivityTracking) {
				final Tracker gaDispatcher = model.tracker;
				// Uses the runtime class, so each subclass is reported under its own name.
				final String screenName = this.getClass().getCanonicalName();
				
				String updatedScreenName;
		        // Lookups go into activityNameMap, so screenNames is consulted at most once per class
		        // name. A missing entry falls back to the class name itself.
		        if (model.activityNameMap.containsKey(screenName)) {
		        	updatedScreenName = model.activityNameMap.get(screenName);
		        
		        } else {
		        	updatedScreenName = model.screenNames.getString(screenName);		 
		        	if (updatedScreenName == null) {
		        		updatedScreenName = screenName;
		        	}		        	
					model.activityNameMap.put(screenName, updatedScreenName);
		        }
		        gaDispatcher.sendView(updatedScreenName);	
			}
		}		
	}
	
	@Override
	public void onStop() {
		super.onStop();

		final EasyTracker model = EasyTracker.getInstance();		
		model.setContext(this);
		
		if (model.enabled) {
			model.activitiesActive -= 1;
			// The clamp keeps a stop without a matching start from driving the count below zero.
			model.activitiesActive = Math.max(0, model.activitiesActive);
			
			// Recorded on every stop, even while other activities remain started. onStart's
			// session check compares against it.
			model.lastOnStopTime = model.clock.currentTimeMillis();
			
			// When no activity is left started, the task that marks the app as in the background
			// is scheduled 1000 ms later on a new Timer.
			if (model.activitiesActive == 0) {
				model.clearExistingTimer();
				
				model.timerTask = new NotInForegroundTimerTask(model);
				// A fresh Timer is created for each scheduling.
				model.timer = new Timer("waitForActivityStart");
				model.timer.schedule(model.timerTask, 1000);
			}	
		}		
	}
}
