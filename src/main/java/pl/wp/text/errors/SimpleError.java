/*
 * Concrete BaseError that carries only its message.
 */
package pl.wp.text.errors;

public final class SimpleError extends BaseError {
	
	// ---------------------------------------------------------------------------------------------------

	public SimpleError(final String message) {
		super(message);
	}
}
