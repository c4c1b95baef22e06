/*
 * AdBanner bound to the toaster wrapper and SmartAd view ids, with AdMob id 0 and auto-load on.
 */
package pl.wp.ads;

import android.view.View;

import pl.wp.kropki.free.R;

public final class ToasterAd extends AdBanner {

	public ToasterAd(View container) {
		super(container, R.id.ToasterAdWrapper, R.id.WrappedSmartAdToaster, 0,
				true);
	}

}
