package core;

import org.lwjgl.opengl.GL11;

/**
 * A colour given in 0-255 and kept as 0-1, the range GL takes. Opaque unless an alpha is given.
 */
public class Color {

    public float r, g, b, a;

    public Color(float r, float g, float b) {
        setC(r, g, b);
    }

    public Color(Color c) {
        r = c.r;
        g = c.g;
        b = c.b;
        a = c.a;
    }

    public void setC(float r, float g, float b) {
        // Alpha 255 keeps a colour set without one opaque.
        setC(r, g, b, 255);
    }

    public void setC(float r, float g, float b, float a) {
        // Dividing by 255 maps the 0-255 input onto GL's 0-1, so 128 becomes about 0.502.
        this.r = r / 255;
        this.g = g / 255;
        this.b = b / 255;
        this.a = a / 255;
    }

    /**
     * Makes this the current GL colour.
     */
    public void color() {
        GL11.glColor4f(r, g, b, a);
    }

}
