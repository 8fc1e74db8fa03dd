package core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.opengl.Texture;
import org.newdawn.slick.opengl.TextureLoader;

public class PImage {
    
    static String sysdir = System.getProperty("user.dir");

    public int id = 0;
    
    Texture tex;
    
    public int width;
    public int height;
    
    float wx;
    float wy;

    private PImage(){}
    
    public static PImage loadImage(String filename){
        Texture tex = null;
        try {
                // The path is filename inside user.dir. If loading fails, the error is logged and
                // loadImage returns null.
                tex = TextureLoader.getTexture("PNG",  new FileInputStream(new File(sysdir, filename)));
            } catch (FileNotFoundException ex) {
                Logger.getLogger(PImage.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(PImage.class.getName()).log(Level.SEVERE, null, ex);
            }
        if (tex == null) {
            return null;
        }
        PImage p = new PImage();
        p.tex = tex;
        p.id = tex.getTextureID();
        p.width = tex.getImageWidth();
        p.height = tex.getImageHeight();

        // The texture pads each side to its own power of two. A 300x200 image gives a 512x256
        // texture, so wx is about 0.586 and wy about 0.781.
        p.wx = tex.getWidth();
        p.wy = tex.getHeight();

         return p;
        
    }

    /**
     * Converts pixel positions to 0..1 across the image.
     */
    void tex_pVertex(float px, float py){
        tex_tVertex(px/width,py/height);
    }
    void tex_tVertex(float tx, float ty){
        // Scales 0..1 down to the part of the texture the image fills.
        GL11.glTexCoord2f(tx*wx,ty*wy);
    }

}
