/*
 * Static window and input state for the Core drawing helpers, on top of LWJGL's Display, Mouse and
 * Keyboard. The first size call creates the display, sets a top-left-origin pixel projection and
 * GL state, and runs Core.initcircle; later size calls only print a message. The program then
 * calls updateDraw once per frame. That call shows what was drawn since the previous call and
 * waits to hold the frame rate. It then refreshes the public mouse and key fields, passes each
 * input event to keyaction, and clears the buffers for the next frame's drawing.
 */
package core;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.PixelFormat;

public class Window {

    /**
     * Values from size; updateDraw copies them into the public width and height each frame.
     */
    static int awidth = 100;
    static int aheight = 100;

    static int amouseX = 100;
    static int amouseY = 100;

    public static int mouseX = 100;
    public static int mouseY = 100;

    public static int width = 100;
    public static int height = 100;

    static boolean full = false;

    /**
     * Blocks a second display creation.
     */
    static boolean called = false;

    public static boolean closeRequested = false;
    static String title = "game";

    /**
     * Printable characters whose keys are currently held, in press order; a release removes one
     * copy.
     */
    public static ArrayList<Character> key = new ArrayList<Character>();

    /**
     * Core code of the last special key pressed, such as Core.ENTER. Releasing any key whose
     * stored character is not printable resets it to 0.
     */
    public static int keyCode = 0;

    public static boolean keypressed = false;
    public static boolean mousePressed = false;

    
    /**
     * width and height keep their old values here until the first updateDraw.
     */
    public static void size(int width_, int height_, boolean fullscreen_, String title_) {
        if (called) {
            Core.println("size alredy called");
            return;
        }
        awidth = width_;
        aheight = height_;

        full = fullscreen_;

        title = title_;

        asize();

        called = true;

    }

    public static void size(int width_, int height_, String title_) {
        if (called) {
            Core.println("size alredy called");
            return;
        }
        awidth = width_;
        aheight = height_;

        full = false;

        title = title_;

        asize();

        called = true;

    }

    public static void size(int width_, int height_) {
        if (called) {
            Core.println("size alredy called");
            return;
        }
        awidth = width_;
        aheight = height_;

        // Only this overload sets the public size at once.
        width = awidth;
        height = aheight;

        full = false;

        asize();

        called = true;

    }

    private static void asize() {

        // LWJGL loads its native libraries from the natives folder under the working directory.
        System.setProperty("org.lwjgl.librarypath", new File("natives").getAbsolutePath());

        try {

            DisplayMode mode = new DisplayMode(awidth, aheight);
            // Only the modes LWJGL lists can go fullscreen.
            if (full) {
                for (DisplayMode m : Display.getAvailableDisplayModes()) {
                    if (m.getWidth() == awidth && m.getHeight() == aheight) mode = m;
                }
            }
            Display.setDisplayMode(mode);
            Display.setFullscreen(full);
            // Asks for no alpha or stencil bits, an 8-bit depth buffer and 4 multisampling
            // samples.
            Display.create(new PixelFormat(0, 8, 0, 4));

            Mouse.create();

            Keyboard.create();

            Display.setTitle(title);

        } catch (LWJGLException ex) {
            Logger.getLogger(Window.class.getName()).log(Level.SEVERE, null, ex);
        }

//Setup
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // One unit is one pixel, with (0, 0) at the top-left and y growing down; Core.clip and the
        // mouse conversion both rely on this.
        GL11.glOrtho(0, Display.getWidth(), Display.getHeight(), 0, 0, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);

        GL11.glClearDepth(1.0);

        // Set the world view to dark grey
        GL11.glClearColor(0.1f, 0.1f, 0.1f, 1f);

        GL11.glEnable(GL11.GL_BLEND);
        // Standard alpha blending, so the alpha passed to fill and stroke makes colors
        // translucent.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

        GL11.glEnable(GL11.GL_TEXTURE_2D);

        Core.initcircle();


        // Saves the clean modelview matrix for updateDraw to restore each frame.
        Core.pushMatrix();

    }

    /**
     * Replace this no-op handler to receive events.
     */
    public static KeyAction keyaction = new KeyAction() {
      public void keyPressed() {
      }
      public void keyReleased() {
      }
      public void mousePressed() {
      }
      public void mouseReleased() {
      }
    };

