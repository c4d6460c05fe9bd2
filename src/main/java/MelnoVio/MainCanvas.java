/*
 * Draws and drives the start menu of the MIDlet with its disclaimer, help and about screens, and
 * routes key, touch and soft-command input between them and the shared Advertisements object. The
 * int field screen selects what paint draws: 0 menu, 1 disclaimer, 2 about, 3 help, 5 full-screen
 * ad. Choosing Disclaimer, Help or About first sets screen to 5 and records the target in skipadd,
 * and advertisementsCallBack later swaps in the real screen. keyPressed holds the navigation
 * logic, and pointerPressed and commandAction turn taps and the BACK command into its key codes.
 * Key presses and taps end with a repaint, which mypaint waits for.
 */
package MelnoVio;

import game.MainGameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainCanvas extends Canvas implements AdvertisementsListner,
		CommandListener {

	ApplicationMidlet mmd;
	/**
	 * Highlighted menu row, set by arrow keys in keyPressed and by taps in pointerPressed, and
	 * read by paint and by the activate branch of keyPressed.
	 */
	private int selectionPointer = 0;
	/**
	 * Which screen paint draws: 0 menu, 1 disclaimer, 2 about, 3 help, 5 full-screen ad; no other
	 * value is assigned in this class.
	 */
	private int screen = 0;
	/**
	 * A value of 1 draws the normal screens; any other value makes paint fill the canvas yellow
	 * instead. endTimer and every key press reset it to 1.
	 */
	int FlasScr = 1;

	Image imbutton1, imbutton2, backButton, privacyPolicy, privacyPolicy1;
	Image[] menuimage;
	Timer t;

	/**
	 * skipadd holds the screen chosen from the menu (1 disclaimer, 2 help, 3 about) while the
	 * full-screen ad shows; advertisementsCallBack maps it to screen 1, 3 or 2.
	 */
	int width, height, skipadd;
	String[] menu = { "Start", "Disclaimer", "Help", "About", "Exit" };
	/**
	 * Top y of the first menu row and of the wrapped disclaimer and help blocks, each chosen so
	 * the block is vertically centred.
	 */
	int startMenuYcord = 0, startIDisYcord, startHelpYcord;
	String[] mainDisclaimer, mainHelpText;
	Font font;
	/**
	 * Vertical gap in pixels between menu rows; drawMultiLineString and drawHelp also add it to
	 * each line's y.
	 */
	int space = 5;
	ScrollableTextFieldExt field = null;
	public static Image messageBox;
	private boolean iPPolicySel = false;

	public static String topAddURL = "";
	public static String bottomAddURL = "";
	public static boolean isTimeUp = false;
	public static int hitNumber = 0, hitCount = 0;

	Advertisements advertisements;

	/**
	 * privacyPolicyx and privacyPolicyy are 12% and 56% of the screen size; pointerPressed adds 15
	 * and 35 to them for the privacy-policy tap box.
	 */
	int buttonWidth = 100, privacyPolicyx, privacyPolicyy;

	int screenWidth, screenHeight;

	public static boolean isTouchEnable = false;

	/**
	 * numberOfOption bounds keyboard movement, maxmenuitem the rows drawn and hit-tested; both are
	 * 5, or 4 on Asha 501.
	 */
	int numberOfOption = 0;
	int maxmenuitem;

	/**
	 * Subtracted twice, each time with 10 px more, from screens taller than 208 px to size the
	 * message box.
	 */
	private int addHeight = 40;
	/**
	 * Width threshold: at or below it the menu uses text labels instead of images, the back image
	 * is squeezed to 30 px high and the disclaimer uses the scrolling field.
	 */
	public static int one28 = 128;
	/**
	 * Set by the constructor so other classes can reach the latest instance.
	 */
	public static MainCanvas mainCanvas;
	private Command backCommand;

	public MainCanvas(ApplicationMidlet md) {

		screenWidth = this.getWidth();
		screenHeight = this.getHeight();

		privacyPolicyx = (screenWidth * 12) / 100;
		privacyPolicyy = (screenHeight * 56) / 100;

		mmd = md;
		mainCanvas = this;

		setFullScreenMode(true);
		numberOfOption = menu.length;
		width = getWidth();
		height = getHeight();
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);

		advertisements = Advertisements.getInstanse(md, width, height, this,
				this, ApplicationMidlet.isRFWP);
		field = new ScrollableTextFieldExt();
		field.setText(Constants.disclaimer);
		menuimage = new Image[5];
		try {

			menuimage[0] = Image.createImage("/menu/1.png");
			// Each menu label is scaled to 32% of screen width and 7% of height, e.g. 76 by 22 on
			// a 240 by 320 screen.
			menuimage[0] = CommanFunctions.scale(menuimage[0],
					(screenWidth * 32) / 100, (screenHeight * 7) / 100);

			menuimage[1] = Image.createImage("/menu/2.png");
			menuimage[1] = CommanFunctions.scale(menuimage[1],
					(screenWidth * 32) / 100, (screenHeight * 7) / 100);

			menuimage[2] = Image.createImage("/menu/3.png");
			menuimage[2] = CommanFunctions.scale(menuimage[2],
					(screenWidth * 32) / 100, (screenHeight * 7) / 100);

			menuimage[3] = Image.createImage("/menu/4.png");
			menuimage[3] = CommanFunctions.scale(menuimage[3],
					(screenWidth * 32) / 100, (screenHeight * 7) / 100);

			menuimage[4] = Image.createImage("/menu/5.png");
			menuimage[4] = CommanFunctions.scale(menuimage[4],
					(screenWidth * 32) / 100, (screenHeight * 7) / 100);

			privacyPolicy = Image.createImage("/menu/privacyPolicy.png");
			privacyPolicy = CommanFunctions.scale(privacyPolicy,
					(screenWidth * 62) / 100, (screenHeight * 7) / 100);

			privacyPolicy1 = Image.createImage("/menu/privacyPolicy1.png");
			privacyPolicy1 = CommanFunctions.scale(privacyPolicy1,
					(screenWidth * 62) / 100, (screenHeight * 7) / 100);

			messageBox = Image.createImage("/templateRes/messageBox.png");

			int messageBoxHeight = 0;

			// Example: height 320 gives 320 - 2*(40+10) = 220; height 208 gives 190.
			if (height <= 208) {
				messageBoxHeight = height - 18;
			} else {
				messageBoxHeight = height - 2 * (addHeight + 10);
			}

			System.out.println("messageBoxHeight " + messageBoxHeight
					+ " heigth  " + height);
			messageBox = CommanFunctions.scale(messageBox, width,
					messageBoxHeight);

			// The field's y is 25 px above the box's computed top; paint later translates by (10,
			// 40), so the text ends up 15 px below that top.
			field.setXYCordinate(width / 2 - messageBox.getWidth() / 2 + 1,
					height / 2 - messageBoxHeight / 2 - 25);
			field.setWidthHeight(messageBox.getWidth() - 10,
					messageBoxHeight - 10);

			// buttonWidth is 80% of screen width; getSelectedMenuItem accepts taps up to
			// buttonWidth either side of centre.
			buttonWidth = CommanFunctions.getPercentage(width, 80);

			backButton = Image.createImage("/templateRes/back.png");
			if (width <= one28) {
				backButton = CommanFunctions.scale(backButton,
						backButton.getWidth(), 30);
			}

			// Button height is 10% of screen height capped at 40, e.g. 32 px on a 320-high screen
			// and 40 on a 480-high one.
			int tenPer = CommanFunctions.getPercentage(height, 10);
			if (tenPer > 40) {
				tenPer = 40;
			}

			imbutton1 = Image.createImage("/templateRes/Button_1.png");
			imbutton1 = CommanFunctions
					.scale(imbutton1, buttonWidth, tenPer);

			imbutton2 = Image.createImage("/templateRes/Button_2.png");
			imbutton2 = CommanFunctions
					.scale(imbutton2, buttonWidth, tenPer);

		} catch (Exception e) {
		}
		mainDisclaimer = CommanFunctions.getTextRows(Constants.disclaimer,
				font, width - 20);
		mainHelpText = CommanFunctions.getTextRows(Constants.helpText, font,
				width - 20);

		// Centres all menu.length rows even when only four are drawn: with 32 px buttons and
		// height 320 this is (320 - 37*5)/2 = 67.
		startMenuYcord = (height - (imbutton1.getHeight() + space)
				* menu.length)
				/ 2;
		// Each text line is counted as font height plus 3 for centring, while drawMultiLineString
		// steps by font height plus space.
		startIDisYcord = (height - (font.getHeight() + 3)
				* mainDisclaimer.length)
				/ 2;
		startHelpYcord = (height - (font.getHeight() + 3)
				* mainHelpText.length)
				/ 2;

		// Asha 501 gets a BACK soft command instead of the drawn Back label and button. Its menu
		// also shows only four items.
		if (ApplicationMidlet.isNokiaAsha501()) {
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}

		if (ApplicationMidlet.isNokiaAsha501()) {
			maxmenuitem = 4;
			numberOfOption = maxmenuitem;
		} else {
			maxmenuitem = 5;
		}

	}

	/**
	 * Starts at most one timer; FlasshScreen runs immediately and then every 1000 ms until
	 * endTimer.
	 */
	void startTimer() {
		if (t == null) {
			t = new Timer();
			t.schedule(new FlasshScreen(this), 0, 1000);
		}
	}

	/**
	 * Cancels the timer, restores normal drawing and repaints synchronously.
	 */
	void endTimer() {
		if (t != null) {
			t.cancel();
			t = null;
		}
		FlasScr = 1;
		mypaint();
	}

	/**
	 * Clears to white and sets ApplicationMidlet.flag to 1, so advertisementsCallBack handles ad
	 * events here instead of forwarding them to the game canvas.
	 */
	public void paint(Graphics g) {
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setFont(font);

		ApplicationMidlet.flag = 1;
		if (FlasScr == 1) {
			if (screen == 0) {

				// Each screen draws the splash and ads under its content and clears the
				// full-screen ad flag that screen 5 sets.
				g.drawImage(LoadingCanvas.getSplash(), width / 2, height / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				advertisements.drawAdds(g, 0, 0);
				advertisements.setShowFullScreenAdd(false);

				g.setColor(0xffffff);

				int yCord = startMenuYcord;

				// Rows advance by button height plus space, the same stepping getSelectedMenuItem
				// uses for hit testing, so the two must change together.
				for (byte i = 0; i < maxmenuitem; i++) {

					if (i == selectionPointer) {
						g.drawImage(imbutton1, width / 2, yCord, Graphics.HCENTER
								| Graphics.TOP);
					} else {
						g.drawImage(imbutton2, width / 2, yCord, Graphics.HCENTER
								| Graphics.TOP);
					}

					// White for the highlighted row's text label, black otherwise; the label
					// images are unaffected.
					if (i == selectionPointer)
						g.setColor(0xffffff);
					else
						g.setColor(0x0);

					if (width > one28) {
						g.drawImage(menuimage[i], width / 2, yCord + space,
								Graphics.HCENTER | Graphics.TOP);
					} else {
						g.drawString(menu[i], width / 2, yCord + 1,
								Graphics.HCENTER | Graphics.TOP);
					}
					yCord += imbutton1.getHeight() + space;
				}

			} else if (screen == 1) {

				g.drawImage(LoadingCanvas.getSplash(), width / 2, height / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				advertisements.drawAdds(g, 0, 0);
				advertisements.setShowFullScreenAdd(false);
				g.drawImage(messageBox, width / 2, height / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(0xffffff);

				// Wider screens draw the wrapped lines centred; narrow ones paint the scrolling
				// field shifted by (10, 40).
				if (width > one28) {
					drawMultiLineString(g, mainDisclaimer, startIDisYcord, 0, 0,
							width, height, (font.getHeight() + space),
							0xffffff);
				} else {
					// Translation is undone and the clip restored to full screen so drawing below,
					// such as the back image, is unaffected.
					g.setClip(0, 0, width, height);
					g.translate(10, 40);
					field.paint(g);
					g.translate(-10, -40);
					g.setClip(0, 0, width, height);
				}
			} else if (screen == 2) {
				g.drawImage(LoadingCanvas.getSplash(), width / 2, height / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				advertisements.drawAdds(g, 0, 0);
				advertisements.setShowFullScreenAdd(false);
				g.drawImage(messageBox, width / 2, height / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(0xffffff);

				int space = 5;
				// Name, version, "Developed By" and vendor start two font heights above centre;
				// screens at or below 128 px wide start at y 30 with 1 px gaps instead.
				int abtYcord = height / 2 - font.getHeight() * 2;

				if (width > one28 && width <= one28) {
					abtYcord = 40;
					space = 1;
				} else if (width <= one28) {
					abtYcord = 30;
					space = 1;
				}

				g.drawString(ConfigValue.AppName, width / 2, abtYcord,
						Graphics.HCENTER | Graphics.TOP);
				g.drawString(ConfigValue.AppVer, width / 2, abtYcord
						+ font.getHeight() + space, Graphics.HCENTER
						| Graphics.TOP);
				g.drawString("Developed By", width / 2, abtYcord + 2
						* (font.getHeight() + space), Graphics.HCENTER
						| Graphics.TOP);
				g.drawString(ConfigValue.VenderName, width / 2, abtYcord + 3
						* (font.getHeight() + space), Graphics.HCENTER
						| Graphics.TOP);

				// Fills a theme-coloured strip one font height tall along the bottom, behind the
				// Back label.
				g.setColor(Constants.appThemeColorCode);
				g.fillRect(0, height - font.getHeight(), width,
						font.getHeight());

				g.setColor(Constants.appFontColorCode);

				if (!iPPolicySel) {
					// The privacy-policy image uses a fixed 5 px gap rather than the local space,
					// and swaps to its alternate image while highlighted.
					g.drawImage(privacyPolicy, width / 2, abtYcord + 4
							* (font.getHeight() + 5), Graphics.TOP
							| Graphics.HCENTER);
				} else {
					g.drawImage(privacyPolicy1, width / 2, abtYcord + 4
							* (font.getHeight() + 5), Graphics.TOP
							| Graphics.HCENTER);
				}

				if (!ApplicationMidlet.isNokiaAsha501()) {
					g.drawString("Back", width, height, Graphics.RIGHT
							| Graphics.BOTTOM);
				}
			} else if (screen == 3) {

				g.drawImage(LoadingCanvas.getSplash(), width / 2, height / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				advertisements.drawAdds(g, 0, 0);
				advertisements.setShowFullScreenAdd(false);
				g.drawImage(messageBox, width / 2, height / 2,
						Graphics.HCENTER | Graphics.VCENTER);
				g.setColor(0xffffff);
				g.setClip(0, 0, width, height);
				g.translate(10, 40);
				field.paint(g);
				g.translate(-10, -40);
				g.setClip(0, 0, width, height);
			}
		} else {
			g.setColor(255, 255, 0);
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
		}

		// If the ad object draws no full-screen ad, the callback runs at once with skipAddCode and
		// switches to the chosen screen.
		if (screen == 5) {
			advertisements.setShowFullScreenAdd(true);
			if (!advertisements.drawFullScreenAdd(g)) {
				advertisementsCallBack(Advertisements.skipAddCode);
			}
		}

		// The touch back image sits in the bottom-right corner, where pointerPressed tests for it;
		// it appears only after a touch event and never on the menu.
		if (!ApplicationMidlet.isNokiaAsha501()) {
			if (isTouchEnable) {
				if (screen != 0) {
					g.drawImage(backButton, width, height, Graphics.RIGHT
							| Graphics.BOTTOM);
				}
			}
		}
	}

	/**
	 * Draws each line centred at width/2 under the given clip, stepping by fontSpace and offset by
	 * the space field, then resets the clip to full screen.
	 */
	private void drawMultiLineString(Graphics g, String arr[], int startYcord,
			int clipx, int clipy, int clipWidth, int clipHeight,
			int fontSpace, int color) {

		int yCord = startYcord;

		g.setClip(clipx, clipy, clipWidth, clipHeight);
		g.setColor(color);
		for (byte i = 0; i < arr.length; i++) {

			g.drawString(arr[i], width / 2, yCord + space, Graphics.HCENTER
					| Graphics.TOP);
			yCord += fontSpace;
		}

		g.setClip(0, 0, width, height);

	}

	/**
	 * Same stepping as paint's menu text: font height plus space per line, with no clip change.
	 */
	private void drawHelp(Graphics g) {
		int yCord = startHelpYcord;
		for (byte i = 0; i < mainHelpText.length; i++) {
			g.drawString(mainHelpText[i], width / 2, yCord + space,
					Graphics.HCENTER | Graphics.TOP);
			yCord += font.getHeight() + space;
		}
	}

	/**
	 * serviceRepaints blocks until the queued paint has run, so the screen is current when this
	 * returns.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	/**
	 * Resets flashing, updates the current screen, handles -6 and -7 on every screen, then
	 * forwards the key to the ads and repaints.
	 */
	public void keyPressed(int keyCode) {

		FlasScr = 1;
		if (screen == 0 || screen == 1 || screen == 3) {
			// -2 moves down and -1 up; on text screens they scroll the field. selectAdds gets
			// (false, true) past the last row, (true, false) above the first and (false, false) on
			// a row.
			if (keyCode == -2) {
				if (screen == 0) {
					selectionPointer++;
					// The pointer can sit one step outside the menu, at numberOfOption or at -1.
					// No button is highlighted there, and selectAdds gets a true flag instead.
					if (selectionPointer >= numberOfOption) {
						selectionPointer = numberOfOption;
						advertisements.selectAdds(false, true);
					} else {
						advertisements.selectAdds(false, false);
					}
				} else if (screen == 1 || screen == 3) {
					field.scrollDown();
					advertisements.selectAdds(false, true);
				} else {
					advertisements.selectAdds(false, true);
				}
			} else if (keyCode == -1) {
				System.out.println("screen " + screen);
				if (screen == 0) {
					selectionPointer--;
					if (selectionPointer < 0) {
						selectionPointer = -1;
						advertisements.selectAdds(true, false);
					} else {
						advertisements.selectAdds(false, false);
					}
				} else if (screen == 1 || screen == 3) {
					field.scrollUp();
					advertisements.selectAdds(true, false);
				} else {
					advertisements.selectAdds(true, false);
				}
			} else if (keyCode == -5 && screen == 0
					&& selectionPointer < numberOfOption) {
				// Example: row 2 loads the help text into the field and shows the full-screen ad
				// first; advertisementsCallBack then opens screen 3.
				if (selectionPointer == 0) {
					startMainApp();
				} else if (selectionPointer == 1) {
					screen = 5;
					skipadd = 1;
					field.setText(Constants.disclaimer);
				} else if (selectionPointer == 2) {
					screen = 5;
					skipadd = 2;
					field.setText(Constants.helpText);
				} else if (selectionPointer == 3) {
					screen = 5;
					skipadd = 3;
				} else if (selectionPointer == 4) {
					mmd.midpStop();
				}
			}
		} else if (screen == 2) {

			// On About, -1 and -2 both toggle the privacy-policy highlight; -5 opens the policy
			// URL only while it is highlighted.
			if (keyCode == -5) {
				if (iPPolicySel) {
					advertisements.selectAdds(false, false);
					ApplicationMidlet.midlet
							.iOpenUrl(Constants.privacy_Policy);
				}
			} else if (keyCode == -1) {
				if (!iPPolicySel) {
					iPPolicySel = true;
				} else {
					iPPolicySel = false;
					advertisements.selectAdds(true, false);
				}
			} else if (keyCode == -2) {
				if (!iPPolicySel) {
					iPPolicySel = true;
					advertisements.selectAdds(false, false);
				} else {
					iPPolicySel = false;
					advertisements.selectAdds(true, false);
				}

			}

		}

		// -6 only clears ad selection; -7 returns any other screen to the menu and exits from the
		// menu.
		if (keyCode == -6) {
			advertisements.selectAdds(false, false);
		} else if (keyCode == -7) {
			advertisements.selectAdds(false, false);
			if (screen != 0) {
				screen = 0;
				advertisements.selectAdds(false, false);
			} else {
				mmd.midpStop();
			}
		}
		// Ads see every key after this class has updated its own state.
		advertisements.keyPressed(keyCode);
		mypaint();
	}

	private void startMainApp() {

		mmd.CallGameCanvas();

	}

	/**
	 * The first touch turns on touch mode here and in Advertisements, which makes paint show the
	 * back image.
	 */
	protected void pointerPressed(int x, int y) {

		isTouchEnable = true;

		Advertisements.setIsTouchSupport(isTouchEnable);
		if (screen == 0 && screen != 5) {

			int touchIndex = getSelectedMenuItem(x, y);

			if (touchIndex != -1) {
				// Tapping the already highlighted row activates it through keyPressed(-5); tapping
				// another row only highlights it. The return keeps the tap from reaching the ads.
				if (selectionPointer == touchIndex) {
					keyPressed(-5);
				}

				selectionPointer = touchIndex;
				mypaint();

				return;
			}

		} else {

			if (screen == 2) {

				// The box spans privacyPolicyx+15 plus the image width and privacyPolicyy+35 plus
				// its height; a hit opens the URL directly, then keyPressed(-6) clears ad
				// selection and repaints.
				if (x > privacyPolicyx + 15
						&& x < privacyPolicyx + 15 + privacyPolicy.getWidth()) {
					if (y > privacyPolicyy + 35
							&& y < privacyPolicyy + 35
									+ privacyPolicy.getHeight()) {

						ApplicationMidlet.midlet
								.iOpenUrl(Constants.privacy_Policy);
						keyPressed(-6);
					}
				}
			}
		}

		if (!ApplicationMidlet.isNokiaAsha501()) {
			// The back box matches paint's bottom-right anchor; the tap becomes keyPressed(-7) and
			// is not passed to the ads.
			if (screen != 0 && x > width - backButton.getWidth()
					&& y > height - backButton.getHeight()) {
				System.out.println(" Touch On Back Button ");
				keyPressed(-7);
				return;
			}
		}

		mypaint();

		// Taps not consumed above reach the ads after the repaint.
		advertisements.pointerPressed(x, y);

	}

	/**
	 * A release also turns on touch mode.
	 */
	protected void pointerReleased(int x, int y) {
		isTouchEnable = true;
	}

	/**
	 * A drag also turns on touch mode.
	 */
	protected void pointerDragged(int x, int y) {
		isTouchEnable = true;
	}

	/**
	 * Returns the first drawn row whose band contains y and whose x is within buttonWidth of
	 * centre, or -1. Example: startMenuYcord 67 and 32 px buttons give row 1 for y 104 to 135.
	 */
	private int getSelectedMenuItem(int x, int y) {

		int yCord = startMenuYcord;
		for (byte i = 0; i < maxmenuitem; i++) {

			if (x > width / 2 - buttonWidth
					&& x < width / 2 + buttonWidth
					&& y >= yCord
					&& y < yCord + imbutton1.getHeight()) {
				return i;
			}

			yCord += imbutton1.getHeight() + space;

		}

		return -1;
	}

	/**
	 * While the game canvas is active (flag 2) the event goes to MainGameCanvas. Otherwise,
	 * whatever code arrives, a set skipadd switches the screen. It queues a repaint rather than
	 * calling mypaint because paint itself can call it.
	 */
	public void advertisementsCallBack(int i) {
		if (ApplicationMidlet.flag == 2) {
			MainGameCanvas.mainGameCanvas.advertisementsCallBack(i);
			return;
		}

		// after the full-screen ad, show the screen that was chosen in the menu
		if (skipadd == 1) {
			screen = 1;
		} else if (skipadd == 2) {
			screen = 3;
		} else if (skipadd == 3) {
			screen = 2;
		}

		repaint();
	}

	/**
	 * Queues a repaint without waiting, unlike mypaint.
	 */
	public void doRepaint() {
		repaint();
	}

	/**
	 * Handles only the BACK command added on Asha 501: off the menu it returns to the menu, on the
	 * menu it exits.
	 */
	public void commandAction(Command c, Displayable d) {

		if (c == backCommand) {
			if (screen != 0) {
				keyPressed(-7);
			} else {
				mmd.midpStop();
			}
		}

	}

}
