/*
 * Converts FetchChargeItemsResponse to and from a JSON object with the keys items and banners.
 * Each value goes through a nested adapter that is fetched once when this adapter is built.
 * fromJson reads keys in any order and skips unknown ones. It builds the response only after the
 * object closes. toJson always writes items first, then banners.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class FetchChargeItemsResponseJsonAdapter(
        moshi: Moshi
        ) : JsonAdapter<FetchChargeItemsResponse>() {
    /**
     * Position sets the index that selectName returns: items is 0 and banners is 1. Reordering
     * these without changing the when branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items",
        "banners")

    /**
     * Types.newParameterizedType with MutableList gives java.util.List of ChargeItemResponse, so
     * the items array is decoded element by element.
     */
    private val listOfChargeItemResponseAdapter:
        JsonAdapter<List<ChargeItemResponse>> =
            moshi.adapter<List<ChargeItemResponse>>(Types.newParameterizedType(MutableList::class.java,
        ChargeItemResponse::class.java), emptySet(), "items")

    private val chargeDialogBannersResponseAdapter:
        JsonAdapter<ChargeDialogBannersResponse> =
            moshi.adapter<ChargeDialogBannersResponse>(ChargeDialogBannersResponse::class.java,
        emptySet(), "banners")

    /**
     * Capacity 46 matches the output exactly: 21 prefix characters, 24 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("FetchChargeItemsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FetchChargeItemsResponse {
        var items: List<ChargeItemResponse>? = null
        var banners: ChargeDialogBannersResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for items or banners throws here. A repeated key replaces
                    // the earlier value.
                    items = listOfChargeItemResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("items", "items", reader)
                }
                1 -> {
                    banners = chargeDialogBannersResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("banners", "banners", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key still leaves its local null at this point, which throws a missing-property
        // error. An empty items array is accepted.
        return FetchChargeItemsResponse(
                items = items ?: throw Util.missingProperty("items", "items", reader),
                banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchChargeItemsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfChargeItemResponseAdapter.toJson(writer, value_.items)
        writer.name("banners")
        chargeDialogBannersResponseAdapter.toJson(writer, value_.banners)
        writer.endObject()
    }
}
