/*
 * Callbacks that Window.updateDraw invokes for each input event it reads.
 */
package core;

public interface KeyAction {
    public void keyPressed();
    public void keyReleased();
    public void mousePressed();
    public void mouseReleased();
  }
