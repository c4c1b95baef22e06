package pl.wp.text.errors;

/**
 * Adds a free-form prefix to the message; the field is public and can be changed after
 * construction.
 */
public final class PrefixedError extends BaseError {
	
	// ! properties
	
	public String prefix;
	
	// ---------------------------------------------------------------------------------------------------
	
	public PrefixedError(final String message, final String prefix) {
		super(message);
		this.prefix = prefix;
	}
}
