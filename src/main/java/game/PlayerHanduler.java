/*
 * Loads the player sprite once at construction and draws it at a position copied from the game
 * canvas's temporary player coordinates.
 */
package game;

import MelnoVio.ApplicationMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

 class PlayerHanduler
{
    ApplicationMidlet md;
     int bulletx;
     int bullety;
    public int Playerx = 10;
    public int Playery = 20;

    Image Player;
    int ResPow = 100;
    int Cw = 20;
    int Ch = 50;

    MainGameCanvas mgc;

    
    public PlayerHanduler(MainGameCanvas mgc)
    {
        this.mgc = mgc;

        // These overwrite the field defaults of 10 and 20, so the canvas's TempPlayerx and
        // TempPlayery must be set before construction.
        Playerx = mgc.TempPlayerx;
        Playery = mgc.TempPlayery;

        try
        {
            Player = Image.createImage("/templateRes/Player.png");

        }
        catch (Exception e)
        {
            // On failure, Player is left null and the error is only printed.
            System.out.println("Problem in Image loding in new" + e);
        }

    }

    void PlayerDraw(Graphics g)
    {
        // The TOP|LEFT anchor makes Playerx, Playery the sprite's upper-left corner.
        g.drawImage(Player, Playerx, Playery, (Graphics.TOP | Graphics.LEFT));
    }

}
