/*
 * Checks Core's numeric helpers: clamp, isWithin, dist, the sine table in degrees, and seeded
 * random.
 */
package core;

import static core.Core.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class MathTest {

    @Test
    public void clampIsWithinAndDist() {
        assertEquals(3f, clamp(5f, 0f, 3f), 0);
        assertEquals(0f, clamp(-1f, 0f, 3f), 0);
        assertEquals(2f, clamp(2f, 0f, 3f), 0);
        assertEquals(Integer.valueOf(3), clamp(Integer.valueOf(5), Integer.valueOf(0), Integer.valueOf(3)));

        // Both edges count: the box runs 10 to 15 on each axis, so 15 is inside while 15.5 and 9.5
        // are not.
        assertTrue(isWithin(10, 10, 10, 10, 5, 5));
        assertTrue(isWithin(15, 15, 10, 10, 5, 5));
        assertFalse(isWithin(15.5f, 12, 10, 10, 5, 5));
        assertFalse(isWithin(12, 9.5f, 10, 10, 5, 5));

        assertEquals(5f, dist(1, 1, 4, 5), 1e-6);
    }

    @Test
    public void tablesWrapPast360() {
        Screen.frame();
        // 390 degrees wraps to 30, whose sine is 0.5.
        assertEquals(0.5f, INTsin(390), 1e-6);
    }

    @Test
    public void randomStaysInRangeAndRepeatsAfterSetSeed() {
        Screen.frame();
        setSeed(7);
        float[] first = new float[200];
        for (int i = 0; i < first.length; i++) {
            first[i] = random(2, 5);
            assertTrue(first[i] >= 2 && first[i] < 5);
        }
        // Reseeding with 7 must replay the same 200 values, each in [2, 5).
        setSeed(7);
        for (float f : first) {
            assertEquals(f, random(2, 5), 0);
        }
    }

}
