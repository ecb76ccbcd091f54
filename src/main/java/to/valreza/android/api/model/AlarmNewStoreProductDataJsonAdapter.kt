/*
 * Converts AlarmNewStoreProductData to and from JSON with Moshi, mapping the keys
 * storeProductTitle and thumbnailUrl onto productTitle and productThumbnailUrl. productId is
 * required and non-null, while the two optional strings may be null or absent. While reading, a
 * bit mask records which optional keys appeared. If both appeared, the primary constructor is
 * called. Otherwise a Kotlin default-arguments constructor is looked up by reflection, cached, and
 * told through the mask which parameters take their declared defaults.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class AlarmNewStoreProductDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlarmNewStoreProductData>() {
    /**
     * Volatile so that a constructor cached on one thread is seen by others. If two threads race,
     * the lookup simply runs twice and stores an equivalent object.
     */
    @Volatile
    private var constructorRef: Constructor<AlarmNewStoreProductData>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("productId", "storeProductTitle", "thumbnailUrl")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "productId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "productTitle")

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AlarmNewStoreProductData").append(')')
    }

    public override fun fromJson(reader: JsonReader): AlarmNewStoreProductData {
        var productId: String? = null
        var productTitle: String? = null
        var productThumbnailUrl: String? = null
        // Starts with every bit set, and a set bit means use the declared default for that
        // parameter: bit 1 is the title and bit 2 is the thumbnail.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
                        "productId", reader)
                1 -> {
                    productTitle = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed on rather than replaced by the default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    productThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both optional keys were read. JSON
        // holding only productId keeps mask0 at -1 and takes the reflective branch.
        if (mask0 == 0xfffffff9.toInt()) {
            return AlarmNewStoreProductData(
                productId = productId ?: throw missingProperty("productId", "productId", reader),
                productTitle = productTitle,
                productThumbnailUrl = productThumbnailUrl,
            )
        } else {
            // The parameter list mirrors the default-arguments constructor: the three properties,
            // then the int mask, then the marker type.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AlarmNewStoreProductData> =
                this.constructorRef ?:
                    AlarmNewStoreProductData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. A missing productId still fails here,
            // before the constructor runs.
            return localConstructor.newInstance(
                productId ?: throw missingProperty("productId", "productId", reader),
                productTitle,
                productThumbnailUrl,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: AlarmNewStoreProductData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        // Both optional keys are always written, as JSON null when unset, so output never omits
        // them.
        writer.name("storeProductTitle")
        nullableStringAdapter.toJson(writer, value.productTitle)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.productThumbnailUrl)
        writer.endObject()
    }
}
