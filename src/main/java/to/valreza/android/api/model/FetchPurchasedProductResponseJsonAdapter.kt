/*
 * Maps FetchPurchasedProductResponse to and from JSON through Moshi, delegating products to a list
 * adapter and nextPageCursor to a nullable String adapter. While parsing, mask0 tracks whether the
 * cursor key appeared. If it did, the constructor is called directly; otherwise a cached
 * reflective constructor takes the mask so the class applies its own default. Writing emits both
 * keys in a fixed order.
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
class FetchPurchasedProductResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchPurchasedProductResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products", "nextPageCursor")

    private val listOfPurchasedProductResponseItemAdapter:
            JsonAdapter<List<PurchasedProductResponseItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                PurchasedProductResponseItem::class.java), emptySet(), "products")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextPageCursor")

    /**
     * Caches the reflective constructor; volatile publication lets other threads reuse it, and a
     * race only costs a second lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FetchPurchasedProductResponse>? = null

    override fun fromJson(reader: JsonReader): FetchPurchasedProductResponse {
        var products: List<PurchasedProductResponseItem>? = null
        var nextPageCursor: String? = null
        // -1 has every bit set; bit 1 stands for nextPageCursor and is cleared once that key is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null products value fails immediately; if the key repeats, the last list wins.
                0 -> products = listOfPurchasedProductResponseItemAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("products", "products", reader)

                1 -> {
                    nextPageCursor = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, which equals 0xFFFFFFFD.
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
        // Only the cursor has a default, so this check alone decides whether the plain constructor
        // suffices.
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return FetchPurchasedProductResponse(products = products ?:
                    throw Util.missingProperty("products", "products", reader),
                    nextPageCursor = nextPageCursor)
        }
        // The parameter types must match the class's default-argument constructor: the two
        // properties, the int mask and the marker type.
        val localConstructor: Constructor<FetchPurchasedProductResponse> =
            this.constructorRef ?: FetchPurchasedProductResponse::class.java.getDeclaredConstructor(
                List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // missingProperty is raised here too when products never appeared; mask0 with bit 1 set
        // makes the constructor use null for nextPageCursor.
        return localConstructor.newInstance(
            products ?: throw Util.missingProperty("products", "products", reader),
            nextPageCursor,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchPurchasedProductResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listOfPurchasedProductResponseItemAdapter.toJson(writer, value.products)
        writer.name("nextPageCursor")
        nullableStringAdapter.toJson(writer, value.nextPageCursor)
        writer.endObject()
    }

    /**
     * Sized 51 for the 21-character prefix, the 29-character name and the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("FetchPurchasedProductResponse").append(')')
    }
}
