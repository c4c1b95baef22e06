/*
 * Opens a view intent for the tapped banner's address, which the holding activity reads from the
 * cell's string resource and then starts.
 */
package pl.wp.kropki;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the address of the static banner that was tapped.
 */
final class BannerClickListener implements View.OnClickListener {

	final BaseAdsActivity activity;
	final Cell banner;

	BannerClickListener(final BaseAdsActivity activity, final Cell banner) {
		this.activity = activity;
		this.banner = banner;
	}

	@Override
	public final void onClick(View v) {
		// The address is read from resources on every tap, and Uri.parse does not validate it, so
		// the resource text becomes the intent data as it is.
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(banner.urlId)));
		activity.startActivity(intent);
	}
}
