package example;

import static core.Core.*;

import core.KeyAction;
import core.PImage;
import core.Window;

/**
 * A short tour of the library. The arrow keys or WASD move the ship, a click changes the
 * background, and the mouse and keys are shown at the bottom.
 */
public class Example {

    static float shipX = 300, shipY = 200;
    static int clicks = 0;

    public static void main(String[] args) {
        Window.size(640, 480, "Example");
        // The path is relative to the working directory.
        PImage ship = PImage.loadImage("src/test/java/example/ship.png");

        Window.keyaction = new KeyAction() {
            public void keyPressed() {
            }
            public void keyReleased() {
            }
            public void mousePressed() {
                clicks++;
            }
            public void mouseReleased() {
            }
        };

        float angle = 0;
        // Each pass is one frame, ended by updateDraw.
        while (!Window.closeRequested) {
            // The frame is cleared before anything is drawn. The red part goes from 30 to 60 on
            // odd click counts.
            background(clicks % 2 == 0 ? 30 : 60, 30, 60);

            // keyCode holds one key at a time, so arrows move on one axis only. Each letter is
            // checked on its own, so WASD can move diagonally.
            if (Window.keyCode == LEFT || Window.isKeyDown('a')) shipX -= 3;
            if (Window.keyCode == RIGHT || Window.isKeyDown('d')) shipX += 3;
            if (Window.keyCode == UP || Window.isKeyDown('w')) shipY -= 3;
            if (Window.keyCode == DOWN || Window.isKeyDown('s')) shipY += 3;

            stroke(255);
            strokeWeight(2);
            fill(200, 60, 60);
            rect(20, 20, 100, 60);
            fill(60, 200, 60);
            ellipse(190, 50, 60, 60);
            fill(60, 60, 220);
            // 0 to 270 degrees, clockwise from the top, leaves the top-left quarter open.
            arc(280, 50, 60, 60, 0, 270);
            noFill();
            regPolygon(370, 50, 60, 60, 6);
            line(20, 110, 620, 110);

            // A quad textured with the ship, its corners pulled out of square.
            noStroke();
            fill(255);
            texture(ship);
            beginShape();
            // The last two numbers are texture pixels, as in ImageTest.
            vertex(450, 20, 0, 0);
            vertex(520, 30, 32, 0);
            vertex(540, 90, 32, 32);
            vertex(440, 80, 0, 32);
            endShape();

            image(ship, shipX, shipY, 64, 64);

            pushMatrix();
            translate(140, 250);
            // angle grows 2 degrees each frame. pushMatrix and popMatrix keep the rotation off the
            // text drawn later.
            rotate(angle += 2);
            fill(240, 200, 40);
            rect(-40, -40, 80, 80);
            popMatrix();

            // Only the part of the text inside the clip box is drawn.
            clip(420, 230, 160, 30);
            fill(255);
            textSize(24);
            textAlign(TEXTCENTER);
            text("clipped text here", 500, 230);
            // Without this, the clip would also cut the lines drawn at y = 420.
            noClip();

            textSize(16);
            textAlign(TEXTLEFT);
            text("Mouse " + Window.mouseX + ", " + Window.mouseY + (Window.mousePressed ? " pressed" : ""), 20, 420);
            textAlign(TEXTRIGHT);
            text("Keys " + Window.key + " clicks " + clicks, 620, 420);

            Window.updateDraw();
        }
        System.exit(0);
    }

}
