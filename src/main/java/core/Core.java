/*
 * Static drawing and math helpers, in Processing style, that issue immediate-mode OpenGL calls
 * through LWJGL. Shared static state is set by calls such as fill, stroke, strokeWeight and
 * textFont, and the shape methods read it when they draw. That state includes the fill and stroke
 * colors with their on/off flags, the line width, the rect and ellipse modes, the current font and
 * the image chosen for texturing. initcircle must run once with a live GL context, as Window's
 * setup does, before shapes, text or random numbers are used. It fills the unit-circle and polygon
 * vertex tables that ellipse, arc and regPolygon scale to size. Textured shapes need the calls in
 * order: texture, beginShape, vertex, endShape.
 */
package core;

import java.awt.Font;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Random;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.TextureImpl;

public class Core {

    //Constants
    public static final float PI = (float) Math.PI;

    public static void println(String t) {
        System.out.println(t);
    }

    public static void print(String t) {
        System.out.print(t);
    }

    public static final int SPACE = 100;
    public static final int ENTER = 101;
    public static final int SHIFT = 102;
    public static final int CNTRL = 103;
    public static final int ALT = 104;
    public static final int TAB = 105;
    public static final int BACK = 106;
    public static final int DELETE = 107;
    public static final int ESC = 108;
    public static final int LEFT = 109;
    public static final int UP = 110;
    public static final int DOWN = 111;
    public static final int RIGHT = 112;

    /**
     * CENTER is -1 and CORNER 0 because rect multiplies the mode into its offset; RADIUS is 22 and
     * DIAMETER 23 because the ellipse-type shapes divide sizes by the mode minus 21.
     */
    public static final int CENTER = -1;
    public static final int CORNER = 0;
    public static final int RADIUS = 22;
    public static final int DIAMETER = 23;
    /**
     * rect uses CORNER and the ellipse-type shapes use DIAMETER unless these fields are changed.
     */
    private static int rectMode = CORNER;
    private static int ellipseMode = DIAMETER;

    public static final int ROUND = 2;
    public static final int SQUARE = 3;

    static Color strokeColor = new Color(0, 0, 0);
    static boolean isstroke = true;
    static Color fillColor = new Color(0, 0, 0);
    static boolean isfill = true;

    static float linethick = 1f;

    /**
     * Image chosen by texture(); vertex(x, y, tx, ty) reads its size and scale, so it must be set
     * before that call.
     */
    static PImage tex = null;
    //Text
    static PFont cfont;
    /**
     * Font families keyed by the AWT font name given in createFont; each FontList caches one PFont
     * per point size.
     */
    static HashMap<String,FontList> fontslist = new HashMap<>();
    static String cfontname = "Arial";
    static int fontsize = 24;

    final static String userdir = System.getProperty("user.dir");

    public static final int TEXTLEFT = 0;
    public static final int TEXTCENTER = 2;
    public static final int TEXTRIGHT = 1;
   
    static int align = TEXTLEFT;
    
    public static void clip (float x, float y, float width, float height){
        // glScissor counts y from the bottom edge, so the top-left box is flipped. With a
        // 600-pixel display, y 100 and height 50 give a scissor bottom of 450. The box is in
        // window pixels, ignores pushMatrix transforms, and clips until noClip.
        GL11.glScissor((int)(x),(int)(Display.getHeight()-(y+height)),(int)width,(int)height);
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
    }
    public static void noClip (){
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }
    
    //Text
    public static void textAlign(int align){
        Core.align = align;
    }
    public static void text(String s, float x, float y) {
        // Slick caches the last bound texture; clearing that record makes the font bind its glyph
        // texture again even after raw GL binds. The fill color tints the text, and binding 0
        // afterwards keeps later shapes untextured.
        TextureImpl.unbind();
        fillColor.color();
        cfont.drawString(x, y, s,align);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }

