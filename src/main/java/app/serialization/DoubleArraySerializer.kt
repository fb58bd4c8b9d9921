/*
 * Serializes DoubleArray through the primitive-array base class. Encoding writes each element by
 * index with encodeDoubleElement. Decoding appends each decoded double to a DoubleArrayBuilder,
 * growing it as needed.
 */
package app.serialization

import app.encoding.CompositeDecoder
import app.encoding.CompositeEncoder

internal object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(DoubleSerializer) {
    override fun DoubleArray.collectionSize(): Int = size

    /**
     * The existing array becomes the buffer with position at its end, so decoded values are
     * appended after the current contents.
     */
    override fun DoubleArray.toBuilder(): DoubleArrayBuilder {
        val builder = DoubleArrayBuilder()
        builder.buffer = this
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): DoubleArray = DoubleArray(0)

    override fun CompositeDecoder.readElement(index: Int, builder: DoubleArrayBuilder) {
        val value = decodeDoubleElement(descriptor, index)
        // Capacity is ensured before the write so the post-incremented position stays inside the
        // buffer.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    /**
     * Only the first size elements are written, with index i matching the element's position in
     * the array.
     */
    override fun CompositeEncoder.serializeContent(content: DoubleArray, size: Int) {
        for (i in 0 until size) encodeDoubleElement(descriptor, i, content[i])
    }
}
