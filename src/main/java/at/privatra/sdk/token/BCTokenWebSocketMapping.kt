package at.privatra.sdk.token

import org.json.JSONArray
import java.util.IdentityHashMap

// Sorts the entries by their meta id; each entry's first id lookup draws the next number of a running counter,
// which stands in for the id when the entry has none
fun JSONArray.sortByMetaDataId(): JSONArray {
    // Every element must itself be an array, or getJSONArray throws.
    val array = arrayListOf<JSONArray>().apply {
        for (index in 0 until length()) {
            add(getJSONArray(index))
        }
    }
    // With zero or one entries, the array is returned as is.
    if (array.size > 1) {
        var sequenceCounter = 0L
        val fallbacks = IdentityHashMap<JSONArray, Long>()
        array.sortWith(Comparator { left, right ->
            val fallbackLeft = fallbacks.getOrPut(left) { sequenceCounter++ }
            val idLeft = try {
                // The id is read from the second element's "meta" object, and any failure uses the
                // fallback.
                left.getJSONObject(1).getJSONObject("meta").getLong("id")
            } catch (e: Exception) {
                fallbackLeft
            }
            val fallbackRight = fallbacks.getOrPut(right) { sequenceCounter++ }
            val idRight = try {
                right.getJSONObject(1).getJSONObject("meta").getLong("id")
            } catch (e: Exception) {
                fallbackRight
            }
            idLeft.compareTo(idRight)
        })
    }
    return JSONArray(array)
}
