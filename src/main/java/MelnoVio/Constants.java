/*
 * Static texts, colours and the privacy policy address shared across the app.
 */
package MelnoVio;

public class Constants {

	/**
	 * Both texts are single strings joined with +, with no line breaks of their own.
	 */
	public static String disclaimer = "This game is for fun only. It stores no personal data, and the ads"
			+ " in it come from a third party.";

	public static String helpText = "Up and down move the selection in the menu, and select opens the"
			+ " chosen item. On a touch screen, tap a button once to select it and tap it again to open"
			+ " it. Start opens the game, where the player stands at the bottom of the screen."
			+ " Disclaimer and About tell about the game, and About also opens the privacy policy."
			+ " On this screen, up and down scroll the text. The right soft key, or the Back button"
			+ " at the bottom right, goes back to the menu, and from the menu it ends the game.";

	/**
	 * Colours are packed 0xRRGGBB ints with no alpha byte.
	 */
	public static int appThemeColorCode = 0x1e5aa0;
	public static int appFontColorCode = 0xffffff;
	public static String privacy_Policy = "http://localhost/privacy-policy.html";
}
