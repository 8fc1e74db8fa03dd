/*
 * Mutable 2D point; Core keeps its circle and polygon tables in it.
 */
package core;

public class PVector{

    public float x = 0,y = 0;

    public PVector(float x, float y){
        this.x = x;
        this.y = y;
    }
    public PVector(){}
    
}
