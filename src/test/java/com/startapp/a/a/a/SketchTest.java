/*
 * Checks the package's hashing and sketch code through the public calls the tests make. The hash
 * helper encodes a string as UTF-8 and passes the whole byte range with a seed. The tests pin
 * fixed outputs for fixed inputs, check bits per row, and check that a reader is copied out in
 * full.
 */
package com.startapp.a.a.a;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class SketchTest {

    static long hash(String s, long seed) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // The range covers the whole array: offset 0, length bytes.length, so multi-byte UTF-8
        // characters count as several bytes.
        return a.a(ByteBuffer.wrap(bytes), 0, bytes.length, seed);
    }

    @Test
    public void hashOfKnownInputsIsStable() {
        // MurmurHash64A values; the tail bytes of the last word are negative, so they widen with sign.
        assertEquals(-7148968302806999301L, hash("abc", 0));
        assertEquals(-5775019520204625256L, hash("abcdefgh", 0));
        assertEquals(-8988505031451874263L, hash("the quick brown fox", 42));
        assertEquals(2683196159900059850L, hash("caf\u00e9", 0));
    }

    @Test
    public void sketchSetsOneIndexPerRowInsideItsSlice() {
        // Three rows of width 10 give bit indices 0 to 29, and row r owns the slice from r*10 up
        // to r*10+10.
        b sketch = new a(3, 10).a(Arrays.asList("apple"));
        assertEquals(3, sketch.cardinality());
        for (int row = 0; row < 3; row++) {
            assertEquals(1, sketch.get(row * 10, row * 10 + 10).cardinality());
        }
    }

    @Test
    public void readerCopyReturnsAllCharacters() {
        // The text is 20000 characters long and ends in a distinct 'y', so losing or altering the
        // final chunk fails the comparison.
        char[] text = new char[20000];
        Arrays.fill(text, 'x');
        text[19999] = 'y';
        assertEquals(new String(text), a.a(new StringReader(new String(text))));
    }
}
