/*
 * Reads and writes FetchPaymentHistoryResponse JSON, handing the items list and the nextPageCursor
 * string to adapters from the supplied Moshi instance. While reading, a bit mask records whether
 * nextPageCursor appeared. If it did, the primary constructor is called. Otherwise a reflective
 * constructor receives the mask so the class applies its own default, and that constructor is
 * looked up once and cached.
 */
package to.valreza.android.api.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class FetchPaymentHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchPaymentHistoryResponse>() {
    /**
     * Index 0 maps to items and 1 to nextPageCursor, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "nextPageCursor")

    private val listOfPaymentHistoryItemResponseAdapter: JsonAdapter<List<PaymentHistoryItemResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PaymentHistoryItemResponse::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * Because this adapter is nullable, an explicit JSON null for nextPageCursor is accepted and
     * still counts as present.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nextPageCursor",
        )

    /**
     * A race only repeats the lookup, and the volatile write makes the cached constructor visible
     * to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<FetchPaymentHistoryResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FetchPaymentHistoryResponse)"

    override fun fromJson(reader: JsonReader): FetchPaymentHistoryResponse {
        reader.beginObject()
        // Starts with every bit set. Bit 1 (0x2) belongs to nextPageCursor, the constructor's
        // second parameter.
        var mask = -1
        var items: List<PaymentHistoryItemResponse>? = null
        var nextPageCursor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = listOfPaymentHistoryItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "items",
                        reader,
                    )
                }
                1 -> {
                    nextPageCursor = nullableStringAdapter.fromJson(reader)
                    // A cleared bit marks a parameter that was read, so its default is not used
                    mask = mask and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with {"items":[],"nextPageCursor":"x"}, mask becomes -3 and this test is 0, so
        // the plain constructor runs. With no cursor key, mask stays -1 and the else branch runs.
        if ((mask and 0x00000002) == 0) {
            return FetchPaymentHistoryResponse(
                items = items ?: throw Util.missingProperty("items", "items", reader),
                nextPageCursor = nextPageCursor,
            )
        } else {
            val localConstructor: Constructor<FetchPaymentHistoryResponse> =
                this.constructorRef ?: FetchPaymentHistoryResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The set bit tells the constructor to use the declared default for nextPageCursor
            // instead of the null passed here. Items stays mandatory.
            return localConstructor.newInstance(
                items ?: throw Util.missingProperty("items", "items", reader),
                nextPageCursor,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FetchPaymentHistoryResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfPaymentHistoryItemResponseAdapter.toJson(writer, value_.items)
        writer.name("nextPageCursor")
        nullableStringAdapter.toJson(writer, value_.nextPageCursor)
        writer.endObject()
    }
}
