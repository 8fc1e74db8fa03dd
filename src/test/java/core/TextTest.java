/*
 * Draws text on fresh frames and scans the pixels read back to check the fill colour, alignment
 * about x, and that textSize and textFont change the glyphs.
 */
package core;

import static core.Core.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/**
 * Each test calls textSize before any textFont, as a new user would.
 */
public class TextTest {

    @Before
    public void frame() {
        Screen.frame();
    }

    /**
     * The left and right ends of what text drew around x = 500, and whether it drew white.
     */
    static int[] drawn(int align) {
        Screen.frame();
        textAlign(align);
        text("Score", 500, 300);
        int[] box = Screen.read(300, 300, 400, 60);
        // If nothing red is drawn, left stays 999 and right stays -1, which fails the caller's
        // checks.
        int left = 999, right = -1;
        for (int i = 0; i < box.length; i++) {
            assertTrue("white glyph pixel", (box[i] >> 8 & 255) < 48);
            // Pixels are 0xRRGGBB, so the shift gives red; above 128 counts as glyph, while the
            // green check above catches glyphs drawn white instead of red.
            if (box[i] >> 16 > 128) {
                left = Math.min(left, 300 + i % 400);
                right = Math.max(right, 300 + i % 400);
            }
        }
        return new int[] {left, right};
    }

    @Test
    public void textDrawsInTheFillColourAlignedOnX() {
        textSize(30);
        fill(255, 0, 0);
        int[] left = drawn(TEXTLEFT), right = drawn(TEXTRIGHT), center = drawn(TEXTCENTER);
        assertTrue(left[0] >= 500 && left[1] > 540);
        assertTrue(right[1] <= 500 && right[0] < 460);
        assertTrue(center[0] < 490 && center[1] > 510);
    }

    /**
     * The rows that text covers.
     */
    static int rows(String s) {
        Screen.frame();
        text(s, 100, 100);
        int[] box = Screen.read(100, 100, 600, 200);
        // last ends as the lowest row, counted from y = 100, holding any lit pixel, so a larger
        // size reaches further down.
        int last = 0;
        for (int i = 0; i < box.length; i++) {
            if (box[i] != 0) {
                last = i / 600;
            }
        }
        return last;
    }

    @Test
    public void textSizeAndTextFontChangeWhatIsDrawn() {
        textSize(20);
        fill(255);
        textAlign(TEXTLEFT);
        int small = rows("Hg");
        textSize(40);
        assertTrue(rows("Hg") > small + 10);

        Screen.frame();
        text("Wg", 100, 100);
        int[] sans = Screen.read(100, 100, 600, 200);
        // The first read used whatever face textSize set up; the named face must change at least
        // one pixel.
        textFont(createFont("DejaVu Serif", 40));
        Screen.frame();
        text("Wg", 100, 100);
        assertFalse(java.util.Arrays.equals(sans, Screen.read(100, 100, 600, 200)));
    }

}
