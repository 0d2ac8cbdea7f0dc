/*
 * Tests an iterator base class via Ints, which reads an int array, converts values unchanged and
 * counts reads so tests can see when read-ahead happens.
 */
package net.sourceforge.welteto.iterators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AbstractIteratorTest
{
    private static final class Ints extends AbstractIterator<Integer>
    {
        private final int[] values;
        /**
         * Number of array values consumed; reads past the end leave it unchanged.
         */
        private int reads;

        Ints(final int... values)
        {
            this.values = values;
        }

        @Override
        protected Integer convert(final int theValue)
        {
            return theValue;
        }

        @Override
        protected int read()
        {
            // Returns -1 once the array is exhausted, which the tests expect to end iteration.
            return reads < values.length ? values[reads++] : -1;
        }
    }

    private static List<Integer> rest(final Ints it)
    {
        final List<Integer> out = new ArrayList<Integer>();
        while (it.hasNext())
        {
            out.add(it.next());
        }
        return out;
    }

    @Test
    public void iteratesReadsWithDeferredReadAheadThenConvertsMinusOne()
    {
        final Ints it = new Ints(1, 2);
        assertEquals(0, it.reads);
        assertTrue(it.hasNext());
        assertTrue(it.hasNext());
        // Two hasNext calls cost only one read, so the read-ahead value is held rather than
        // reread.
        assertEquals(1, it.reads);
        assertEquals(Arrays.asList(1, 2), rest(it));
        // Past the end, next still yields convert(-1) rather than failing.
        assertEquals(Integer.valueOf(-1), it.next());
        assertFalse(it.hasNext());
    }

    @Test
    public void prependedElementsComeBeforeValueReadAheadLastFirst()
    {
        final Ints it = new Ints(1);
        assertTrue(it.hasNext());
        it.prepend(8);
        it.prepend(9);
        // Each prepend goes before the earlier one, and both come before the read-ahead 1.
        assertEquals(Arrays.asList(9, 8, 1), rest(it));
    }

    @Test
    public void prependedListComesInOrderBeforeEarlierPrepend()
    {
        final Ints it = new Ints(1);
        it.prepend(7);
        it.prepend(Arrays.asList(8, 9));
        // A prepended list keeps its own order 8, 9 ahead of the earlier 7.
        assertEquals(Arrays.asList(8, 9, 7, 1), rest(it));
    }

    @Test
    public void removeDoesNothing()
    {
        final Ints it = new Ints(1, 2);
        assertEquals(Integer.valueOf(1), it.next());
        // Expected to have no effect, so 2 is still delivered.
        it.remove();
        assertEquals(Arrays.asList(2), rest(it));
    }
}
