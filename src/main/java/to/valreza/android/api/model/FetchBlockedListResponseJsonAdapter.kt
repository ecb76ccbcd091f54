/*
 * Converts FetchBlockedListResponse to and from JSON while keeping the Kotlin default for
 * nextPageCursor. fromJson records in a bitmask whether nextPageCursor was present. If it was,
 * fromJson calls the ordinary constructor. Otherwise it reflects once on the default-arguments
 * constructor, caches it in constructorRef and passes the mask so that Kotlin fills in the
 * default. toJson always writes both keys.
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
class FetchBlockedListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchBlockedListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nextPageCursor", "blockingUsers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "nextPageCursor")

    private val listOfBlockingUsersItemAdapter: JsonAdapter<List<BlockingUsersItem>> =
            moshi.adapter<List<BlockingUsersItem>>(Types.newParameterizedType(List::class.java,
            BlockingUsersItem::class.java), emptySet(), "blockingUsers")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("FetchBlockedListResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): FetchBlockedListResponse {
        var nextPageCursor: String? = null
        var blockingUsers: List<BlockingUsersItem>? = null
        // Each set bit marks a parameter that still needs its default; only bit 0, for
        // nextPageCursor, is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nextPageCursor = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2 (0xFFFFFFFE), which records that the key was
                    // present even if its value was null.
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    blockingUsers = listOfBlockingUsersItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockingUsers",
                            "blockingUsers", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means every defaulted parameter was read, so the plain constructor is
        // enough and no reflection is needed.
        if (mask0 == -2) {
            return FetchBlockedListResponse(
                nextPageCursor = nextPageCursor,
                blockingUsers = blockingUsers ?: throw Util.missingProperty("blockingUsers", "blockingUsers", reader)
            )
        } else {
            @Suppress("KotlinConstantConditions") return FetchBlockedListResponse::class.java.let {
                    // Looks up the constructor that takes both properties plus an int mask and a
                    // marker, which Kotlin provides for default arguments; the result is cached so
                    // the lookup happens once per adapter.
                    constructorRef ?: FetchBlockedListResponse::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            }.newInstance(
                nextPageCursor, blockingUsers ?: throw Util.missingProperty("blockingUsers", "blockingUsers", reader),  mask0, null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FetchBlockedListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextPageCursor")
        nullableStringAdapter.toJson(writer, value_.nextPageCursor)
        writer.name("blockingUsers")
        listOfBlockingUsersItemAdapter.toJson(writer, value_.blockingUsers)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FetchBlockedListResponse>? = null
}
