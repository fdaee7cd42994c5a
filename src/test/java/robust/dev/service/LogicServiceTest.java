/*
 * Checks that reverse and swap change the list in place and return it, and that a bad index
 * throws. It also checks that getInstance builds an object from a class name.
 */
package robust.dev.service;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class LogicServiceTest {
    @Test
    public void listsAndInstances() throws Exception {
        LogicService s = LogicService.INSTANCE;
        List<Integer> l = new ArrayList<>(Arrays.asList(1, 2, 3));
        assertSame(l, s.reverse(l));
        assertEquals(Arrays.asList(3, 2, 1), l);
        assertSame(l, s.swap(l, 0, 1));
        // Swapping 0 and 1 in [3, 2, 1] gives [2, 3, 1].
        assertEquals(Arrays.asList(2, 3, 1), l);
        // Index 3 is past the end of a three-element list, so the swap must throw.
        try { s.swap(l, 0, 3); fail(); } catch (IndexOutOfBoundsException e) { }
        assertTrue(s.getInstance("java.util.ArrayList") instanceof ArrayList);
    }
}
