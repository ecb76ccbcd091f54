/*
 * Converts GetReceivedBirthdayGiftResponse to and from a JSON object with the keys nextPageCursor
 * and giftBoxItems, passing each value to a Moshi adapter built once in the constructor. fromJson
 * reads keys in any order and records in mask0 whether the defaultable cursor was seen. It then
 * picks either the plain constructor or a reflective one that fills in defaults, caching the
 * reflective one in constructorRef.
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
class GetReceivedBirthdayGiftResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetReceivedBirthdayGiftResponse>() {
    /**
     * The key order fixes the indices that selectName returns: 0 is nextPageCursor, 1 is
     * giftBoxItems, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nextPageCursor", "giftBoxItems")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nextPageCursor")

    private val listOfGetReceivedBirthdayGiftResponseItemAdapter:
            JsonAdapter<List<GetReceivedBirthdayGiftResponseItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        GetReceivedBirthdayGiftResponseItem::class.java), emptySet(), "giftBoxItems")

    /**
     * Looked up on the first read that lacks nextPageCursor and reused after that; concurrent
     * first reads may each look it up, and any value stored is equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<GetReceivedBirthdayGiftResponse>? = null

    public override fun toString(): String {
        // The capacity 53 is the exact result length: 21 prefix characters, 31 for the type name
        // and one parenthesis.
        val stringBuilder = StringBuilder(53).apply {
            append("GeneratedJsonAdapter(")
            append("GetReceivedBirthdayGiftResponse")
            append(')')
        }
        return stringBuilder.toString()
    }

    public override fun fromJson(reader: JsonReader): GetReceivedBirthdayGiftResponse {
        var nextPageCursor: String? = null
        // All bits set means every defaultable parameter is still missing; reading nextPageCursor
        // turns -1 into -2 even when its JSON value is null, so an explicit null overrides any
        // default.
        var mask0 = -1
        var giftBoxItems: List<GetReceivedBirthdayGiftResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // Unknown keys are skipped together with their values, so extra fields are ignored.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (index) {
                0 -> {
                    nextPageCursor = nullableStringAdapter.fromJson(reader)
                    // Bit 0 cleared: nextPageCursor was present, so its default is not needed
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                // An explicit null list fails here, while an absent key fails after the loop; a
                // repeated key keeps the last value.
                1 -> giftBoxItems = listOfGetReceivedBirthdayGiftResponseItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("giftBoxItems", "giftBoxItems", reader)
            }
        }

        reader.endObject()
        // All defaulted parameters were read: use the primary constructor
        if (mask0 == 0xfffffffe.toInt()) {
            return GetReceivedBirthdayGiftResponse(
                nextPageCursor = nextPageCursor,
                giftBoxItems = giftBoxItems ?: throw Util.missingProperty("giftBoxItems",
                        "giftBoxItems", reader)
            )
        } else {
            // Otherwise go through the synthetic constructor that fills in defaults
            val localConstructor = this.constructorRef
                ?: GetReceivedBirthdayGiftResponse::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the marker slot; with mask0 still -1 the constructor
            // supplies the default for nextPageCursor, after giftBoxItems has been checked.
            return localConstructor.newInstance(
                nextPageCursor,
                giftBoxItems ?: throw Util.missingProperty("giftBoxItems", "giftBoxItems",
                    reader), mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GetReceivedBirthdayGiftResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("nextPageCursor")
        nullableStringAdapter.toJson(writer, value_.nextPageCursor)

        writer.name("giftBoxItems")
        listOfGetReceivedBirthdayGiftResponseItemAdapter.toJson(writer, value_.giftBoxItems)

        writer.endObject()
    }
}
