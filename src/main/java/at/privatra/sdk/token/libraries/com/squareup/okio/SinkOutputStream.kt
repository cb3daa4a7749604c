/*
 * Presents one of several byte destinations as an OutputStream, dispatching every call on kind to
 * a local buffer, a local buffered sink, a Signature, an okio Buffer or an okio buffered sink.
 * Writes to buffered sinks check for closure first, append to the sink's buffer and then emit
 * complete segments. Signature writes feed the bytes into the signature and rethrow
 * SignatureException as Lib__OperatorStreamException. The no-argument constructor selects the
 * signature kind with no target, so target must be set to a Signature before any write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package at.privatra.sdk.token.libraries.com.squareup.okio

import at.privatra.sdk.token.libraries.org.spongycastle.operator.Lib__OperatorStreamException
import java.io.IOException
import java.io.OutputStream
import java.security.Signature
import java.security.SignatureException

class SinkOutputStream : OutputStream {

    /**
     * Mutable so a Signature can be supplied after the no-argument constructor; its runtime type
     * must match kind, or each call fails with ClassCastException.
     */
    @JvmField
    var target: Any?

    // Selects what [target] is: 0 buffer, 1 buffered sink, 2 signature, 3 okio buffer, otherwise okio buffered sink.
    @JvmField
    val kind: Int

    constructor() : super() {
        this.target = null
        this.kind = 2
    }

    constructor(target: Any?, kind: Int) : super() {
        this.target = target
        this.kind = kind
    }

    override fun write(b: Int) {
        when (kind) {
        0 -> {
            (target as Lib__Buffer).writeByte(b)
            return
        }
        1 -> {
            val sink =
                target as at.privatra.sdk.token.libraries.com.squareup.okio.RealBufferedSink
            if (sink.closed) {
                throw IOException("closed")
            }
            sink.buffer.writeByte(b)
            // Pushes only full segments downstream; the partial tail waits for flush or close.
            sink.emitCompleteSegments()
            return
        }
        2 -> {
            try {
                (target as Signature).update(b.toByte())
            } catch (e: SignatureException) {
                throw Lib__OperatorStreamException(
                    "exception in content signer: " + e.message,
                    e
                )
            }
            return
        }
        3 -> {
            val buffer = target as okio.Buffer
            buffer.writeByte(b)
            return
        }
        else -> {
            // Every kind from 4 up, and any negative kind, writes here, while close, flush and
            // toString treat only 4 as an okio buffered sink.
            val sink = target as okio.RealBufferedSink
            if (sink.closed) {
                throw IOException("closed")
            }
            sink.bufferField.writeByte(b)
            sink.emitCompleteSegments()
            return
        }
        }
    }

    /**
     * Only the signature kind overrides this; the others use OutputStream's default, which
     * forwards to write(b, 0, b.size).
     */
    override fun write(b: ByteArray) {
        when (kind) {
        2 -> {
            try {
                (target as Signature).update(b)
            } catch (e: SignatureException) {
                throw Lib__OperatorStreamException(
                    "exception in content signer: " + e.message,
                    e
                )
            }
            return
        }
        else -> super.write(b)
        }
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        when (kind) {
        0 -> {
            (target as Lib__Buffer).write(b, off, len)
            return
        }
        1 -> {
            val sink =
                target as at.privatra.sdk.token.libraries.com.squareup.okio.RealBufferedSink
            if (sink.closed) {
                throw IOException("closed")
            }
            sink.buffer.write(b, off, len)
            sink.emitCompleteSegments()
            return
        }
        2 -> {
            try {
                (target as Signature).update(b, off, len)
            } catch (e: SignatureException) {
                throw Lib__OperatorStreamException(
                    "exception in content signer: " + e.message,
                    e
                )
            }
            return
        }
        3 -> {
            val buffer = target as okio.Buffer
            buffer.write(b, off, len)
            return
        }
        else -> {
            val sink = target as okio.RealBufferedSink
            if (sink.closed) {
                throw IOException("closed")
            }
            sink.bufferField.write(b, off, len)
            sink.emitCompleteSegments()
            return
        }
        }
    }

    /**
     * Only kinds 1 and 4 close their sink. Buffers need no closing, and kind 2 and any other
     * unlisted kind reach OutputStream.close, which does nothing.
     */
    override fun close() {
        when (kind) {
        1 -> {
            val sink =
                target as at.privatra.sdk.token.libraries.com.squareup.okio.RealBufferedSink
            sink.close()
            return
        }
        3 -> {
            return
        }
        4 -> {
            val sink = target as okio.RealBufferedSink
            sink.close()
            return
        }
        0 -> {
            return
        }
        else -> {
            super.close()
            return
        }
        }
    }

    override fun flush() {
        when (kind) {
        0 -> {
            return
        }
        1 -> {
            val sink =
                target as at.privatra.sdk.token.libraries.com.squareup.okio.RealBufferedSink
            // Flushing a closed buffered sink is skipped silently, whereas a write to it throws.
            if (!sink.closed) {
                sink.flush()
            }
            return
        }
        3 -> {
            return
        }
        4 -> {
            val sink = target as okio.RealBufferedSink
            if (!sink.closed) {
                sink.flush()
            }
            return
        }
        else -> {
            super.flush()
            return
        }
        }
    }

    /**
     * Buffer and sink kinds describe themselves as their target's text plus ".outputStream()";
     * kind 2 and unlisted kinds use the default object text.
     */
    override fun toString(): String {
        return when (kind) {
        0 -> {
            (target as Lib__Buffer).toString() + ".outputStream()"
        }
        1 -> {
            (target as at.privatra.sdk.token.libraries.com.squareup.okio.RealBufferedSink).toString() + ".outputStream()"
        }
        3 -> {
            (target as okio.Buffer).toString() + ".outputStream()"
        }
        4 -> {
            (target as okio.RealBufferedSink).toString() + ".outputStream()"
        }
        else -> {
            super.toString()
        }
        }
    }

}
