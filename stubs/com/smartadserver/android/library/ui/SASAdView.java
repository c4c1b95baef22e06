/*
 * Stand-in for the SmartAdServer (SmartAd) Android SDK, written only from how this project calls
 * it. Nothing in it leaves the machine: no ad server is contacted and no ad is ever shown.
 */
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smartadserver.android.library.exception.SASPendingRequestException;
import com.smartadserver.android.library.model.SASAdElement;

/**
 * An ad view that never gets an ad. Every load is answered on the main looper, after loadAd has
 * returned, with adLoadingFailed(Exception "No ad"). A load made while an earlier one is still
 * unanswered is refused: its handler gets adLoadingFailed(SASPendingRequestException), also posted.
 * onDestroy drops every answer not yet delivered.
 */
public class SASAdView extends FrameLayout {

	/** Receives the outcome of a load. */
	public interface AdResponseHandler {
		void adLoadingCompleted(SASAdElement adElement);

		void adLoadingFailed(Exception e);
	}

	/** Receives view state changes. The stand-in never shows an ad, so it never sends one. */
	public interface OnStateChangeListener {
		void onStateChanged(StateChangeEvent ev);
	}

	/** A view state change; callers switch on the type values 0, 1 and 2. */
	public static class StateChangeEvent {
		private final int type;

		public StateChangeEvent(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}
	}

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/** The "No ad" answer still to be delivered, or null when no load is unanswered. */
	private Runnable pendingAnswer;

	public SASAdView(Context context) {
		super(context);
	}

	public SASAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Nothing is sent anywhere, so there is no id to hash. */
	public static void setUseHashedAndroidId(boolean use) {
	}

	/**
	 * siteId, pageId, formatId, master and target are ignored here; the SmartAdServer SDK uses
	 * them to choose the ad it requests.
	 */
	public void loadAd(int siteId, String pageId, int formatId, boolean master, String target,
			final AdResponseHandler handler) {
		synchronized (this) {
			if (pendingAnswer != null) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (handler != null) {
							handler.adLoadingFailed(new SASPendingRequestException(
									"A request is already pending"));
						}
					}
				});
				return;
			}
			pendingAnswer = new Runnable() {
				@Override
				public void run() {
					synchronized (SASAdView.this) {
						if (pendingAnswer != this) {
							return;
						}
						pendingAnswer = null;
					}
					if (handler != null) {
						handler.adLoadingFailed(new Exception("No ad"));
					}
				}
			};
			mainHandler.post(pendingAnswer);
		}
	}

	/** No ad is ever shown, so no state change is ever sent to the listener. */
	public void addStateChangeListener(OnStateChangeListener listener) {
	}

	public void onDestroy() {
		synchronized (this) {
			pendingAnswer = null;
			mainHandler.removeCallbacksAndMessages(null);
		}
	}
}
