package pl.wp.text.errors;

/**
 * Only the message goes to the base class. The other parts are kept as public fields, and none of
 * them is checked for null.
 */
public final class DetailedError extends BaseError {
	
	// ! properties
	
	public String title;
	public String detail;
	public String hint;
	public String cause;
	public String action;
	
	// ---------------------------------------------------------------------------------------------------
	
	public DetailedError(final String title, final String message,
		                 final String detail, final String hint,
		                 final String cause,  final String action
		) {
		super(message);
		
		this.title  = title;
		this.detail = detail;
		this.hint   = hint;
		this.cause  = cause;
		this.action = action;
	}
}
