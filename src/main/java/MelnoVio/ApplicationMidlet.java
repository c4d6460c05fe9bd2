/*
 * Starts the app on one menu canvas, and the static midlet field, set on construction, lets other
 * classes reach the running instance to open URLs, end the app or switch the display to a new game
 * canvas.
 */
package MelnoVio;

import game.MainGameCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

	public static ApplicationMidlet midlet;
	// 1 while the menu paints, 2 while the game paints. MainCanvas routes the ad callback by it.
	public static int flag = 1;
	public static boolean isRFWP = false;
	MainCanvas mainCanvas;

	public ApplicationMidlet() {
		midlet = this;
	}

	protected void startApp() {
		// startApp runs again on resume, so the menu is made once and the same one is shown again.
		if (mainCanvas == null) {
			mainCanvas = new MainCanvas(this);
		}
		Display.getDisplay(this).setCurrent(mainCanvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public static boolean isNokiaAsha501() {
		String platform = System.getProperty("microedition.platform");
		return platform != null && platform.startsWith("Nokia501");
	}

	public void iOpenUrl(String url) {
		try {
			platformRequest(url);
		} catch (Exception e) {
			System.out.println("Problem in opening " + url + " " + e);
		}
	}

	public void midpStop() {
		destroyApp(true);
		notifyDestroyed();
	}

	public void CallGameCanvas() {
		Display.getDisplay(this).setCurrent(new MainGameCanvas());
	}
}
