/*
 * Rows are wrapped to the current width whenever the text or the size is set, since setWidthHeight
 * reapplies the stored text; either one puts topRow back at 0, and the scroll methods keep it
 * between 0 and the first row that still shows the last one.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A box of word-wrapped text that shows the rows that fit, from its scroll position down.
 */
public class ScrollableTextFieldExt {

	int x, y, width, height;
	int topRow = 0;
	String text = "";
	String[] rows = new String[0];
	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	public void setText(String text) {
		this.text = text;
		topRow = 0;
		rows = CommanFunctions.getTextRows(text, font, width);
	}

	public void setXYCordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
		setText(text);
	}

	private int visibleRows() {
		// Whole rows only: a height of 50 with 12-pixel rows gives 4.
		return height / font.getHeight();
	}

	public void paint(Graphics g) {
		g.setFont(font);
		int rowY = y;
		for (int i = topRow; i < rows.length && i < topRow + visibleRows(); i++) {
			g.drawString(rows[i], x, rowY, Graphics.TOP | Graphics.LEFT);
			rowY += font.getHeight();
		}
	}

	public void scrollDown() {
		if (topRow + visibleRows() < rows.length) {
			topRow++;
		}
	}

	public void scrollUp() {
		if (topRow > 0) {
			topRow--;
		}
	}
}
