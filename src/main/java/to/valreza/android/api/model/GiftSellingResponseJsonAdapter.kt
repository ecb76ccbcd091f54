/*
 * Turns a JSON object holding categories and gifts arrays into a GiftSellingResponse and back. Two
 * list adapters are built once from parameterized List types, and each element is handled by
 * whatever adapter Moshi supplies for GiftCategory or GiftResponse. fromJson collects both fields
 * and only after the object ends checks that neither is missing.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import to.valreza.android.model.GiftCategory

/**
 * Generated-style adapter for [GiftSellingResponse]. Wire envelope is
 * `{ categories: GiftCategory[], gifts: GiftResponse[] }`; both lists are
 * required.
 */
@StabilityInferred(parameters = 0)
class GiftSellingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GiftSellingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "categories",
        "gifts",
    )

    /**
     * Types.newParameterizedType builds the List<GiftCategory> type at runtime, since a Kotlin
     * class literal cannot carry a type argument.
     */
    private val listOfGiftCategoryAdapter: JsonAdapter<List<GiftCategory>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GiftCategory::class.java,
            ),
            emptySet(),
            "categories",
        )

    private val listOfGiftResponseAdapter: JsonAdapter<List<GiftResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GiftResponse::class.java,
            ),
            emptySet(),
            "gifts",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GiftSellingResponse)"

    /**
     * A JSON null for either array throws unexpectedNull at once, while a key that never appears
     * throws missingProperty after endObject. Unknown keys are skipped, and a repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): GiftSellingResponse {
        var categories: List<GiftCategory>? = null
        var gifts: List<GiftResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> categories = listOfGiftCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "categories", "categories", reader,
                    )
                1 -> gifts = listOfGiftResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "gifts", "gifts", reader,
                    )
            }
        }
        reader.endObject()
        return GiftSellingResponse(
            categories = categories
                ?: throw Util.missingProperty("categories", "categories", reader),
            gifts = gifts
                ?: throw Util.missingProperty("gifts", "gifts", reader),
        )
    }

    /**
     * Writes categories before gifts; a null value throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GiftSellingResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("categories")
        listOfGiftCategoryAdapter.toJson(writer, value.categories)
        writer.name("gifts")
        listOfGiftResponseAdapter.toJson(writer, value.gifts)
        writer.endObject()
    }
}
