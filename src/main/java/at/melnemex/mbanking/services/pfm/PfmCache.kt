package at.melnemex.mbanking.services.pfm

import at.melnemex.mbanking.models.pfm.PfmCategorySum
import at.melnemex.mbanking.models.pfm.PfmCategory
import at.melnemex.mbanking.models.pfm.PfmCategorizationOverview
import at.melnemex.mbanking.models.pfm.Summary
import at.melnemex.mbanking.utils.TextSource

import org.slf4j.LoggerFactory

/**
 * Plain collections without synchronisation. Shown writes to categories happen in map steps after
 * observeOn(mainThread).
 */
class PfmCache (dispatcherProvider:TextSource){

    @JvmField val categories = mutableListOf<PfmCategory>()
    val categoryIndex = HashMap<String,PfmCategory>()
    val summaryCache = HashMap<String,PfmCategorizationOverview>()
    /** The overview's period summaries, kept under PfmRepository.cacheKey for the detail screen. */
    val summaries = HashMap<String,Summary>()
    val categorySumCache = HashMap<String,MutableList<PfmCategorySum>>()

    companion object {
        private val log = LoggerFactory.getLogger(PfmCache::class.java)
    }

    fun getFromCategoryCache(key: String): Summary? = summaries[key]

    /** Drops the loaded overviews, summaries and category sums (the categories stay). */
    fun clearCache() {
        summaryCache.clear()
        summaries.clear()
        categorySumCache.clear()
    }


}
