/*
 * Caches PFonts of one AWT font by point size, deriving and storing each size the first time it is
 * requested.
 */
package core;

import java.awt.Font;
import java.util.HashMap;

public class FontList {

    HashMap<Integer,PFont> fontlist = new HashMap<Integer,PFont>();
    Font originalFont;

    String name;

    public FontList(Font originalFont, int fontsize){
        
        name = originalFont.toString();
        this.originalFont = originalFont;
        fontlist.putIfAbsent(fontsize,new PFont(originalFont.deriveFont((float) fontsize),true));
    }
    /**
     * On a miss it prints the size, derives the font from the base one and keeps it for later
     * calls.
     */
    public PFont getFont(int size){
       
    if(fontlist.containsKey(size)){
        return fontlist.get(size);
    }
     
    System.out.println(size);


    fontlist.put(size,new PFont(originalFont.deriveFont((float)size),true));
    return fontlist.get(size);
  
        
    }

}
