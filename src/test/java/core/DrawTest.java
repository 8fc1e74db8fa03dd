/*
 * Draws with Core's calls on the shared test display and samples single pixels to check fill and
 * stroke state, alpha blending, background, shapes, transforms, arcs and clipping. Each test
 * begins on a black, untransformed frame and sets the fill and stroke it needs, because that state
 * carries from call to call within a test.
 */
package core;

import static core.Core.*;
import static core.Screen.assertColor;

import org.junit.Before;
import org.junit.Test;

public class DrawTest {

    @Before
    public void frame() {
        Screen.frame();
    }

    @Test
    public void fillStrokeAndTurningThemOff() {
        strokeWeight(3);
        stroke(255, 0, 0);
        fill(0, 0, 255);
        rect(100, 100, 50, 50);
        assertColor(0x0000ff, 125, 125);
        assertColor(0xff0000, 100, 125);

        noFill();
        rect(200, 100, 50, 50);
        assertColor(0x000000, 225, 125);
        assertColor(0xff0000, 200, 125);

        fill(0, 0, 255);
        noStroke();
        rect(300, 100, 50, 50);
        assertColor(0x0000ff, 325, 125);
        // 299 is one pixel left of the box, where the weight-3 stroke would reach; black there
        // shows noStroke drew none.
        assertColor(0x000000, 299, 125);
    }

    @Test
    public void fillWithAlphaBlendsOverWhatIsUnder() {
        noStroke();
        fill(255, 0, 0);
        rect(100, 100, 50, 50);
        // Grey 255 at alpha 128 is about half white over red: red stays 255 while green and blue
        // rise from 0 to about 128, giving ff8080.
        fill(255, 128);
        rect(100, 100, 50, 50);
        assertColor(0xff8080, 125, 125);
    }

    @Test
    public void backgroundIsWhatTheNextFrameClearsTo() {
        background(0, 128, 255);
        // The new colour shows only once updateDraw starts the next frame.
        Window.updateDraw();
        assertColor(0x0080ff, 5, 5);
        background(color(255, 255, 0));
        Window.updateDraw();
        assertColor(0xffff00, 5, 5);
    }

    @Test
    public void shapes() {
        strokeWeight(3);
        noStroke();
        fill(0, 255, 0);
        ellipse(200, 300, 100, 60);
        // The ellipse is centred on 200,300 with half-widths 50 and 30, so 245 is inside while
        // 255, and 35 below, are not.
        assertColor(0x00ff00, 245, 300);
        assertColor(0x000000, 255, 300);
        assertColor(0x000000, 200, 335);

        stroke(255);
        line(50, 500, 150, 500);
        assertColor(0xffffff, 100, 500);
        assertColor(0x000000, 100, 505);

        // A diamond with its top at 400,250; regPolygon draws its outline only.
        regPolygon(400, 300, 100, 100, 4);
        // 425,275 is halfway along the edge from the top corner to the right corner at 450,300.
        assertColor(0xffffff, 425, 275);
        assertColor(0x000000, 400, 300);

        noStroke();
        fill(0, 255, 0);
        beginShape();
        vertex(600, 250);
        vertex(700, 250);
        vertex(600, 350);
        endShape();
        assertColor(0x00ff00, 620, 270);
        assertColor(0x000000, 690, 340);
    }

    @Test
    public void transforms() {
        noStroke();
        fill(255);
        translate(100, 50);
        rect(0, 0, 20, 20);
        assertColor(0xffffff, 110, 60);

        pushMatrix();
        translate(200, 250);
        // The angle is in degrees. With the earlier translate the origin is 300,300, and +90 turns
        // the bar from +x to +y, down the screen, so it covers 300,325 and not 300,275.
        rotate(90);
        rect(0, -5, 50, 10);
        popMatrix();
        assertColor(0xffffff, 300, 325);
        assertColor(0x000000, 300, 275);

        pushMatrix();
        translate(400, 250);
        rotate(-90);
        rect(0, -5, 50, 10);
        popMatrix();
        assertColor(0xffffff, 500, 275);
        assertColor(0x000000, 500, 325);

        // popMatrix put back the translate(100, 50) alone.
        scale(2);
        rect(300, 0, 10, 10);
        // Scale applies inside the translate: x = 100 + 2 × 300 = 700 to 720, y = 50 to 70.
        assertColor(0xffffff, 715, 65);
        assertColor(0x000000, 725, 65);

        Window.updateDraw();
        // updateDraw begins an untransformed frame and clears earlier drawing, so this box lands
        // at 10,10 and 115,65 turns black again.
        rect(10, 10, 10, 10);
        assertColor(0xffffff, 15, 15);
        assertColor(0x000000, 115, 65);
    }

    @Test
    public void arcFillsItsSector() {
        strokeWeight(1);
        stroke(255);
        fill(0, 0, 255);
        arc(100, 100, 100, 100, 0, 90);
        // 45 degrees clockwise from the top, 45 out of the 50 radius.
        assertColor(0x0000ff, 132, 68);
        // 68,68 mirrors the sampled point to the left of the top, outside the 0 to 90 sector.
        assertColor(0x000000, 68, 68);

        noStroke();
        arc(300, 100, 100, 100, 0, 90);
        assertColor(0x0000ff, 332, 68);
    }

    @Test
    public void clipKeepsDrawingInsideItsBox() {
        noStroke();
        fill(255);
        clip(100, 100, 50, 50);
        rect(50, 50, 150, 150);
        assertColor(0xffffff, 125, 125);
        // The rectangle spans 50 to 200, but only the clip box, 100 to 150 each way, gets painted.
        assertColor(0x000000, 75, 75);
        noClip();
        rect(250, 50, 150, 150);
        assertColor(0xffffff, 275, 75);
    }

}