    public static void textFont(PFont p){
        // Needs an entry in fontslist under p.toString(). The family is fetched at the current
        // fontsize, so a textSize call made before textFont carries over.
        cfont = fontslist.get(p.toString()).getFont(fontsize);
        cfontname = p.toString();
    }
    public static void textSize(int p){
        fontsize = p;
        // Reuses the family set by the last textFont; a size not seen before is derived and cached
        // by FontList.getFont.
        cfont = fontslist.get(cfontname).getFont(p);
    }
    public static PFont createFont(String name, int size) {
        // Besides building the font, this sets the global text size and replaces any cached family
        // of the same name, dropping its other sizes.
        fontsize = size;
        fontslist.put(new Font(name, Font.PLAIN, size).getFontName(), new FontList(new Font(name, Font.PLAIN, size), size));
        return new PFont(new Font(name, Font.PLAIN, size),true);
    }
    //Transforms

    public static void pushMatrix() {
        GL11.glPushMatrix();
    }

    public static void popMatrix() {
        GL11.glPopMatrix();
    }

    public static void translate(float x, float y) {
        GL11.glTranslatef(x, y, 0);
    }

    /**
     * theta is in degrees, as glRotatef expects, about the z axis; with y pointing down, a
     * positive angle turns clockwise on screen.
     */
    public static void rotate(float theta) {
        GL11.glRotatef(theta, 0, 0, 1);
    }

    public static void scale(float amount) {
        GL11.glScalef(amount, amount, 1);
    }

    //shapes
    static float[] sine = new float[360];
    static float[] cosine = new float[360];
    static float[] tan = new float[360];

    /**
     * True between beginShape and endShape; texture checks it.
     */
    static boolean inshape = false;

    /**
     * These values equal OpenGL's GL_LINES, GL_TRIANGLES, GL_TRIANGLE_FAN and GL_POLYGON, so they
     * pass straight to glBegin.
     */
    public static final int LINES = 1;
    public static final int TRIANGLES = 4;
    public static final int TRIANGLEFAN = 6;
    public static final int POLYGON = 9;

    public static void beginShape() {
        GL11.glBegin(POLYGON);
        inshape = true;
    }
    public static void beginShape(int shape) {
        GL11.glBegin(shape);
        inshape = true;
    }

