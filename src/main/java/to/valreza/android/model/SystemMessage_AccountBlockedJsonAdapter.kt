/*
 * Converts SystemMessage.AccountBlocked to and from JSON using the keys block, code and desc.
 * fromJson scans the object, storing each recognised value and skipping unknown names. A bitmask
 * records whether the defaulted code field was seen, which decides between the primary constructor
 * and Kotlin's synthetic defaults constructor. That synthetic constructor is found by reflection
 * and cached in constructorRef. toJson writes the same three keys in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.api.model.AccountBlockStateResponse

@StabilityInferred(parameters = 0)
class SystemMessage_AccountBlockedJsonAdapter(moshi: Moshi) : JsonAdapter<SystemMessage.AccountBlocked>() {

    /**
     * Branches 0, 1 and 2 in fromJson follow the order of these names, so the list and the
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("block", "code", "desc")

    private val accountBlockStateResponseAdapter: JsonAdapter<AccountBlockStateResponse> =
        moshi.adapter(AccountBlockStateResponse::class.java, emptySet(), "block")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "codeDesc")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reasonDesc")

    @Volatile
    private var constructorRef: Constructor<SystemMessage.AccountBlocked>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SystemMessage.AccountBlocked").append(')')
    }

    override fun fromJson(reader: JsonReader): SystemMessage.AccountBlocked {
        reader.beginObject()

        var block: AccountBlockStateResponse? = null
        var codeDesc: String? = null
        var reasonDesc: String? = null
        // With all bits set, every defaulted parameter still takes its default; clearing bit 1
        // marks codeDesc as supplied.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required field fails here with unexpectedNull, which
                    // is separate from the missingProperty error raised after the loop when the
                    // key is absent.
                    block = accountBlockStateResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("block", "block", reader)
                }
                1 -> {
                    // An explicit null is kept as null and still counts as present.
                    codeDesc = nullableStringAdapter.fromJson(reader)
                    // -1 and the inverse of 2 gives -3, the value the check after the loop looks
                    // for.
                    mask = mask and (2.inv()) // will be 0xFFFFFFFD as Int
                }
                2 -> {
                    reasonDesc = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reasonDesc", "desc", reader)
                }
            }
        }
        reader.endObject()

        // The defaulted "code" parameter was read, so the primary constructor can be used
        if (mask == -3) {
            return SystemMessage.AccountBlocked(
                block ?: throw Util.missingProperty("block", "block", reader),
                codeDesc,
                reasonDesc ?: throw Util.missingProperty("reasonDesc", "desc", reader)
            )
        }

        // Reached only when code was absent, so mask is still -1 and the synthetic constructor
        // fills in the default null for codeDesc.
        val ctor = constructorRef ?: run {
            val c = SystemMessage.AccountBlocked::class.java.getDeclaredConstructor(
                AccountBlockStateResponse::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            c
        }

        return ctor.newInstance(
            block ?: throw Util.missingProperty("block", "block", reader),
            codeDesc,
            reasonDesc ?: throw Util.missingProperty("reasonDesc", "desc", reader),
            mask,
            null  // DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value: SystemMessage.AccountBlocked?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("block")
        accountBlockStateResponseAdapter.toJson(writer, value.block)

        // The code key is written every time, even when codeDesc is null.
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.codeDesc)

        writer.name("desc")
        stringAdapter.toJson(writer, value.reasonDesc)

        writer.endObject()
    }
}
