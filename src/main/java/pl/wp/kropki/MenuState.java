package pl.wp.kropki;

/**
 * Holds the main menu's exit dialog state across a configuration change. Both start false.
 */
final class MenuState {

	public boolean dialogShown;
	public boolean exitConfirmChecked;
}
