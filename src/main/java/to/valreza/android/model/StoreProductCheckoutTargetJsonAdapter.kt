/*
 * Converts StoreProductCheckoutTarget to and from a JSON object with Moshi. fromJson matches each
 * key by its position in options and keeps the value in a local. It then builds the object with
 * the primary constructor, or, when membershipId was absent, with the Kotlin defaults constructor.
 * That constructor is found once by reflection and cached in constructorRef. toJson writes the
 * three keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class StoreProductCheckoutTargetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreProductCheckoutTarget>() {
    /**
     * Key order fixes the indices selectName returns: 0 productId, 1 celebUid, 2 membershipId; -1
     * means no match.
     */
    private val options = JsonReader.Options.of(
        "productId",
        "celebUid",
        "membershipId",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * Separate adapter for membershipId, which may hold JSON null without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "membershipPlanId")

    @Volatile
    private var constructorRef: Constructor<StoreProductCheckoutTarget>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StoreProductCheckoutTarget)"

    override fun fromJson(reader: JsonReader): StoreProductCheckoutTarget {
        var productId: String? = null
        var targetUid: String? = null
        var membershipPlanId: String? = null
        // Bit 2 stays set while membershipId is unseen; a set bit tells the defaults constructor
        // to use that parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull; a repeated key just
                // overwrites the earlier value.
                0 -> productId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "productId",
                            "productId",
                            reader,
                        )
                1 -> targetUid =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "targetUid",
                            "celebUid",
                            reader,
                        )
                2 -> {
                    membershipPlanId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2 records that membershipId was present, even as null: -1 and
                    // ~4 gives -5.
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown keys are consumed together with their values so the loop can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -5 means the only optional field was supplied, so the primary constructor is called
        // directly; a missing required key throws missingProperty.
        return if (mask == -5) {
            StoreProductCheckoutTarget(
                productId =
                    productId ?: throw Util.missingProperty(
                        "productId",
                        "productId",
                        reader,
                    ),
                targetUid =
                    targetUid ?: throw Util.missingProperty(
                        "targetUid",
                        "celebUid",
                        reader,
                    ),
                membershipPlanId = membershipPlanId,
            )
        } else {
            // Lookup arguments match the defaults constructor: three strings, the Int mask and the
            // marker type.
            val ctor =
                constructorRef
                    ?: StoreProductCheckoutTarget::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // With bit 2 set, the null passed for membershipPlanId is replaced by the default; the
            // final null fills the marker slot.
            ctor.newInstance(
                productId ?: throw Util.missingProperty(
                    "productId",
                    "productId",
                    reader,
                ),
                targetUid ?: throw Util.missingProperty(
                    "targetUid",
                    "celebUid",
                    reader,
                ),
                membershipPlanId,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: StoreProductCheckoutTarget?,
    ) {
        // Null values are rejected; callers who need null output must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("celebUid")
        stringAdapter.toJson(writer, value.targetUid)
        writer.name("membershipId")
        nullableStringAdapter.toJson(writer, value.membershipPlanId)
        writer.endObject()
    }
}
