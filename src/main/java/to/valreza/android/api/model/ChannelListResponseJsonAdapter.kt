/*
 * Maps ChannelListResponse to and from a JSON object with four fields, each through its own
 * delegate adapter built from the Moshi instance at construction. fromJson accepts names in any
 * order and rejects null for channels and hasMore. It also tracks the defaulted parameters it sees
 * in mask0. When both defaulted fields appear, it builds the object directly; otherwise it uses a
 * cached reflective constructor that receives the mask. channels must always be present, while
 * users may be absent or null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import org.threeten.bp.Instant
import to.valreza.android.model.Profile

internal class ChannelListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelListResponse>() {
    /**
     * A name's position in this list is the index selectName returns, which matches the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channels",
            "users",
            "hasMore",
            "lastModifiedOn")

    /**
     * Built for List<ChannelResponse> through a parameterized type, so elements are decoded as
     * ChannelResponse.
     */
    private val listOfChannelResponseAdapter: JsonAdapter<List<ChannelResponse>> =
        moshi.adapter<List<ChannelResponse>>(Types.newParameterizedType(MutableList::class.java,
            ChannelResponse::class.java), emptySet(), "channels")

    private val nullableMapOfStringProfileAdapter: JsonAdapter<Map<String, Profile>?> =
        moshi.adapter<Map<String, Profile>?>(Types.newParameterizedType(MutableMap::class.java,
            String::class.java, Profile::class.java), emptySet(), "users")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hasMore")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
        moshi.adapter<Instant?>(Instant::class.java, emptySet(), "lastModifiedOn")

    @Volatile
    private var constructorRef: Constructor<ChannelListResponse>? = null

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ChannelListResponse").append(')') }

    public override fun fromJson(reader: JsonReader): ChannelListResponse {
        var channels: List<ChannelResponse>? = null
        var users: Map<String, Profile>? = null
        // Starts as false, the same as the declared default, so it stays non-null when the key is
        // absent.
        var hasMore: Boolean? = false
        var lastModifiedOn: Instant? = null
        // Bit 2 tracks hasMore and bit 3 tracks lastModifiedOn, matching their parameter
        // positions; channels and users have no default and get no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> channels = this.listOfChannelResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channels", "channels", reader)
                1 -> users = this.nullableMapOfStringProfileAdapter.fromJson(reader)
                2 -> {
                    hasMore = this.booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }

                    // Clearing bit 2 records that hasMore came from the JSON.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lastModifiedOn = this.nullableInstantAdapter.fromJson(reader)
                    // Clears bit 3 whether the value is an instant or JSON null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so both defaulted fields were present. If
        // only hasMore was present, mask0 is 0xfffffffb and the reflective path runs.
        if (mask0 == 0xfffffff3.toInt()) {
            // hasMore cannot be null here: it starts as false, and a JSON null has already thrown.
            return ChannelListResponse(
                channels = channels ?: throw Util.missingProperty("channels", "channels", reader),
                users = users,
                hasMore = hasMore!!,
                lastModifiedOn = lastModifiedOn
            )
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<ChannelListResponse> = this.constructorRef ?:
                ChannelListResponse::class.java.getDeclaredConstructor(List::class.java, Map::class.java,
                Boolean::class.javaPrimitiveType, Instant::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the final constructor argument. channels is checked first, so a
        // missing list throws before any instance is made.
        return localConstructor.newInstance(
            channels ?: throw Util.missingProperty("channels", "channels", reader),
            users,
            hasMore,
            lastModifiedOn,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChannelListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        this.listOfChannelResponseAdapter.toJson(writer, value_.channels)
        writer.name("users")
        this.nullableMapOfStringProfileAdapter.toJson(writer, value_.users)
        writer.name("hasMore")
        this.booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("lastModifiedOn")
        this.nullableInstantAdapter.toJson(writer, value_.lastModifiedOn)
        writer.endObject()
    }
}
