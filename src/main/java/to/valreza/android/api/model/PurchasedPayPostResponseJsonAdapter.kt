/*
 * Converts PurchasedPayPostResponse to and from JSON, mapping the JSON key paidPost to the
 * purchaseData property. Because purchaseData has a default, fromJson tracks in a bitmask whether
 * the key was present. It then calls either the primary constructor or a defaults constructor that
 * is looked up by reflection once and stored in constructorRef. toJson always emits the paidPost
 * key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PurchasedPayPostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PurchasedPayPostResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("paidPost")
    
    /**
     * Nullable adapter, so a JSON null for paidPost is accepted instead of failing as a required
     * field would.
     */
    private val nullablePostPurchaseDataResponseAdapter: JsonAdapter<PostPurchaseDataResponse?> =
        moshi.adapter(PostPurchaseDataResponse::class.java, emptySet(), "purchaseData")
    
    @Volatile
    private var constructorRef: Constructor<PurchasedPayPostResponse>? = null
    
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PurchasedPayPostResponse").append(')')
    }
    
    override fun fromJson(reader: JsonReader): PurchasedPayPostResponse {
        var purchaseData: PostPurchaseDataResponse? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    purchaseData = nullablePostPurchaseDataResponseAdapter.fromJson(reader)
                    // Any occurrence of the key, null included, clears bit 0: -1 and ~1 gives -2.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means paidPost was read, so its value, possibly null, goes straight to the
        // constructor.
        if (mask0 == -2) {
            return PurchasedPayPostResponse(
                purchaseData = purchaseData,
            )
        } else {
            // Reached only when paidPost was absent: mask0 stays -1, and bit 0 set makes the
            // constructor use the declared default, null.
            val localConstructor: Constructor<PurchasedPayPostResponse> =
                this.constructorRef ?: PurchasedPayPostResponse::class.java.getDeclaredConstructor(
                    PostPurchaseDataResponse::class.java,Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                purchaseData,
                mask0, /* DefaultConstructorMarker */
                null,
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value: PurchasedPayPostResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("paidPost")
            nullablePostPurchaseDataResponseAdapter.toJson(writer, value.purchaseData)
            writer.endObject()
        }
    }
}
