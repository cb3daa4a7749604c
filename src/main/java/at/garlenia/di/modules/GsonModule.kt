package at.garlenia.di.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * The Gson of the Helios REST clients: OffsetDateTime as ISO text with its offset, LocalDate as
 * ISO date text and byte arrays as Base64. A new instance is built on each call.
 */
object GsonModule {
    @JvmStatic
    fun provideGson(heliosModule: RetrofitUtils): Gson {
        return GsonBuilder()
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
            .registerTypeAdapter(LocalDate::class.java, ByteArrayDateAdapter(1))
            .registerTypeAdapter(ByteArray::class.java, ByteArrayDateAdapter(0))
            .create()
    }
}
