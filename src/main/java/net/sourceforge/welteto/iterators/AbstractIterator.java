package net.sourceforge.welteto.iterators;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Adapts int reads into an Iterator, keeping one value read ahead; prepended elements are always
 * returned before any read value.
 */
public abstract class AbstractIterator<T>
implements Iterator<T>
{
    private final List<T> buffer = new LinkedList<T>();
    private int lastRead;
    private boolean initialized;


    protected AbstractIterator()
    {
    }

    public final void prepend(final T element)
    {
        // Adding at index 0 makes this element the next one returned.
        buffer.add(0, element);
    }

    public final void prepend(final List<T> elements)
    {
        buffer.addAll(0, elements);
    }

    @Override
    public final boolean hasNext()
    {
        if (!buffer.isEmpty())
        {
            return true;
        }

        // The first read is put off until hasNext or next is first called.
        if (!initialized)
        {
            lastRead = read();
            initialized = true;
        }

        if (lastRead != -1)
        {
            return true;
        }

        return false;
    }

    @Override
    public final T next()
    {
        if (!buffer.isEmpty())
        {
            return buffer.remove(0);
        }

        if (!initialized)
        {
            lastRead = read();
            initialized = true;
        }

        // Once reads are exhausted, this passes -1 to convert instead of throwing.
        final T result = convert(lastRead);

        // Reading ahead lets hasNext test for -1 without consuming input.
        lastRead = read();

        return result;
    }

    @Override
    public final void remove()
    {
        // removal is not supported; does nothing
    }

    /**
     * Convert from the value that was read to the desired type
     *
     * @param theValue The value read (or -1 for could not read)
     * @return The value requested
     */
    protected abstract T convert(final int theValue);

    /**
     * Reads the next value (or -1 when all values have already been read)
     * and returns the value read back
     *
     * @return The value read (or -1 if no more values can ever be read)
     */
    protected abstract int read();
}
