/*
 * Drives the whole app in a headless MicroEmulator: start launches the MIDlet on a device file and
 * waits for the menu, keys and tap feed input, settle waits on the event queue, and shot, count
 * and buttons read the menu back as pixels. Platform requests are caught as emulator messages, and
 * reflection reads private fields. Static state in MainCanvas outlives each test in the JVM, so
 * start resets it first.
 */
package MelnoVio;

import static org.junit.Assert.*;

import game.MainGameCanvas;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import smapps.Advertisements;

/**
 * Each test starts the MIDlet in MicroEmulator and hands keys and taps to the phone's display, as a user
 * does. Colours are those of the placeholder art; TEXT stands for the pale pixels of white text.
 */
public class ApplicationMidletTest {

	static final int SELECTED = 0xb03030, UNSELECTED = 0xd0d0d0,
			LABEL = 0x308030, BOX = 0x404040, PLAYER = 0x2040c0,
			POLICY = 0x2080a0, POLICY_SELECTED = 0xe0a020, WHITE = 0xffffff,
			TEXT = 0xe0e0e0;
	// What the phone was asked to open through platformRequest.
	static final Vector requests = new Vector();
	MainCanvas menu;

	static {
		System.setProperty("java.awt.headless", "true");
		// The emulator reports each platformRequest as a message; the listener keeps every message
		// text so opened can look for it.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text,
					Throwable t) {
				requests.addElement(text);
			}
		});
	}

	@Before
	public void start() throws Exception {
		start("device.xml");
	}

	void start(String device) throws Exception {
		// Cleared so the wait below sees the new launch's canvas, not one left from an earlier
		// test.
		MainCanvas.mainCanvas = null;
		MainCanvas.isTouchEnable = false;
		requests.removeAllElements();
		Headless.main(new String[] { "--device",
				"org/microemu/device/default/" + device, "--rms", "memory",
				"--appclassloader", "system", "MelnoVio.ApplicationMidlet" });
		// Waits up to 100 times 50 ms, five seconds, for the menu to be made and shown.
		for (int i = 0; i < 100 && (MainCanvas.mainCanvas == null
				|| current() != MainCanvas.mainCanvas); i++) {
			Thread.sleep(50);
		}
		menu = MainCanvas.mainCanvas;
		assertSame(menu, current());
	}

	static Object current() {
		return Display.getDisplay(ApplicationMidlet.midlet).getCurrent();
	}

	static int get(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return ((Integer) f.get(o)).intValue();
	}

	/** The menu's screen, once a passing full-screen ad (screen 5) has gone. */
	int screen() throws Exception {
		for (int i = 0; i < 40 && get(menu, "screen") == 5; i++) {
			Thread.sleep(50);
		}
		return get(menu, "screen");
	}

	static DisplayAccess phone() {
		return MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet)
				.getDisplayAccess();
	}

	/**
	 * Tests use -1 for up, -2 for down, -5 for select and -7 for the right soft key, as their
	 * assertions bear out.
	 */
	static void keys(int[] codes) throws Exception {
		for (int i = 0; i < codes.length; i++) {
			phone().keyPressed(codes[i]);
		}
		settle();
	}

	static void tap(int x, int y) throws Exception {
		phone().pointerPressed(x, y);
		settle();
	}

	/** Waits twice for the display's queue, so that what its events queued is handled too. */
	static void settle() throws Exception {
		// Stops early once the MIDlet has ended; the two-second await bounds each wait so a queue
		// that never runs the task does not hang the test.
		for (int i = 0; i < 2 && !ended(); i++) {
			CountDownLatch done = new CountDownLatch(1);
			Display.getDisplay(ApplicationMidlet.midlet).callSerially(
					done::countDown);
			done.await(2, TimeUnit.SECONDS);
		}
	}

	static boolean ended() {
		return MIDletBridge.getMIDletContext(ApplicationMidlet.midlet) == null;
	}

	/** Paints the menu as big as its layout, and returns its pixels. */
	int[] shot() {
		// Painting straight into an offscreen image reads the menu at its own layout size, not the
		// device screen's.
		Image image = Image.createImage(menu.width, menu.height);
		menu.paint(image.getGraphics());
		return pixels(image);
	}

	static int[] pixels(Image image) {
		int[] rgb = new int[image.getWidth() * image.getHeight()];
		image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(),
				image.getHeight());
		for (int i = 0; i < rgb.length; i++) {
			// Drops the alpha byte so pixels compare equal to the 0xRRGGBB constants above.
			rgb[i] &= WHITE;
		}
		return rgb;
	}

	/** Counts the pixels of a colour from row fromY down. */
	int count(int[] shot, int colour, int fromY) {
		int n = 0;
		for (int i = fromY * menu.width; i < shot.length; i++) {
			// TEXT matches by mask: a pixel counts when each channel is at least 0xe0, so 0xffffff
			// and 0xf0e8ff both count; other colours must match exactly.
			n += (shot[i] & (colour == TEXT ? TEXT : WHITE)) == colour ? 1 : 0;
		}
		return n;
	}

	/** The menu's buttons from the top down, S for the selected one and U for the others; tops gets their top rows. */
	String buttons(int[] tops) {
		int[] shot = shot();
		String found = "";
		int last = 0;
		for (int y = 0; y < menu.height; y++) {
			// Samples column 20; a button is counted where the colour changes to a button colour,
			// so two buttons are told apart only by a pixel of another colour between them.
			int c = shot[y * menu.width + 20];
			if ((c == SELECTED || c == UNSELECTED) && c != last) {
				if (tops != null) {
					tops[found.length()] = y;
				}
				found += c == SELECTED ? "S" : "U";
			}
			last = c;
		}
		return found;
	}

	boolean opened(String url) throws Exception {
		String request = "MIDlet requests that the device handle the following URL: "
				+ url;
		for (int i = 0; i < 40 && !requests.contains(request); i++) {
			Thread.sleep(50);
		}
		// Removing the request lets a later open of the same URL be seen again, as in the About
		// test.
		return requests.removeElement(request);
	}

	@Test
	public void startShowsMenuWithFirstItemSelected() throws Exception {
		assertEquals("SUUUU", buttons(null));
		assertTrue(count(shot(), LABEL, 0) > 0);
	}

	@Test
	public void keysMoveSelectionPastEitherEndAndSelectActivates() throws Exception {
		// Up from the first item leaves none selected; down twice then lands on the second.
		keys(new int[] { -1 });
		assertEquals("UUUUU", buttons(null));
		keys(new int[] { -2, -2 });
		assertEquals("USUUU", buttons(null));
		// Four downs from the second item pass the fifth and clear the selection; three ups from
		// there reach the third item, whose screen is 3.
		keys(new int[] { -2, -2, -2, -2 });
		assertEquals("UUUUU", buttons(null));
		keys(new int[] { -1, -1, -1, -5 });
		assertEquals(3, screen());
	}

	@Test
	public void tapOnLowerPartSelectsThatButtonAndSecondTapActivates() throws Exception {
		int[] tops = new int[5];
		buttons(tops);
		// A point menu.space plus 2 pixels above the third button's top; the assertion shows it
		// selects the second button.
		tap(20, tops[2] - menu.space - 2);
		assertEquals("USUUU", buttons(null));
		tap(20, tops[1]);
		assertEquals(1, screen());
	}

	@Test
	public void startOpensGameWithPlayerAtStoredPosition() throws Exception {
		keys(new int[] { -5 });
		MainGameCanvas game = MainGameCanvas.mainGameCanvas;
		assertSame(game, current());
		int x = get(game, "TempPlayerx");
		int y = get(game, "TempPlayery");
		int w = game.getWidth();
		Image image = Image.createImage(w, game.getHeight());
		game.paint(image.getGraphics());
		int[] shot = pixels(image);
		// The player is a 20 by 50 block from (TempPlayerx, TempPlayery): both corners hold
		// PLAYER, while the pixel past the far corner and the one left of the near corner stay
		// WHITE.
		assertEquals(PLAYER, shot[y * w + x]);
		assertEquals(PLAYER, shot[(y + 49) * w + x + 19]);
		assertEquals(WHITE, shot[(y + 50) * w + x + 20]);
		assertEquals(WHITE, shot[y * w + x - 1]);
		assertEquals(2, ApplicationMidlet.flag);
	}

	@Test
	public void disclaimerShowsInMessageBox() throws Exception {
		keys(new int[] { -2, -5 });
		assertEquals(1, screen());
		int[] shot = shot();
		assertTrue(count(shot, BOX, 0) > 0);
		assertTrue(count(shot, TEXT, 0) > 0);
	}

	@Test
	public void helpTextScrollsByUpAndDown() throws Exception {
		keys(new int[] { -2, -2, -5 });
		assertEquals(3, screen());
		int[] top = shot();
		assertTrue(count(top, TEXT, 0) > 0);
		keys(new int[] { -2 });
		assertFalse(Arrays.equals(top, shot()));
		keys(new int[] { -1 });
		assertArrayEquals(top, shot());
	}

	@Test
	public void aboutTogglesPrivacyPolicyAndOpensIt() throws Exception {
		keys(new int[] { -2, -2, -2, -5 });
		assertEquals(2, screen());
		int[] shot = shot();
		// The policy starts unselected, and text sits in the bottom 8 rows, where the Back button
		// is drawn.
		assertEquals(0, count(shot, POLICY_SELECTED, 0));
		assertTrue(count(shot, TEXT, menu.height - 8) > 0);
		keys(new int[] { -1 });
		assertTrue(count(shot(), POLICY_SELECTED, 0) > 0);
		keys(new int[] { -5 });
		assertTrue(opened(Constants.privacy_Policy));
		keys(new int[] { -2 });
		assertEquals(0, count(shot = shot(), POLICY_SELECTED, 0));

		int first = 0;
		// Finds the first POLICY pixel in row-major order; the tap goes 5 pixels right and down
		// from it, inside the unselected policy button.
		while (shot[first] != POLICY) {
			first++;
		}
		tap(first % menu.width + 5, first / menu.width + 5);
		assertTrue(opened(Constants.privacy_Policy));
	}

	@Test
	public void backReturnsToMenuAndEndsOnMenu() throws Exception {
		keys(new int[] { -2, -2, -5, -7 });
		assertEquals(0, screen());
		keys(new int[] { -2, -5 });
		// The bottom-right pixel lies on the Back button of the disclaimer screen.
		tap(menu.width - 1, menu.height - 1);
		assertEquals(0, screen());
		// The menu shows no back button, so a tap on its place does nothing.
		tap(menu.width - 1, menu.height - 1);
		assertFalse(ended());
		keys(new int[] { -7 });
		assertTrue(ended());
	}

	@Test
	public void exitEndsMidlet() throws Exception {
		keys(new int[] { -2, -2, -2, -2, -5 });
		assertTrue(ended());
	}

	@Test
	public void adCallbackReachesTheCanvasThatShows() throws Exception {
		// Help is chosen, then the menu is back; the callback that ends an ad opens the chosen screen.
		keys(new int[] { -2, -2, -5, -7 });
		menu.advertisementsCallBack(Advertisements.skipAddCode);
		assertEquals(3, screen());
		keys(new int[] { -7, -1, -1, -5 });
		for (int i = 0; i < 40 && ApplicationMidlet.flag != 2; i++) {
			Thread.sleep(50);
		}
		assertEquals(2, ApplicationMidlet.flag);
		// With flag 2 the callback goes to the game, so the menu's screen stays 0.
		menu.advertisementsCallBack(Advertisements.skipAddCode);
		assertEquals(0, screen());
	}

	@Test
	public void ashaShowsFourItemsAndBackCommand() throws Exception {
		start("asha501.xml");
		assertEquals("SUUU", buttons(null));
		// One step past About hands focus to the ads; select there does nothing.
		keys(new int[] { -2, -2, -2, -2, -5 });
		assertEquals("UUUU", buttons(null));
		assertFalse(ended());
		keys(new int[] { -1, -5 });
		assertEquals(2, screen());
		// No text in the bottom rows: this device draws no Back button, and back comes through
		// backCommand, delivered as the phone would.
		assertEquals(0, count(shot(), TEXT, menu.height - 8));
		Field back = MainCanvas.class.getDeclaredField("backCommand");
		back.setAccessible(true);
		phone().commandAction((Command) back.get(menu), menu);
		settle();
		assertEquals(0, screen());
	}

	@Test
	public void narrowScreenShowsTextLabelsAndDisclaimerInField() throws Exception {
		start("narrow.xml");
		assertEquals("SUUUU", buttons(null));
		int[] shot = shot();
		// No LABEL pixels but some text: the buttons carry text labels on this screen.
		assertEquals(0, count(shot, LABEL, 0));
		assertTrue(count(shot, TEXT, 0) > 0);
		keys(new int[] { -2, -5 });
		assertEquals(1, screen());
		shot = shot();
		assertTrue(count(shot, BOX, 0) > 0);
		assertTrue(count(shot, TEXT, 0) > 0);
	}

	@Test
	public void textRowsWrapAtSpacesWithinWidth() {
		Font font = Font.getDefaultFont();
		// The width fits "one two" but not "one two three"; the long word exceeds the width and
		// still gets a row of its own.
		assertArrayEquals(new String[] { "one two", "three",
				"fourfivesixseveneight", "nine" }, CommanFunctions.getTextRows(
				"one two three fourfivesixseveneight nine", font,
				font.stringWidth("one two ")));
	}

	@Test
	public void scaleStretchesEachPixel() {
		Image image = Image.createRGBImage(new int[] { 0xff000001,
				0xff000002, 0xff000003, 0xff000004 }, 2, 2, true);
		Image scaled = CommanFunctions.scale(image, 4, 3);
		int[] rgb = new int[12];
		scaled.getRGB(rgb, 0, 4, 0, 0, 4, 3);
		// The source row is y*2/3, giving 0, 0, 1 for rows 0 to 2, and the source column x*2/4
		// gives 0, 0, 1, 1, so the top two rows repeat the first source row.
		assertArrayEquals(new int[] { 0xff000001, 0xff000001, 0xff000002,
				0xff000002, 0xff000001, 0xff000001, 0xff000002, 0xff000002,
				0xff000003, 0xff000003, 0xff000004, 0xff000004 }, rgb);
	}
}
