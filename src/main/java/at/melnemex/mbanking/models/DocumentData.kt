/*
 * Holds a file's raw bytes with its filename. Kotlin's generated data-class equality compares
 * arrays by reference, so equals and hashCode are overridden to compare the bytes' contents.
 */
package at.melnemex.mbanking.models

data class DocumentData(
    var data: ByteArray,
    var filename: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as DocumentData

        if (!data.contentEquals(other.data)) {
            return false
        }
        if (filename != other.filename) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Content-based hashing keeps hashCode consistent with equals, so two separate arrays with
        // identical bytes and the same filename hash alike.
        var result = data.contentHashCode()
        result = 31 * result + filename.hashCode()
        return result
    }
}
