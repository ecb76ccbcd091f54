/*
 * Recycles little-endian ByteBuffers through a thread-safe queue: acquire takes a pooled buffer or
 * allocates a new one, and release clears a buffer and queues it for reuse.
 */
package app.media2

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue

class BufferPool(private val isDirect: Boolean = false) {
    private val buffers = LinkedBlockingQueue<ByteBuffer>()

    private fun allocate(capacity: Int): ByteBuffer {
        return if (isDirect) {
            ByteBuffer.allocateDirect(capacity)
        } else {
            ByteBuffer.allocate(capacity)
        }.order(ByteOrder.LITTLE_ENDIAN)
    }

    fun acquire(capacity: Int): ByteBuffer {
        var buffer = buffers.poll()

        // A pooled buffer that is too small is dropped, not requeued; for example, a pooled 1024
        // buffer and a request for 4096 produce a fresh 4096 buffer.
        if (buffer == null || buffer.capacity() < capacity) {
            buffer = allocate(capacity)
        }

        return buffer ?: allocate(capacity)
    }

    fun release(byteBuffer: ByteBuffer) {
        // clear resets position and limit to the full capacity but leaves the old bytes in place.
        byteBuffer.clear()
        buffers.put(byteBuffer)
    }

    fun clear() = buffers.clear()
}
