/*
 * Abstract holder for an error message that is set at construction. The message is read through a
 * final getter that subclasses cannot override.
 */
package pl.wp.text.errors;

public abstract class BaseError {
	protected String message;
	
	// ---------------------------------------------------------------------------------------------------
	
	public BaseError(final String message) {
		this.message = message;
	}
	
	// ---------------------------------------------------------------------------------------------------
	
	public final String getMessage() {
		return message;
	}
}
