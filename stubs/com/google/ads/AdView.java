/*
 * Stand-in for the old Google AdMob SDK (com.google.ads), written only from how this project calls
 * it. Nothing in it leaves the machine: no ad server is contacted and no ad is ever shown.
 */
package com.google.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A banner placed in layouts that never gets an ad. Each loadAd is answered on the main looper,
 * after the call has returned, with listener.onFailedToReceiveAd(this, ErrorCode.NO_FILL); the
 * listener set at answer time is used. A new load replaces an unanswered one; stopLoading and
 * destroy drop the unanswered answer.
 */
public class AdView extends FrameLayout implements Ad {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final Runnable noFill = new Runnable() {
		@Override
		public void run() {
			final AdListener l = listener;
			if (l != null) {
				l.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
			}
		}
	};
	private volatile AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/**
	 * The request argument is ignored and nothing is fetched, unlike the AdMob SDK, which sends
	 * the request to its ad server.
	 */
	public void loadAd(AdRequest request) {
		mainHandler.removeCallbacks(noFill);
		mainHandler.post(noFill);
	}

	public void stopLoading() {
		mainHandler.removeCallbacks(noFill);
	}

	public void destroy() {
		mainHandler.removeCallbacks(noFill);
		listener = null;
	}
}
