/*
 * Converts FreeHeart to and from JSON with Moshi, including the default for usedAmount. fromJson
 * records in a bitmask whether usedAmount arrived. If it did, fromJson calls the primary
 * constructor directly. If it did not, fromJson calls, by reflection, the constructor that takes
 * the mask and fills in defaults, so FreeHeart supplies 0 itself. That constructor is cached in
 * constructorRef after the first lookup. amount and expiredAt are required on either path, and
 * toJson always writes all three fields.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
class FreeHeartJsonAdapter(moshi: Moshi) : JsonAdapter<FreeHeart>() {

    /**
     * Volatile so a constructor cached by one thread is visible to others. If two threads race,
     * both just repeat the lookup and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FreeHeart>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "usedAmount", "expiredAt")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "amount"
    )

    /**
     * Looked up once per adapter, so how an Instant is encoded depends on whatever adapter this
     * Moshi instance supplies for it.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "expiredAt"
    )

    override fun toString(): String {
        return StringBuilder(31).apply {
            append("GeneratedJsonAdapter(")
            append("FreeHeart")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): FreeHeart {
        // The 0 here is only a placeholder when the field is absent, because the mask bit then
        // tells the constructor to use the declared default instead.
        var usedAmount: Int = 0
        reader.beginObject()

        // Each set bit marks a parameter whose default value is still needed.
        var mask0 = -1
        var amount: Int? = null
        var expiredAt: Instant? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> {
                    usedAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usedAmount", "usedAmount", reader)
                    // Clears bit 1 (value 2), which matches usedAmount's position among the
                    // constructor parameters, leaving the mask equal to 2.inv(), which is -3.
                    mask0 = mask0 and 2.inv()
                }
                2 -> expiredAt = instantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiredAt", "expiredAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1 has every bit set, so this holds only when usedAmount was read. Example:
        // {"amount":5,"usedAmount":2,"expiredAt":...} takes this path, while omitting usedAmount
        // leaves the mask at -1 and falls through to reflection.
        if (mask0 == 2.inv()) {
            return FreeHeart(
                amount = amount
                    ?: throw Util.missingProperty("amount", "amount", reader),
                usedAmount = usedAmount,
                expiredAt = expiredAt
                    ?: throw Util.missingProperty("expiredAt", "expiredAt", reader)
            )
        }

        // The synthetic constructor fills in the defaults for the parameters still marked in the mask.
        val localConstructor: Constructor<FreeHeart> = this.constructorRef
            ?: FreeHeart::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Instant::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // With the mask still -1, the placeholder usedAmount is ignored and FreeHeart's own
        // default applies. The required fields are checked first here too, so a missing amount
        // throws just as on the direct path. The final null fills the last parameter type in the
        // lookup.
        return localConstructor.newInstance(
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            usedAmount,
            expiredAt ?: throw Util.missingProperty("expiredAt", "expiredAt", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: FreeHeart?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // usedAmount is always written below, even when it equals its default, so output never
        // relies on the default when read back.
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)

        writer.name("usedAmount")
        intAdapter.toJson(writer, value_.usedAmount)

        writer.name("expiredAt")
        instantAdapter.toJson(writer, value_.expiredAt)

        writer.endObject()
    }
}
