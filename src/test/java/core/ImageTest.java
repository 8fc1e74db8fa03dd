/*
 * Checks that PImage loads PNG files and that image and textured shapes put each part of a picture
 * in place. quarters writes a PNG of four known colours, and assertQuarters samples the middle of
 * each quarter wherever it was drawn.
 */
package core;

import static core.Core.*;
import static core.Screen.assertColor;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;

public class ImageTest {

    static final int RED = 0xff0000, GREEN = 0x00ff00, BLUE = 0x0000ff, WHITE = 0xffffff;

    /**
     * A PNG, written under target/, whose quarters are red, green (top right), blue and white.
     */
    static PImage quarters(int w, int h) throws Exception {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // The split uses integer w/2 and h/2, so for odd sizes the extra column and row
                // fall in the right and bottom quarters.
                im.setRGB(x, y, y < h / 2 ? (x < w / 2 ? RED : GREEN) : (x < w / 2 ? BLUE : WHITE));
            }
        }
        // The size in the name gives each size its own file.
        String name = "target/quarters" + w + "x" + h + ".png";
        ImageIO.write(im, "png", new File(name));
        return PImage.loadImage(name);
    }

    /**
     * Checks the middle of each quarter of the box x, y, w, h.
     */
    static void assertQuarters(int x, int y, int w, int h) {
        assertColor(RED, x + w / 4, y + h / 4);
        assertColor(GREEN, x + 3 * w / 4, y + h / 4);
        assertColor(BLUE, x + w / 4, y + 3 * h / 4);
        assertColor(WHITE, x + 3 * w / 4, y + 3 * h / 4);
    }

    @Before
    public void frame() {
        Screen.frame();
        // image() draws in the current GL colour.
        color(255, 255, 255).color();
    }

    @Test
    public void imageShowsEachQuarterWhereItBelongs() throws Exception {
        PImage p = quarters(100, 60);
        image(p, 100, 100);
        assertQuarters(100, 100, 100, 60);
        // Giving a width and height scales the 100 by 60 image to twice its size.
        image(p, 300, 100, 200, 120);
        assertQuarters(300, 100, 200, 120);

        image(quarters(64, 64), 600, 100);
        assertQuarters(600, 100, 64, 64);
    }

    @Test
    public void vertexMapsPixelPositionsOfTheTexture() throws Exception {
        fill(255);
        texture(quarters(100, 60));
        beginShape();
        // u and v are texture pixels: 0 to 50 across and 30 to 60 down is the blue bottom-left
        // quarter alone, so the whole quad comes out blue.
        vertex(100, 300, 0, 30);
        vertex(300, 300, 50, 30);
        vertex(300, 400, 50, 60);
        vertex(100, 400, 0, 60);
        endShape();
        assertColor(BLUE, 110, 310);
        assertColor(BLUE, 290, 390);
    }

    @Test
    public void missingImageLoadsAsNull() {
        // loadImage gives null for a missing file instead of throwing.
        assertNull(PImage.loadImage("target/missing.png"));
    }

}
