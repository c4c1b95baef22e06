package pl.wp.share;

import android.app.Activity;

/**
 * Data transfer object holding the parameters of a Facebook share.
 */
final class ShareParams {
	String caption;
	Activity activity;
	String appId;
	String link;
	String picture;
	String description;
	String name;
	/**
	 * Leaves caption null, so only the public constructor yields a complete set.
	 */
	private ShareParams(Activity activity, String appId, String link,
			String picture, String description, String name) {
		super();
		this.activity = activity;
		this.appId = appId;
		this.link = link;
		this.picture = picture;
		this.description = description;
		this.name = name;
	}

	public ShareParams(Activity parent, String appId, String link,
			String picture, String description, String name, String caption) {
		this(parent, appId, link, picture, description, name);
		this.caption = caption;
	}
}
