/*
 * Converts between JSON objects and PurchasedProductResponseItem for Moshi. fromJson matches each
 * name to its index in options and hands the value to the adapter for its type. Once the object
 * ends, it builds the item with the plain constructor, or with the Kotlin default-argument
 * constructor when saleEndOn or quantity was absent. That second constructor is found by
 * reflection once and cached in constructorRef. toJson writes the seven properties back in a fixed
 * order, and the type adapters are created once from the given Moshi and reused by every call.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

class PurchasedProductResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchasedProductResponseItem>() {
    /**
     * The position of each name is what selectName returns in fromJson, so this order must match
     * the when branches 0 to 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "uid", "id",
            "coverMedia", "saleEndOn", "quantity", "productType")

    /**
     * Shared by the four required string fields; fromJson, not this adapter, turns a null result
     * into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val listOfPurchasedProductResponseItemCoverMediaItemAdapter:
            JsonAdapter<List<PurchasedProductResponseItemCoverMediaItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PurchasedProductResponseItemCoverMediaItem::class.java), emptySet(), "coverMedia")

    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
            emptySet(), "saleEndOn")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "quantity")

    @Volatile
    private var constructorRef: Constructor<PurchasedProductResponseItem>? = null

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("PurchasedProductResponseItem").append(')')
        }

    override fun fromJson(reader: JsonReader): PurchasedProductResponseItem {
        var title: String? = null
        var uid: String? = null
        var id: String? = null
        var coverMedia: List<PurchasedProductResponseItemCoverMediaItem>? = null
        var saleEndOn: Instant? = null
        var quantity: Int? = null
        var productType: String? = null
        // A set bit n means parameter n takes its Kotlin default; only bit 4 (saleEndOn) and bit 5
        // (quantity) are ever cleared, when their names appear.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        // A JSON null for a required field fails here with unexpectedNull, while
                        // an absent field fails later with missingProperty.
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    coverMedia = listOfPurchasedProductResponseItemCoverMediaItemAdapter.fromJson(reader)
                    if (coverMedia == null) {
                        throw Util.unexpectedNull("coverMedia", "coverMedia", reader)
                    }
                }
                4 -> {
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed as null instead of the default.
                    saleEndOn = nullableInstantAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and -0x11
                }
                5 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 5).inv()
                    mask0 = mask0 and -0x21
                }
                6 -> {
                    productType = stringAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "productType", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -49 is -1 with bits 4 and 5 cleared (~0x30), so both optional names were seen and the
        // plain constructor suffices; if only saleEndOn was seen, -1 and -0x11 gives -17 and the
        // else branch runs.
        if (mask0 == -49) {
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            } else if (uid == null) {
                throw Util.missingProperty("uid", "uid", reader)
            } else if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }

            if (coverMedia == null) {
                throw Util.missingProperty("coverMedia", "coverMedia", reader)
            } else if (productType == null) {
                throw Util.missingProperty("productType", "productType", reader)
            }

            return PurchasedProductResponseItem(
                title = title,
                uid = uid,
                id = id,
                coverMedia = coverMedia,
                saleEndOn = saleEndOn,
                quantity = quantity,
                productType = productType
            )
        } else {
            // Reached when saleEndOn or quantity was absent; the synthetic constructor applies the
            // declared defaults for the bits still set.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameter types must match the synthetic constructor exactly: the seven
                // properties, then the mask as a primitive Int, then the marker type.
                localConstructor = PurchasedProductResponseItem::class.java
                        .getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, List::class.java, Instant::class.java, 
                        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Required values are checked again because this path skipped the checks above; the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                    title ?: throw Util.missingProperty("title", "title", reader),
                    uid ?: throw Util.missingProperty("uid", "uid", reader),
                    id ?: throw Util.missingProperty("id", "id", reader),
                    coverMedia ?: throw Util.missingProperty("coverMedia", "coverMedia", reader),
                    saleEndOn,
                    quantity,
                    productType ?: throw Util.missingProperty("productType", "productType",
                        reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes every property, null saleEndOn and quantity included, in options order; a null item
     * is rejected unless the adapter is wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PurchasedProductResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("coverMedia")
        listOfPurchasedProductResponseItemCoverMediaItemAdapter.toJson(writer, value_.coverMedia)
        writer.name("saleEndOn")
        nullableInstantAdapter.toJson(writer, value_.saleEndOn)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("productType")
        stringAdapter.toJson(writer, value_.productType)
        writer.endObject()
    }
}
