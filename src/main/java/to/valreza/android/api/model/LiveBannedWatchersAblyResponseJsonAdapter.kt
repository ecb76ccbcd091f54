/*
 * Reads and writes LiveBannedWatchersAblyResponse as a JSON object with the keys "bannedUids" and
 * "blacklist", and hands each list to a Moshi list adapter that is built once per instance. While
 * reading, fromJson records in a bit mask which keys it has seen. It then uses that mask to choose
 * between the plain constructor and a reflective constructor that fills in defaults. toJson always
 * names both keys in that same order. The only mutable state is the cached constructor reference.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class LiveBannedWatchersAblyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveBannedWatchersAblyResponse>() {
    /**
     * The order here must match the when branches in fromJson: selectName returns 0 for
     * bannedUids, 1 for blacklist and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bannedUids", "blacklist")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "bannedUidList")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "bannedAgoraUidList")

    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("LiveBannedWatchersAblyResponse").append(')')
        }

    /**
     * Looked up on the first object that lacks a key and then reused. Volatile makes the cached
     * reference visible across threads, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LiveBannedWatchersAblyResponse>? = null

    public override fun fromJson(reader: JsonReader): LiveBannedWatchersAblyResponse {
        var bannedUidList: List<String>? = null
        var bannedAgoraUidList: List<Int>? = null
        // Every bit starts set, and a bit is cleared once its key is read, even when the value
        // read is null. Bit 0 stands for bannedUids and bit 1 for blacklist.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bannedUidList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    bannedAgoraUidList = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 and 1 are both cleared, meaning both keys appeared. For example,
        // a body with only bannedUids leaves mask0 at 0xfffffffe, so the else branch runs and
        // blacklist takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LiveBannedWatchersAblyResponse(
                bannedUidList,
                bannedAgoraUidList
            )
        } else {
            val localConstructor: Constructor<LiveBannedWatchersAblyResponse> = this.constructorRef ?:
                LiveBannedWatchersAblyResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells this constructor which parameters to replace with their declared
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                bannedUidList,
                bannedAgoraUidList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LiveBannedWatchersAblyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannedUids")
        nullableListOfStringAdapter.toJson(writer, value_.bannedUidList)
        writer.name("blacklist")
        nullableListOfIntAdapter.toJson(writer, value_.bannedAgoraUidList)
        writer.endObject()
    }
}
