/*
 * Plain JUnit tests of small library pieces in the app package: IntRange and progression
 * arithmetic, Version packing and ordering, a lazy value shared across threads,
 * collection-to-array and list conversions, blank-string checks, class references that match
 * primitives with their boxes, and a jittered backoff. Each test builds its own objects and shares
 * no state.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class LibraryPiecesTest {

    /** A collection whose size() is n while its iterator yields the given elements. */
    static Collection<Object> sized(int n, Object... elements) {
        return new AbstractCollection<Object>() {
            public Iterator<Object> iterator() { return Arrays.asList(elements).iterator(); }
            public int size() { return n; }
        };
    }

    @Test
    public void intRangeAndProgressions() {
        assertTrue(new IntRange(1, 0).isEmpty());
        assertEquals(IntRange.Companion.getEMPTY(), new IntRange(5, 3));
        // An empty range such as 5..3 equals EMPTY and hashes to -1.
        assertEquals(-1, new IntRange(5, 3).hashCode());
        assertEquals(new IntRange(2, 4), new IntRange(2, 4));
        assertNotEquals(new IntRange(2, 4), new IntRange(2, 5));
        Iterator<Integer> it = new IntRange(1, 3).iterator();
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(it.next(), it.next(), it.next()));
        assertFalse(it.hasNext());
        // Going past the last element throws NoSuchElementException.
        try { it.next(); fail(); } catch (NoSuchElementException expected) { }
        assertEquals(Arrays.asList(2, 3, 4), CollectionConversionsKt.toList(RangeOpsKt.rangeTo(2, 4)));

        // 1, 5, 9 with step 4; the next value, 13, passes 10, so the last is 9.
        assertEquals(9, ProgressionMathKt.progressionLast(1, 10, 4));
        // -10, -7, ..., 8; the next value, 11, passes 10.
        assertEquals(8, ProgressionMathKt.progressionLast(-10, 10, 3));
        // 10, 7, ..., -8 going down by 3; the next value, -11, passes -10.
        assertEquals(-8, ProgressionMathKt.progressionLast(10, -10, -3));
        // mod(10, 3) = 1 and mod(-10, 3) = 2, and (1 - 2) mod 3 = 2.
        assertEquals(2, ProgressionMathKt.differenceModulo(10, -10, 3));
        // Java's -7 % 3 is -1; mod shifts it into 0..2, giving 2.
        assertEquals(2, ProgressionMathKt.mod(-7, 3));
    }

    @Test
    public void versionPacksOrdersAndChecksRange() {
        assertEquals(66354, Version.Companion.getDEFAULT().getPacked());
        // 1.10.0 ranks above 1.9.255, so versions compare by numbers, not text; a part of 256 is
        // out of range and rejected.
        assertTrue(new Version(1, 10, 0).compareTo(new Version(1, 9, 255)) > 0);
        assertEquals(new Version(2, 0, 0), new Version(2, 0, 0));
        try { new Version(1, 256, 0); fail(); } catch (IllegalArgumentException expected) { }
    }

    @Test
    public void lazyRunsItsInitializerOnceAcrossThreads() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        // The initializer parks for 50 ms, so all four threads reach getValue while it is still
        // running.
        Lazy<Object> lazy = LazyKtKt.lazy(() -> { runs.incrementAndGet(); java.util.concurrent.locks.LockSupport.parkNanos(50_000_000L); return new Object(); });
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<Object>> got = pool.invokeAll(Collections.nCopies(4, (Callable<Object>) lazy::getValue));
        pool.shutdown();
        // Every thread gets the same instance, and the initializer ran once.
        for (Future<Object> f : got) assertSame(got.get(0).get(), f.get());
        assertEquals(1, runs.get());
    }

    @Test
    public void collectionConversions() {
        // size() says 2 but the iterator gives 5, and all five are kept.
        assertArrayEquals(new Object[] {1, 2, 3, 4, 5}, CollectionToArrayKt.toArray(sized(2, 1, 2, 3, 4, 5)));
        // size() says 5 but the iterator gives 2, and the result is cut to two.
        assertArrayEquals(new Object[] {1, 2}, CollectionToArrayKt.toArray(sized(5, 1, 2)));
        Object[] mine = {9, 9, 9, 9};
        // A given array with room (4 slots for 2 items) is filled and returned; the slot after the
        // last item is set to null, and the rest is left as it was.
        assertSame(mine, CollectionToArrayKt.toArray(sized(2, 1, 2), mine));
        assertArrayEquals(new Object[] {1, 2, null, 9}, mine);

        // Empty and single-element inputs give lists equal to emptyList and singletonList; any
        // Iterable, such as an IntRange, converts too.
        assertEquals(Collections.emptyList(), CollectionConversionsKt.toList(new HashSet<>()));
        assertEquals(Collections.singletonList("a"), CollectionConversionsKt.toList(Collections.singleton("a")));
        Iterable<Integer> many = new IntRange(1, 3);
        assertEquals(Arrays.asList(1, 2, 3), CollectionConversionsKt.toList(many));

        // Tab and the no-break space U+00A0 count as blank.
        assertTrue(StringUtils.isBlank(" \t\u00a0"));
        assertTrue(StringUtils.isBlank(""));
        assertFalse(StringUtils.isBlank(" a "));
    }

    @Test
    public void classReferencesCompareByObjectType() {
        // int.class and Integer.class give equal references with equal hashes; long.class does not
        // match Integer.
        assertEquals(new ClassReferenceImpl(int.class), new ClassReferenceImpl(Integer.class));
        assertEquals(new ClassReferenceImpl(int.class).hashCode(), new ClassReferenceImpl(Integer.class).hashCode());
        assertNotEquals(new ClassReferenceImpl(long.class), new ClassReferenceImpl(Integer.class));
    }

    @Test
    public void jitteredBackoffStaysWithinItsBoundsAndChecksArguments() {
        // Retry 2 gives a base delay of 2000 ms.
        Backoff base = retry -> 1000L * retry;
        Random low = new Random() { public double nextDouble() { return 0; } };
        Random high = new Random() { public double nextDouble() { return 0.999999; } };
        // Jitter 0.2 spreads 2000 over 1600 to 2400; nextDouble 0 gives 1600, and 0.999999 gives
        // 2399.9992, truncated to 2399; jitter 0 keeps 2000.
        assertEquals(1600, new JitteredBackoff(base, 0.2, low).nextDelay(2));
        assertEquals(2399, new JitteredBackoff(base, 0.2, high).nextDelay(2));
        assertEquals(2000, new JitteredBackoff(base, 0, high).nextDelay(2));
        // Jitter outside 0 to 1 is rejected; a null base or null Random throws
        // NullPointerException.
        for (double bad : new double[] {-0.01, 1.01}) {
            try { new JitteredBackoff(base, bad); fail(); } catch (IllegalArgumentException expected) { }
        }
        try { new JitteredBackoff(null, 0.5); fail(); } catch (NullPointerException expected) { }
        try { new JitteredBackoff(base, 0.5, null); fail(); } catch (NullPointerException expected) { }
    }
}
