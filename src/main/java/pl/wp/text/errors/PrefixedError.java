package pl.wp.text.errors;

/**
 * Adds a free-form subject to the message; the field is public and can be changed after
 * construction.
 */
public final class PrefixedError extends BaseError {
	
	// ! properties
	
	public String subject;
	
	// ---------------------------------------------------------------------------------------------------
	
	public PrefixedError(final String message, final String subject) {
		super(message);
		this.subject = subject;
	}
}
