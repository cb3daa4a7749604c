/*
 * Presents one of several byte sources as an InputStream, dispatching every call on kind to a
 * local buffer, a local buffered source, an okio Buffer or an okio buffered source. Plain buffers
 * are read directly and report end of stream once empty. Buffered sources first check for closure.
 * When their buffer is empty, they pull at most 8192 bytes from the upstream source before
 * reading, so each call makes at most one upstream read. The channel field only holds the object:
 * each call casts it through Any to the real type for its kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package at.privatra.sdk.token.libraries.com.squareup.okio

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel

class SourceInputStream : InputStream {

    /**
     * Must hold the object that kind names; a mismatched value fails with ClassCastException on
     * first use.
     */
    @JvmField
    val channel: ReadableByteChannel

    // Selects what [channel] is: 0 buffer, 1 buffered source, 2 okio buffer, otherwise okio buffered source.
    @JvmField
    val kind: Int

    constructor(channel: ReadableByteChannel, kind: Int) : super() {
        this.channel = channel
        this.kind = kind
    }

    override fun read(): Int {
            return when (kind) {
            0 -> {
                val buffer = channel as Any as Lib__Buffer

                // Masking with 255 keeps data in 0..255, so it never collides with the -1 end
                // marker; a stored byte -1 is returned as 255.
                if (buffer.size > 0L) buffer.readByte().toInt() and 255 else -1
            }
            1 -> {
                val bufferedSource =
                    channel as Any as at.privatra.sdk.token.libraries.com.squareup.okio.RealBufferedSource

                if (bufferedSource.closed) {
                    throw IOException("closed")
                }
                val buffer = bufferedSource.buffer

                // Example: with 0 bytes buffered and an exhausted upstream the result is -1; with
                // 0 buffered and 100 fetched, the first of those 100 is returned.
                if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) -1 else buffer.readByte().toInt() and 255
            }
            2 -> {
                val buffer = channel as Any as okio.Buffer

                if (buffer.size > 0L) buffer.readByte().toInt() and 255 else -1
            }
            else -> {
                val bufferedSource = channel as Any as okio.RealBufferedSource

                if (bufferedSource.closed) {
                    throw IOException("closed")
                }
                val buffer = bufferedSource.bufferField

                if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L) -1 else buffer.readByte().toInt() and 255
            }
            }
    }

    override fun read(data: ByteArray, offset: Int, byteCount: Int): Int {
            return when (kind) {
            0 -> {
                val buffer = channel as Any as Lib__Buffer

                // Bounds are left to the buffer's own read here, while the buffered-source kinds
                // check them before touching the upstream.
                buffer.read(data, offset, byteCount)
            }
            1 -> {
                val bufferedSource =
                    channel as Any as at.privatra.sdk.token.libraries.com.squareup.okio.RealBufferedSource
                if (bufferedSource.closed) {
                    throw IOException("closed")
                }
                // Bounds are checked before any upstream read, so a bad offset or count fails
                // without consuming data.
                Util.checkOffsetAndCount(
                    data.size.toLong(), offset.toLong(), byteCount.toLong()
                )
                val buffer = bufferedSource.buffer
                // Returns at most the bytes already buffered, or one fresh fetch of up to 8192
                // bytes, so the count may be below byteCount before end of stream.
                if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L)
                    -1
                else
                    buffer.read(data, offset, byteCount)
            }
            2 -> {
                val buffer = channel as Any as okio.Buffer

                // okio's Buffer returns -1 when empty and otherwise copies at most byteCount
                // bytes.
                buffer.read(data, offset, byteCount)
            }
            else -> {
                val bufferedSource = channel as Any as okio.RealBufferedSource
                if (bufferedSource.closed) {
                    throw IOException("closed")
                }
                okio.checkOffsetAndCount(data.size.toLong(), offset.toLong(), byteCount.toLong())
                val buffer = bufferedSource.bufferField
                if (buffer.size == 0L && bufferedSource.source.read(buffer, 8192L) == -1L)
                    -1
                else
                    buffer.read(data, offset, byteCount)
            }
        }
    }

    /**
     * Counts only bytes already buffered and never reads upstream; a size above Int.MAX_VALUE,
     * such as 3000000000, is reported as 2147483647.
     */
    override fun available(): Int {
        return Math.min(
            when (kind) {
            0 -> {
                (channel as Any as Lib__Buffer).size
            }
            1 -> {
                val bufferedSource =
                    channel as Any as at.privatra.sdk.token.libraries.com.squareup.okio.RealBufferedSource
                if (bufferedSource.closed) {
                    throw IOException("closed")
                }
                bufferedSource.buffer.size
            }
            2 -> {
                (channel as Any as okio.Buffer).size
            }
            else -> {
                val bufferedSource = channel as Any as okio.RealBufferedSource
                if (bufferedSource.closed) {
                    throw IOException("closed")
                }
                bufferedSource.bufferField.size
            }
        }, Int.MAX_VALUE.toLong()
        ).toInt()

    }

    /**
     * Buffers have nothing to release. Sources are closed, and the closed checks above then make
     * read and available throw.
     */
    override fun close() {
        when (kind) {
        0 -> {
            return
            }
        1 -> {
            (channel as Any as at.privatra.sdk.token.libraries.com.squareup.okio.RealBufferedSource)
                .close()
            return
            }
        2 -> {
            return
            }
        else -> {
            (channel as Any as okio.RealBufferedSource)
                .close()
            return
        }
        }
    }

    override fun toString(): String {
        return when (kind) {
        0 -> {
            (channel as Any as Lib__Buffer).toString() + ".inputStream()"
        }
        1 -> {
            (channel as Any as at.privatra.sdk.token.libraries.com.squareup.okio.RealBufferedSource).toString() + ".inputStream()"
        }
        2 -> {
            (channel as Any as okio.Buffer).toString() + ".inputStream()"
        }
        else -> {
            (channel as Any as okio.RealBufferedSource).toString() + ".inputStream()"
        }
    }
    }
}