    /**
     * Polls the live key state by LWJGL key name, so it suits letters and digits, whose uppercase
     * forms are key names.
     */
    public static boolean isKeyDown(char key) {
        return Keyboard.isKeyDown(Keyboard.getKeyIndex("" + Character.toUpperCase(key)));
    }

    /**
     * The character each key index produced at its last press.
     */
    static char[] keychars = new char[Keyboard.KEYBOARD_SIZE];

    static long frameStart = System.nanoTime(), lastFrameStart = System.nanoTime();
    public static long frametime = 0;

    public static void updateDraw() {

        lastFrameStart = frameStart;
        frameStart = System.nanoTime();

        // Nanoseconds since the previous call; the first value counts from class loading.
        frametime = frameStart - lastFrameStart;

        // Popping and re-pushing restores the setup matrix, so transforms from one frame do not
        // pile up into the next.
        Core.popMatrix();
        Core.pushMatrix();

        // Shows this frame, then sleeps so frames run at about fps per second.
        Display.update();
        Display.sync(fps);

        closeRequested = Display.isCloseRequested();

        width = awidth;
        height = aheight;

        amouseX = Mouse.getX();
        // LWJGL counts mouse y from the bottom row, 0. With aheight 600, a raw y of 100 becomes 499.
        amouseY = aheight - 1 - Mouse.getY();

        mouseX = amouseX;
        mouseY = amouseY;

        mousePressed = Mouse.isButtonDown(0);

        while (Mouse.next()) {
            // A pressed state is a press; a released event with button -1 is a mouse move and is
            // skipped.
            if (Mouse.getEventButtonState()) {
                keyaction.mousePressed();
            } else if (Mouse.getEventButton() != -1) {
                keyaction.mouseReleased();
            }
        }

        // Counts press events in this frame, so keypressed is true only in frames that saw one.
        int keyDowns = 0;

        while (Keyboard.next()) {

            int t = Keyboard.getEventKey();
            char c = Keyboard.getEventCharacter();

            if (Keyboard.getEventKeyState()) {
                // Stores the press character, since the release event carries none.
                keychars[t] = c;
                keyDowns++;
                keypressed = true;
                
                if(!Character.isISOControl(c) && (Character.isAlphabetic(c)||Character.isLetterOrDigit(c)||Character.isJavaIdentifierPart(c)||c == ' ')) key.add(c);
                
                switch (t) {
                    case Keyboard.KEY_DELETE:
                        keyCode = Core.DELETE;
                        break;
                    case Keyboard.KEY_BACK:
                        keyCode = Core.BACK;
                        break;
                    case Keyboard.KEY_UP:
                        keyCode = Core.UP;
                        break;
                    case Keyboard.KEY_DOWN:
                        keyCode = Core.DOWN;
                        break;
                    case Keyboard.KEY_RIGHT:
                        keyCode = Core.RIGHT;
                        break;
                    case Keyboard.KEY_LEFT:
                        keyCode = Core.LEFT;
                        break;
                    case Keyboard.KEY_TAB:
                        keyCode = Core.TAB;
                        break;
                    case Keyboard.KEY_LCONTROL:
                        keyCode = Core.CNTRL;
                        break;
                    case Keyboard.KEY_LSHIFT:
                        keyCode = Core.SHIFT;
                        break;
                    case Keyboard.KEY_RETURN:
                        keyCode = Core.ENTER;
                        break;
                    case Keyboard.KEY_ESCAPE:
                        keyCode = Core.ESC;
                        break;
                    case Keyboard.KEY_LMENU:
                        keyCode = Core.ALT;
                        break;
                }
                
                // The handler runs after key and keyCode are updated, so it sees the new key.
                keyaction.keyPressed();
            } else {
                // LWJGL gives no character on release, so this uses the one the key gave when pressed.
                c = keychars[t];
                // keyReleased runs before the character leaves key, so the handler still finds it
                // there.
                keyaction.keyReleased();
                if(!Character.isISOControl(c) && (Character.isAlphabetic(c)||Character.isLetterOrDigit(c)||Character.isJavaIdentifierPart(c)||c == ' ')){ key.remove(Character.valueOf(c));
                
                }else {keyCode = 0;}
            }
        }

        if (keyDowns == 0) {
            keypressed = false;
        }

        // Clearing after the swap leaves a blank buffer for the drawing done before the next call.
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

    }

    static int fps = 60;

    /**
     * Takes effect at the next Display.sync in updateDraw.
     */
    public static void FPS(int fps_) {
        fps = fps_;
    }
    

}
