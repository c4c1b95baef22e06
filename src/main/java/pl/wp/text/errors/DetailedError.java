/*
 * Error carrying a message plus five public string fields. The message goes to BaseError, and the
 * fields are stored exactly as given and can be reassigned after construction.
 */
package pl.wp.text.errors;

public final class DetailedError extends BaseError {
	
	// ! properties
	
	public String appId;
	public String link;
	public String picture;
	public String name;
	public String caption;
	
	// ---------------------------------------------------------------------------------------------------
	
	public DetailedError(final String appId, final String message,
		                 final String link, final String picture,
		                 final String name,  final String caption
		) {
		super(message);
		
		this.appId   = appId;
		this.link    = link;
		this.picture = picture;
		this.name    = name;
		this.caption = caption;
	}
}
