package core;

import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;

/**
 * The one display that the tests share, since Window.size opens it once per JVM, and reads of
 * what they draw.
 */
class Screen {

    static final String TITLE = "core tests";

    /**
     * Opens the display fullscreen on the first call, then starts a black, untransformed frame.
     */
    static void frame() {
        // Window.size opens the display only once per JVM.
        if (!Window.called) {
            Window.size(1024, 768, true, TITLE);
        }
        // Clearing to black and starting a frame also resets the transform that earlier tests
        // left.
        Core.background(0);
        Window.updateDraw();
    }

    /**
     * The colours of a box, 0xRRGGBB, row by row from its top; y counts down as drawn.
     */
    static int[] read(int x, int y, int w, int h) {
        ByteBuffer b = BufferUtils.createByteBuffer(w * h * 4);
        // GL counts rows from the bottom. With a 768 high display, y = 100 and h = 60 read rows
        // 608-667.
        GL11.glReadPixels(x, Display.getHeight() - y - h, w, h, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, b);
        int[] rgb = new int[w * h];
        for (int i = 0; i < w * h; i++) {
            // GL gives the bottom row first.
            rgb[(h - 1 - i / w) * w + i % w] = (b.get(4 * i) & 255) << 16 | (b.get(4 * i + 1) & 255) << 8 | b.get(4 * i + 2) & 255;
        }
        return rgb;
    }

    static void assertColor(int want, int x, int y) {
        int got = read(x, y, 1, 1)[0];
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(String.format("at %d,%d: %06x, not %06x", x, y, got, want),
                    Math.abs((got >> shift & 255) - (want >> shift & 255)) <= 4);
        }
    }

}
