package pl.wp.share;

import android.app.Activity;

/**
 * Data transfer object holding the parameters of a Facebook share.
 */
final class ShareParams {
	String ref;
	Activity activity;
	String title;
	String caption;
	String description;
	String link;
	String picture;
	/**
	 * Leaves ref null, so only the public constructor yields a complete set.
	 */
	private ShareParams(Activity activity, String title, String caption,
			String description, String link, String picture) {
		super();
		this.activity = activity;
		this.title = title;
		this.caption = caption;
		this.description = description;
		this.link = link;
		this.picture = picture;
	}

	/**
	 * Argument order differs from field names: dialogTitle fills title and name fills caption.
	 */
	public ShareParams(Activity parent, String dialogTitle, String name,
			String description2, String link2, String picture2, String refParam) {
		this(parent, dialogTitle, name, description2, link2, picture2);
		this.ref = refParam;
	}
}
