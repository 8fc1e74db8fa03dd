/*
 * Drives the shared fullscreen window with java.awt.Robot and checks what Window makes of real
 * input: held keys, keyCode and the KeyAction mouse callbacks. Each test installs a KeyAction that
 * logs presses and releases with the pointer position into calls, and after each robot action
 * settle runs frames before the asserts.
 */
package core;

import static org.junit.Assert.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.Display;

public class WindowTest {

    Robot robot;
    List<String> calls = new ArrayList<>();

    @Before
    public void frame() throws Exception {
        Screen.frame();
        robot = new Robot();
        // Keys reach the window once the pointer is over it.
        robot.mouseMove(500, 400);
        settle();
        Window.keyaction = new KeyAction() {
            public void keyPressed() {
            }
            public void keyReleased() {
            }
            public void mousePressed() {
                calls.add("pressed " + Window.mouseX + "," + Window.mouseY);
            }
            public void mouseReleased() {
                calls.add("released " + Window.mouseX + "," + Window.mouseY);
            }
        };
    }

    /**
     * Lets the window take in what the robot did.
     */
    void settle() {
        robot.waitForIdle();
        // waitForIdle flushes the robot's queued events, then five updateDraw calls 20 ms apart
        // give the window frames in which to see them.
        for (int i = 0; i < 5; i++) {
            robot.delay(20);
            Window.updateDraw();
        }
    }

    @Test
    public void displayOpensOnceWithTheSizeAndTitleGiven() {
        // A second size call changes nothing: size, fullscreen and title stay as Screen.frame
        // opened them.
        Window.size(200, 100, false, "other");
        Window.updateDraw();
        assertEquals(1024, Window.width);
        assertEquals(768, Window.height);
        assertEquals(1024, Display.getWidth());
        assertEquals(Screen.TITLE, Display.getTitle());
        assertTrue(Display.isFullscreen());
    }

    void type(int vk, boolean down) {
        if (down) {
            robot.keyPress(vk);
        } else {
            robot.keyRelease(vk);
        }
        settle();
    }

    @Test
    public void keysAreHeldAndLetGo() {
        type(KeyEvent.VK_B, true);
        // key lists the held characters, here 'b' from VK_B without shift.
        assertEquals(Arrays.asList('b'), Window.key);
        assertTrue(Window.isKeyDown('b'));
        type(KeyEvent.VK_B, false);
        assertEquals(Arrays.asList(), Window.key);
        assertFalse(Window.isKeyDown('b'));

        type(KeyEvent.VK_UP, true);
        // An arrow sets keyCode to the Core constant and adds nothing to key; keyCode goes back to
        // 0 on release.
        assertEquals(Core.UP, Window.keyCode);
        type(KeyEvent.VK_UP, false);
        assertEquals(0, Window.keyCode);
        assertEquals(Arrays.asList(), Window.key);

        type(KeyEvent.VK_ESCAPE, true);
        assertEquals(Core.ESC, Window.keyCode);
        type(KeyEvent.VK_ESCAPE, false);
        assertEquals(0, Window.keyCode);
    }

    @Test
    public void clickCallsPressedThenReleasedAndMovesCallNeither() {
        robot.mouseMove(320, 220);
        settle();
        // A move alone logs nothing.
        assertEquals(Arrays.asList(), calls);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        settle();
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        settle();
        // The press is logged before the release, and mouseY equals the robot's y, so it counts
        // from the top.
        assertEquals(Arrays.asList("pressed 320,220", "released 320,220"), calls);
    }

}
