package MelnoVio;

import java.util.TimerTask;

/**
 * Each tick flips the menu between its normal paint (FlasScr 1) and the plain yellow screen.
 */
public class FlasshScreen extends TimerTask {

	MainCanvas canvas;

	public FlasshScreen(MainCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.FlasScr = (canvas.FlasScr == 1) ? 2 : 1;
		canvas.doRepaint();
	}
}
