/*
 * Stand-in for the ad SDK. The ad service is not rebuilt here: this shows no ads and has no full-screen
 * ad, so the canvas goes straight on to the screen that was chosen.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class Advertisements {

	public static final int skipAddCode = 0;

	public static Advertisements getInstanse(MIDlet midlet, int width,
			int height, AdvertisementsListner listener, Canvas canvas,
			boolean isRFWP) {
		return new Advertisements();
	}

	public static void setIsTouchSupport(boolean isTouchSupport) {
	}

	public void drawAdds(Graphics g, int x, int y) {
	}

	public void setShowFullScreenAdd(boolean show) {
	}

	public boolean drawFullScreenAdd(Graphics g) {
		return false;
	}

	public void selectAdds(boolean top, boolean bottom) {
	}

	public void keyPressed(int keyCode) {
	}

	public void pointerPressed(int x, int y) {
	}
}
