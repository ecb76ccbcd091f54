/*
 * Converts a JSON object with up to five string keys to a SubscriptionListResponseItemTargetExtra
 * and back. fromJson records in a bit mask which keys it saw. When all five arrived it calls the
 * plain constructor; otherwise it calls the Kotlin defaults constructor, so absent keys take the
 * class's own defaults. toJson writes the same five keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class SubscriptionListResponseItemTargetExtraJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionListResponseItemTargetExtra>() {

    /**
     * Key order must match the when branches in fromJson: selectName returns the index from this
     * list, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uid",
        "name",
        "username",
        "userType",
        "profileUrl",
    )

    /**
     * One shared adapter serves all five properties because each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "uid",
        )

    /**
     * Filled on the first read that lacks a key; volatile so other threads see the cached
     * constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubscriptionListResponseItemTargetExtra>? = null

    /**
     * Capacity 61 is the exact length of the built string.
     */
    override fun toString(): kotlin.String =
        buildString(61) {
            append("GeneratedJsonAdapter(")
            append("SubscriptionListResponseItemTargetExtra")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SubscriptionListResponseItemTargetExtra {
        var localUid: String? = null
        var localName: String? = null
        var localUsername: String? = null
        var localUserType: String? = null
        var localProfileUrl: String? = null
        // Starts with every bit set, and bit n is cleared once option n is read, even when its
        // value is JSON null, so an explicit null stays null rather than becoming the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localUid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    localName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    localUsername = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    localUserType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }

                4 -> {
                    localProfileUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with the low five bits cleared gives exactly 0xffffffe0, meaning every key was
        // present.
        if (mask0 == 0xffffffe0.toInt()) {
            return SubscriptionListResponseItemTargetExtra(localUid, localName, localUsername, localUserType, localProfileUrl)
        } else {
            // Example: only uid and name present leaves mask 0xfffffffc, and its set bits 2 to 4
            // tell the defaults constructor to fill username, userType and profileUrl from their
            // defaults.
            val localConstructorRef = constructorRef
                ?: SubscriptionListResponseItemTargetExtra::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructorRef.newInstance(localUid, localName, localUsername, localUserType, localProfileUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionListResponseItemTargetExtra?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys use the same names that fromJson accepts, so the output can be read back by it.
        writer.beginObject()
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("userType")
        nullableStringAdapter.toJson(writer, value_.userType)
        writer.name("profileUrl")
        nullableStringAdapter.toJson(writer, value_.profileUrl)
        writer.endObject()
    }
}
