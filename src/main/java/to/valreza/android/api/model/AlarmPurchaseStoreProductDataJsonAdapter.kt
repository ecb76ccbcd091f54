/*
 * Converts AlarmPurchaseStoreProductData to and from JSON with Moshi, mapping the
 * storeProductTitle and thumbnailUrl keys onto the renamed properties. fromJson reads fields into
 * locals and records in a bit mask which optional keys appeared. It then builds the object through
 * the plain constructor or, when a key was absent, through the default-argument constructor, which
 * it finds by reflection and caches. toJson always writes all three keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * AlarmPurchaseStoreProductData를 위한 JsonAdapter 구현
 */
class AlarmPurchaseStoreProductDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<AlarmPurchaseStoreProductData>() {

    /**
     * The index of each name here is what selectName returns, so this order must match the
     * branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "storeProductTitle",
        "thumbnailUrl"
    )

    /**
     * Non-null adapter for the required productId; the nullable adapter below is shared by both
     * optional strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "productTitle")

    override fun toString(): String = "GeneratedJsonAdapter(AlarmPurchaseStoreProductData)"

    @Volatile
    private var constructorRef: Constructor<AlarmPurchaseStoreProductData>? = null

    override fun fromJson(reader: JsonReader): AlarmPurchaseStoreProductData {
        var productId: String? = null
        var productTitle: String? = null
        var productThumbnailUrl: String? = null
        // Each set bit asks the default-argument constructor to use that parameter's default; bit
        // 1 is the title and bit 2 the thumbnail, while bit 0 for productId, which has no default,
        // stays set.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for productId fails here, while a missing productId key is caught
                // only after the loop.
                0 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> {
                    productTitle = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 whenever the key appears, even when its value is null.
                    mask = mask and -3 // 0xFFFFFFFD
                }
                2 -> {
                    productThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and -5 // 0xFFFFFFFB
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 기본값이 있는 필드가 모두 JSON에 있으면 기본 생성자를 직접 호출
        if (mask == -7) { // 0xFFFFFFF9
            // Reached when both optional keys appeared: -1 with bits 1 and 2 cleared is -7, so no
            // defaults are needed.
            return AlarmPurchaseStoreProductData(
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                productTitle = productTitle,
                productThumbnailUrl = productThumbnailUrl,
            )
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is the three properties, then the Int mask and the marker type
                // that the default-argument constructor takes.
                localConstructor = AlarmPurchaseStoreProductData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // Example: with only productId and storeProductTitle present the mask is -3, so bit 2
            // stays set and the thumbnail takes its default null; the trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                productId ?: throw Util.missingProperty("productId", "productId", reader),
                productTitle,
                productThumbnailUrl,
                mask,
                null
            )
        }
    }

    /**
     * Writes every key, passing null optional values to the nullable adapter rather than leaving
     * the key out here.
     */
    override fun toJson(writer: JsonWriter, value_: AlarmPurchaseStoreProductData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("storeProductTitle")
        nullableStringAdapter.toJson(writer, value_.productTitle)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.productThumbnailUrl)
        writer.endObject()
    }
}
