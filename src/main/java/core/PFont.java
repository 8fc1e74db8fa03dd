package core;

import java.awt.Font;

import org.newdawn.slick.TrueTypeFont;

/**
 * A font face at one size, drawn from Slick's glyph texture.
 */
public class PFont extends TrueTypeFont {

    String name;

    public PFont(Font font, boolean antiAlias) {
        super(font, antiAlias);
        name = font.getFontName();
    }

    /**
     * Draws s with its top at y, in the fill colour. x is the left end for TEXTLEFT, the right end
     * for TEXTRIGHT and the middle for TEXTCENTER.
     */
    public void drawString(float x, float y, String s, int align) {
        // With a 120 wide string at x = 500, TEXTRIGHT starts drawing at 380 and TEXTCENTER at
        // 440. Any other align value shifts by nothing.
        float shift = align == Core.TEXTRIGHT ? getWidth(s) : align == Core.TEXTCENTER ? getWidth(s) / 2f : 0;
        Color c = Core.fillColor;
        // Slick draws in its own colour type, so the fill colour is copied into a new one on each
        // call.
        drawString(x - shift, y, s, new org.newdawn.slick.Color(c.r, c.g, c.b, c.a));
    }

    /**
     * The name createFont stores this face under in fontslist.
     */
    @Override
    public String toString() {
        return name;
    }

}