    public static void texture(PImage p) {
        // glBindTexture is not allowed between glBegin and glEnd, so a call inside a shape is
        // ignored; call texture before beginShape.
        if (inshape) {
            return;
        }
        tex = p;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, p.id);
    }

    public static void vertex(float x, float y) {
        fillColor.color();
        GL11.glVertex2f(x, y);
    }

    /**
     * tx and ty are image pixels; PImage divides them by the image size and scales them into the
     * padded texture. Needs texture() first, since tex starts null.
     */
    public static void vertex(float x, float y, float tx, float ty) {
        fillColor.color();
        tex.tex_pVertex(tx, ty);
        GL11.glVertex2f(x, y);
    }

    public static void endShape() {
        GL11.glEnd();
        // Unbinds so later untextured drawing does not sample this image; tex itself still points
        // at it.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        inshape = false;
    }

    /**
     * Draws at the image's own pixel size with its top-left corner at x, y. No color is set, so
     * the GL color from the last fill or stroke use still modulates the texture.
     */
    public static void image(PImage p, float x, float y) {

        GL11.glBindTexture(GL11.GL_TEXTURE_2D, p.id);

        GL11.glBegin(GL11.GL_QUADS);
        p.tex_tVertex(0, 0);
        GL11.glVertex2f(x, y);
        p.tex_tVertex(1, 0);
        GL11.glVertex2f(x + p.width, y);
        p.tex_tVertex(1, 1);
        GL11.glVertex2f(x + p.width, y + p.height);
        p.tex_tVertex(0, 1);
        GL11.glVertex2f(x, y + p.height);
        GL11.glEnd();

        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);

    }

    public static void image(PImage p, float x, float y, float width, float height) {

        GL11.glBindTexture(GL11.GL_TEXTURE_2D, p.id);
        GL11.glBegin(GL11.GL_QUADS);
        p.tex_tVertex(0, 0);
        GL11.glVertex2f(x, y);
        p.tex_tVertex(1, 0);
        GL11.glVertex2f(x + width, y);
        p.tex_tVertex(1, 1);
        GL11.glVertex2f(x + width, y + height);
        p.tex_tVertex(0, 1);
        GL11.glVertex2f(x, y + height);
        GL11.glEnd();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);

    }

    public static void line(float x, float y, float x2, float y2) {
        // Lines use only the stroke settings. A weight of zero or less also turns off the outlines
        // in rect, arc, regPolygon and ellipse.
        if (!isstroke || linethick <= 0) {
            return;
        }
        strokeColor.color();
        GL11.glBegin(GL11.GL_LINES);

        GL11.glVertex2f(x, y);
        GL11.glVertex2f(x2, y2);

        GL11.glEnd();
    }

    public static void rect(float x, float y, float width, float height) {
        // Unbinds first so a texture left bound by image or texture() does not cover the
        // rectangle.
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        // With rectMode at CORNER (0) both offsets are zero, and x, y is the top-left corner.
        x -= rectMode * width / 2;
        y -= rectMode * height / 2;

        if (isfill) {

            fillColor.color();

            GL11.glRectf(x, y, x + width, y + height);
        }

        // The outline is drawn after the fill so it lies on top; the five-vertex strip ends on its
        // starting corner to close the box.
        if (isstroke && linethick > 0) {

            strokeColor.color();

            GL11.glBegin(GL11.GL_LINE_STRIP);

            GL11.glVertex2f(x, y);
            GL11.glVertex2f(x + width, y);
            GL11.glVertex2f(x + width, y + height);
            GL11.glVertex2f(x, y + height);
            GL11.glVertex2f(x, y);

            GL11.glEnd();
        }

    }
    /**
     * circles[i] holds a unit circle of (i+1)*16 segments, and polygon[n-3] holds a regular n-gon
     * for n from 3 to 50. Both start at (0, -1), the top, and repeat that point last.
     */
    private static PVector[][] circles = new PVector[50][];
    private static PVector[][] polygon = new PVector[48][];

    /**
     * Null until initcircle runs, so setSeed and random need Window setup first.
     */
    static Random r;

    static void initcircle() {

        // Sets the default font, since text needs cfont before its first call.
        textFont(createFont("Arial", 36));

        r = new Random();

        for (int i = 0; i < 360; i++) {
            sine[i] = sin(radians(i));
            cosine[i] = cos(radians(i));
            tan[i] = tan(radians(i));
        }
        float size = 1f;
        for (int i = 0; i < 50; i++) {
            // Segment count grows with the index: i = 0 gives 16 segments of 22.5 degrees, and i =
            // 49 gives 800.
            size = (i + 1) * 4;

            float x = 0f, y = -1f;

            float deg = 360f / (size * 4f);

            float s = sin(radians(deg));
            float c = cos(radians(deg));
            circles[i] = new PVector[(int) size * 4 + 1];
            for (int j = 0; j < size * 4f + 1f; j++) {
                circles[i][j] = new PVector(x, y);

                // Each step rotates the previous point by deg. In y-down screen space this steps
                // clockwise, so point j sits j*deg degrees from the top at (sin, -cos). x2 keeps
                // the old x for the y update.
                float x2 = x;
                x = c * x - s * y;
                y = x2 * s + y * c;
            }
        }

        // Each n-gon keeps n+1 points so that drawing it as a line strip closes the outline.
        for (int i = 3; i <= 50; i++) {

            float x = 0f, y = -1f;

            float deg = 360f / i;

            float s = sin(radians(deg));
            float c = cos(radians(deg));

            polygon[i - 3] = new PVector[i + 1];
            for (int j = 0; j < i + 1; j++) {
                polygon[i - 3][j] = new PVector(x, y);

                float x2 = x;
                x = c * x - s * y;
                y = x2 * s + y * c;
            }
        }

    }

    /**
     * Angles are in degrees, 0 at the top and rising clockwise, matching the sin, -cos vertex
     * form. If arcend is not at least one step past arcstart, the loops add no table points.
     */
    public static void arc(float x, float y, float width, float height, float arcstart, float arcend) {

        if (!isfill && (!isstroke || linethick <= 0)) {
            return;
        }

        // A negative angle shifts both by a full turn so the start index stays non-negative; the
        // index wraps below, so angles past 360 still map to table points.
        if (arcstart < 0 || arcend < 0) {
            arcstart += 360;
            arcend += 360;
        }

        // DIAMETER mode halves the size into a radius (divide by 2), and RADIUS mode divides by 1.
        float radx = width / (ellipseMode - 21);
        float rady = height / (ellipseMode - 21);

        // Bigger shapes pick finer tables: a 40 by 40 shape in DIAMETER mode has radii 20, giving
        // id 10 and 176 segments. The float clamp overload is the one chosen here.
        int id = (int) ((radx + rady) / 4f);
        id = (int) clamp(id, 0, 49);

        // Degrees per table step: 360 over the segment count, which is one less than the length
        // because the last point repeats the first.
        float seglength = 360f / (circles[id].length - 1);
        float t = arcstart;

        if (isstroke && linethick > 0) {

            strokeColor.color();

            GL11.glBegin(GL11.GL_LINE_STRIP);

            GL11.glVertex2f(radx * sin(radians(arcstart)) + x, rady * -cos(radians(arcstart)) + y);
            // Starts at the first table point past arcstart. With 16 segments of 22.5 degrees,
            // arcstart 30 and arcend 90, the loop emits points 2 and 3 (45 and 67.5 degrees), then
            // the exact end point at 90.
            int i = (int) (arcstart / seglength) + 1;
            while (t < arcend - seglength) {

                t += seglength;

                // Wraps by length minus one because the last table point duplicates point 0.
                i = i % (circles[id].length - 1);

                GL11.glVertex2f(radx * (circles[id][i]).x + x, rady * (circles[id][i]).y + y);
                i++;
            }
            GL11.glVertex2f(radx * sin(radians(arcend)) + x, rady * -cos(radians(arcend)) + y);

            GL11.glEnd();
        }
        if (isfill) {

            fillColor.color();

            // The fan starts at the centre, so the fill is a pie slice.
            GL11.glBegin(GL11.GL_TRIANGLE_FAN);

            GL11.glVertex2f(x, y);

            GL11.glVertex2f(radx * sin(radians(arcstart)) + x, rady * -cos(radians(arcstart)) + y);
            int i = (int) (arcstart / seglength) + 1;
            t = arcstart;
            while (t < arcend - seglength) {

                t += seglength;

                i = i % (circles[id].length - 1);

                GL11.glVertex2f(radx * (circles[id][i]).x + x, rady * (circles[id][i]).y + y);
                i++;
            }
            GL11.glVertex2f(radx * sin(radians(arcend)) + x, rady * -cos(radians(arcend)) + y);

            GL11.glEnd();
        }

    }

    public static void regPolygon(float x, float y, float width, float height, int side) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);

        // The table holds only 3 to 50 sides; this shape draws an outline and no fill.
        if (side < 3 || side > 50) {
            return;
        }

        float radx = width / (ellipseMode - 21);
        float rady = height / (ellipseMode - 21);

        if (isstroke && linethick > 0) {

            strokeColor.color();

            GL11.glBegin(GL11.GL_LINE_STRIP);
            // Scaled, this equals the table's point 0, so the top vertex is sent twice.
            GL11.glVertex2f(x, y - rady);
            for (int i = 0; i < side + 1; i++) {
                GL11.glVertex2f(radx * (polygon[side - 3][i]).x + x, rady * (polygon[side - 3][i]).y + y);
            }
            GL11.glEnd();
        }

    }

    public static void ellipse(float x, float y, float width, float height) {

        float radx = width / (ellipseMode - 21);
        float rady = height / (ellipseMode - 21);

        int id = (int) ((radx + rady) / 4f);
        id = (int) clamp(id, 0, 49);
        if (isfill) {

            fillColor.color();

            GL11.glBegin(GL11.GL_POLYGON);

            // The table's last point repeats the first, so both the polygon and the strip close.
            for (int i = 0; i < circles[id].length; i++) {
                GL11.glVertex2f(radx * (circles[id][i]).x + x, rady * (circles[id][i]).y + y);
            }

        GL11.glEnd();
        }
        if (isstroke && linethick > 0) {

            strokeColor.color();

            GL11.glBegin(GL11.GL_LINE_STRIP);

            for (int i = 0; i < circles[id].length; i++) {
                GL11.glVertex2f(radx * (circles[id][i]).x + x, rady * (circles[id][i]).y + y);
            }

            GL11.glEnd();
        }

    }

    /**
     * Every fill overload also turns filling back on after noFill.
     */
    public static void fill(float r, float g, float b) {
        fillColor.setC(r, g, b);
        isfill = true;
    }

    public static void fill(float g, float a) {
        fillColor.setC(g, g, g, a);
        isfill = true;
    }

    public static void fill(float g) {
        fillColor.setC(g, g, g);
        isfill = true;
    }

    public static void fill(Color g) {
        fillColor = new Color(g);
        isfill = true;
    }

    public static void noFill() {
        isfill = false;
    }
    /**
     * background only sets the clear color, and Window.updateDraw clears at the end of each frame.
     * The float forms divide by 255, so they take 0 to 255, while the Color form passes its fields
     * as they are.
     */
    public static void background(Color g) {

        GL11.glClearColor(g.r, g.g, g.b, 1);

    }

    public static void background(float g) {

        GL11.glClearColor(g / 255, g / 255, g / 255, 1);

    }

    public static void background(float r, float g, float b) {

        GL11.glClearColor(r / 255, g / 255, b / 255, 1f);

    }

    public static void stroke(float r, float g, float b) {
        strokeColor.setC(r, g, b);
        isstroke = true;
    }

    public static void stroke(float g, float a) {
        strokeColor.setC(g, g, g, a);
        isstroke = true;
    }

    public static void stroke(float g) {
        strokeColor.setC(g, g, g);
        isstroke = true;
    }

    public static void stroke(Color g) {
        strokeColor = new Color(g);
        isstroke = true;
    }

    public static void strokeWeight(float w) {
        // glLineWidth runs only when the width changes.
        if (linethick != w) {
            linethick = w;
            GL11.glLineWidth(w);
        }
    }

    public static void noStroke() {
        isstroke = false;
    }
    //Math

    public static float tan(float radians) {
        return (float) Math.tan(radians);
    }
    /**
     * deg must be non-negative: % keeps the sign, so a negative angle gives a negative index and
     * throws.
     */
    public static float INTtan(int deg) {
        return tan[deg % 360];
    }

    public static float INTsin(int deg) {
        return sine[deg % 360];
    }

    public static float INTcos(int deg) {
        return cosine[deg % 360];
    }

    public void thing() {
        FloatBuffer model = BufferUtils.createFloatBuffer(16);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, model);
    }

    public static Color color(float red, float green, float blue) {
        return new Color(red, green, blue);
    }

    public static float log(float x) {
        return (float) Math.log(x);
    }

    public static float sqrt(float x) {
        return (float) Math.sqrt(x);
    }

    public static float sqrd(float x) {
        return x * x;
    }

    public static float distsqrd(float x, float y, float x2, float y2) {
        return sqrd(x - x2) + sqrd(y - y2);
    }

    public static float dist(float x, float y, float x2, float y2) {
        return sqrt(distsqrd(x, y, x2, y2));
    }

    public static float pow(float x, float ind) {
        return (float) Math.pow(x, ind);
    }

    public static float atan2(float x, float y) {
        return (float) Math.atan2(x, y);
    }

    public static float sin(float theta) {

        return (float) Math.sin(theta);

    }

    public static float max(float x, float x2) {

        return Math.max(x, x2);

    }

    public static float min(float x, float x2) {

        return Math.min(x, x2);

    }

    public static float cos(float theta) {

        return (float) Math.cos(theta);

    }

    public static float abs(float g) {

        return Math.abs(g);

    }

    public static float radians(float theta) {
        return (float) Math.toRadians(theta);
    }

    public static float degrees(float theta) {
        return (float) Math.toDegrees(theta);
    }

//Util
    public static <T extends Number> T clamp(T x, T min, T max) {
        // Compares as doubles but returns one of the original objects, so the result keeps type T.
        return x.doubleValue() > max.doubleValue() ? max : x.doubleValue() < min.doubleValue() ? min : x;
    }

    public static float clamp(float x, float min, float max) {
        return x > max ? max : x < min ? min : x;
    }
    public static void setSeed(long seed) {
        r.setSeed(seed);
    }

    public static float random(float min, float max) {
        // Uniform in [min, max), since nextFloat is in [0, 1).
        return r.nextFloat() * (max - min) + min;
    }

    public static float random(float max) {
        return r.nextFloat() * max;
    }

    public static boolean isWithin(float px, float py, float x, float y, float w, float h) {
        // Edges count as inside: a point exactly on x + w or y + h returns true.
        return !(px < x || py < y || px > x + w || py > y + h);
    }

}
