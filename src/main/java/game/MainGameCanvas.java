package game;

import MelnoVio.ApplicationMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainGameCanvas extends Canvas
{
    public static MainGameCanvas mainGameCanvas;
    int TempPlayerx;
    int TempPlayery;

    PlayerHanduler player;

    public MainGameCanvas()
    {
        mainGameCanvas = this;
        setFullScreenMode(true);

        // The player starts centred at the bottom; PlayerHanduler takes this position when it is made.
        TempPlayerx = getWidth() / 2 - 10;
        TempPlayery = getHeight() - 60;
        player = new PlayerHanduler(this);
    }

    public void paint(Graphics g)
    {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());

        // The game owns the display now, so MainCanvas hands the ad callback on to it.
        ApplicationMidlet.flag = 2;
        player.PlayerDraw(g);
    }

    public void advertisementsCallBack(int i)
    {
        repaint();
    }
}
