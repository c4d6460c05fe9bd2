package MelnoVio;

import javax.microedition.lcdui.Image;

public class LoadingCanvas {

	static Image splash;

	/**
	 * The splash is loaded once and painted behind the menu and its screens.
	 */
	public static Image getSplash() {
		if (splash == null) {
			try {
				splash = Image.createImage("/templateRes/splash.png");
			} catch (Exception e) {
				System.out.println("Problem in Image loding " + e);
			}
		}
		return splash;
	}
}
