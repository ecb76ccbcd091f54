/*
 * Converts MembershipBenefit to and from JSON objects with the keys unlockingStoreProducts and
 * unlockingPosts, both read and written as nullable Ints by one shared Int? adapter. fromJson
 * records in a bit mask which keys were present. When both were seen it builds the object
 * directly; otherwise it calls the Kotlin default-argument constructor, found by reflection and
 * cached in constructorRef, so absent keys get their declared defaults. toJson always writes both
 * keys in the same order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class MembershipBenefitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MembershipBenefit>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "unlockingStoreProducts",
            "unlockingPosts",
        )
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "unlockingStoreProducts",
        )
    @Volatile
    private var constructorRef: Constructor<MembershipBenefit>? = null

    /**
     * Capacity 39 is the exact length of GeneratedJsonAdapter(MembershipBenefit).
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(")
                .append("MembershipBenefit")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): MembershipBenefit {
        var unlockingStoreProducts: Int? = null
        var unlockingPosts: Int? = null
        // All bits start set, and each key read clears its bit, so a bit still set means the
        // property was absent and must take its default; a key given an explicit JSON null still
        // clears its bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unlockingStoreProducts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    unlockingPosts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared. Example: if only unlockingPosts is
        // present, -1 and 0xfffffffd gives 0xfffffffd, so this branch is skipped and bit 0 tells
        // the constructor below to default unlockingStoreProducts.
        if (mask0 == 0xfffffffc.toInt()) {
            return MembershipBenefit(
                unlockingStoreProducts = unlockingStoreProducts,
                unlockingPosts = unlockingPosts,
            )
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = MembershipBenefit::class.java.getDeclaredConstructor(
                Integer::class.javaObjectType,
                Integer::class.javaObjectType,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            this.constructorRef = constructor
        }
        return constructor.newInstance(
            unlockingStoreProducts, unlockingPosts, mask0, null,
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipBenefit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unlockingStoreProducts")
        nullableIntAdapter.toJson(writer, value.unlockingStoreProducts)
        writer.name("unlockingPosts")
        nullableIntAdapter.toJson(writer, value.unlockingPosts)
        writer.endObject()
    }
}
