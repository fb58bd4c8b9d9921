/*
 * Presents a UShortArray as a read-only collection of UShortBox values, reading the given array
 * directly so that later writes to it show through. Iteration and lookups box or unbox one element
 * at a time. Every mutating call, including the iterator's remove, throws
 * UnsupportedOperationException.
 */
package app.unsigned

import java.util.NoSuchElementException

class UShortArrayCollection(val storage: UShortArray) : MutableCollection<UShortBox> {

    override val size: Int
        get() = storage.size

    override fun isEmpty() = storage.isEmpty()

    override fun iterator(): MutableIterator<UShortBox> = UShortArrayIterator(storage)

    /**
     * An empty argument gives true; otherwise each element must be a UShortBox found by contains,
     * which is a linear scan of the array.
     */
    override fun containsAll(elements: Collection<UShortBox>) =
        elements.isEmpty()
                || (elements as Collection<*>).all { it is UShortBox && it in this }

    override fun contains(element: UShortBox) =
        storage.contains(element.value)

    override fun add(element: UShortBox): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun addAll(elements: Collection<UShortBox>) = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun clear() = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun remove(element: UShortBox) = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun removeAll(elements: Collection<UShortBox>) = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    override fun retainAll(elements: Collection<UShortBox>): Boolean = throw UnsupportedOperationException("Operation is not supported for read-only collection")


    // Compares the backing arrays by reference
    override fun equals(other: Any?) = other is UShortArrayCollection && storage == other.storage

    /**
     * Hashes the array contents, so two views over different arrays holding the same values share
     * a hash code.
     */
    override fun hashCode() = storage.contentHashCode()

    /**
     * asShortArray reinterprets the bits, so values above 32767 print as negatives; for example,
     * 40000 prints as -25536.
     */
    override fun toString() = "UShortArray(storage=${storage.asShortArray().contentToString()})"


    class UShortArrayIterator(val storage: UShortArray) : MutableIterator<UShortBox> {

        var index = 0

        override fun hasNext() = index < storage.size

        /**
         * Reads at index and then advances it; past the end, the exception message carries the
         * index, for example 3 for a three-element array.
         */
        override fun next(): UShortBox =
            if (index < storage.size) UShortBox(storage[index++])
            else throw NoSuchElementException(index.toString())

        override fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
