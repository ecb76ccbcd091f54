/*
 * Converts PurchaseMediaRequest to and from a JSON object through Moshi, handing each field to an
 * adapter taken from the Moshi instance at construction. fromJson matches the two known keys by
 * index and skips any others. It records in a bitmask whether the optional list key appeared, and
 * that mask decides between the primary constructor and a defaults constructor found by reflection
 * and cached in constructorRef. toJson always writes both keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PurchaseMediaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseMediaRequest>() {
    /**
     * The key order fixes the indices selectName returns: 0 is purchasedInAlbum and 1 is
     * attachmentIndice.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("purchasedInAlbum", "attachmentIndice")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "purchasedInAlbum")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "attachmentIndice")

    @Volatile
    private var constructorRef: Constructor<PurchaseMediaRequest>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PurchaseMediaRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PurchaseMediaRequest {
        var purchasedInAlbum: Boolean? = null
        var attachmentIndice: List<Int>? = null
        // All bits set means every defaultable parameter still takes its default; bit 1 stands for
        // attachmentIndice.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    purchasedInAlbum = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for the required flag fails here, while an absent key
                    // fails after the loop.
                    if (purchasedInAlbum == null) {
                        throw Util.unexpectedNull("purchasedInAlbum", "purchasedInAlbum", reader)
                    }
                }
                1 -> {
                    attachmentIndice = nullableListOfIntAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null is kept rather
                    // than defaulted: -1 and ~2 gives -3.
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -3 ) {
            if (purchasedInAlbum == null) {
                throw Util.missingProperty("purchasedInAlbum", "purchasedInAlbum", reader)
            }
            return PurchaseMediaRequest(purchasedInAlbum, attachmentIndice)
        } else {
            // Reached with mask0 still -1 when attachmentIndice was absent; the mask and null
            // marker tell this constructor to fill that parameter's default.
            val localConstructor = this.constructorRef ?: PurchaseMediaRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(purchasedInAlbum ?: throw Util.missingProperty
                ("purchasedInAlbum", "purchasedInAlbum", reader), attachmentIndice, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PurchaseMediaRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("purchasedInAlbum")
            booleanAdapter.toJson(writer, value.purchasedInAlbum)
            writer.name("attachmentIndice")
            nullableListOfIntAdapter.toJson(writer, value.attachmentIndice)
            writer.endObject()
        }
    }
}
