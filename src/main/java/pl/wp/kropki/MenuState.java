package pl.wp.kropki;

/**
 * Holds two option flags for the main menu. Both start false.
 */
final class MenuState {

	final MainMenuActivity activity;

	MenuState(final MainMenuActivity activity) {
		this.activity = activity;
	}

	public boolean optionOne;
	public boolean optionTwo;
}
