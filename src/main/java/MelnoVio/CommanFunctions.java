package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class CommanFunctions {

	/**
	 * This returns a width x height copy of the image, each pixel taken from the nearest source pixel.
	 */
	public static Image scale(Image image, int width, int height) {
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		int[] source = new int[imageWidth * imageHeight];
		image.getRGB(source, 0, imageWidth, 0, 0, imageWidth, imageHeight);

		int[] scaled = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				scaled[y * width + x] = source[(y * imageHeight / height)
						* imageWidth + x * imageWidth / width];
			}
		}
		return Image.createRGBImage(scaled, width, height, true);
	}

	public static int getPercentage(int value, int percent) {
		return (value * percent) / 100;
	}

	/**
	 * This breaks the text at spaces into rows no wider than width. A word wider than width gets a row
	 * of its own.
	 */
	public static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		String row = "";
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf(' ', start);
			if (end == -1) {
				end = text.length();
			}
			String word = text.substring(start, end);
			if (row.length() == 0) {
				row = word;
			} else if (font.stringWidth(row + " " + word) > width) {
				rows.addElement(row);
				row = word;
			} else {
				row = row + " " + word;
			}
			start = end + 1;
		}
		if (row.length() > 0) {
			rows.addElement(row);
		}

		String[] textRows = new String[rows.size()];
		rows.copyInto(textRows);
		return textRows;
	}
}
