/*
 * Converts AccountBlockStateResponse to and from a JSON object using Moshi, with one delegate
 * adapter per field type. fromJson reads keys in any order, ignores unknown keys and tracks which
 * optional fields appeared in a bit mask. It then either calls the primary constructor directly or
 * calls, by reflection, a constructor that fills in Kotlin defaults for the absent fields. toJson
 * always writes the same five keys in a fixed order. The reflected constructor is looked up once
 * and stored in a field that later reads reuse.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@Suppress("unused")
@StabilityInferred(parameters = 0)
class AccountBlockStateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountBlockStateResponse>() {

    /**
     * Key order matters: selectName returns the index into this list, and the when branches in
     * fromJson are keyed 0 to 4 in this same order.
     */
    private val options = JsonReader.Options.of(
        "uid",
        "code",
        "isBlocked",
        "blockingHours",
        "releaseOn"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isBlocked")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null can become a Kotlin
     * null instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "blockingHours")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "releaseOn")

    /**
     * Cached defaults-filling constructor; Volatile makes a value stored by one thread visible to
     * readers on other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AccountBlockStateResponse>? = null

    /**
     * 47 is only the builder's starting capacity; the text is a fixed label naming the target
     * type.
     */
    override fun toString() = buildString(47) {
        append("GeneratedJsonAdapter(").append("AccountBlockStateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountBlockStateResponse {
        var uid: String? = null
        var code: String? = null
        var isBlocked: Boolean? = null
        var blockingHours: Int? = null
        var releaseOn: Instant? = null

        // Starts with every bit set; a set bit means the constructor should use that parameter's
        // default. Only the optional parameters ever clear theirs: code bit 1, blockingHours bit
        // 3, releaseOn bit 4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for uid is rejected right away, which is a different error from
                    // a missing uid.
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }

                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // Clearing the bit even when the value is null records that the key was
                    // present, so an explicit null overrides any default.
                    mask = mask and 2.inv()
                }

                2 -> {
                    isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isBlocked",
                        "isBlocked",
                        reader
                    )
                }

                3 -> {
                    blockingHours = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    releaseOn = nullableInstantAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFE5 is -1 with bits 1, 3 and 4 cleared (2 + 8 + 16 = 0x1A), meaning all three
        // optional keys were seen. For example, with releaseOn absent the mask is 0xFFFFFFF5,
        // which fails this test and takes the reflective path.
        if (mask == 0xFFFFFFE5.toInt()) {
            if (uid == null) throw Util.missingProperty("uid", "uid", reader)
            if (isBlocked == null) throw Util.missingProperty("isBlocked", "isBlocked", reader)

            return AccountBlockStateResponse(uid, code, isBlocked, blockingHours, releaseOn)
        }

        // Parameter types here must match the constructor's parameters exactly, followed by an Int
        // for the mask and the marker type, or the lookup throws.
        val constructor = constructorRef ?: AccountBlockStateResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Boolean::class.java,
            Int::class.javaObjectType,
            Instant::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // The trailing null fills the marker parameter. Required fields are checked here too,
        // because the mask tracks only the optional ones.
        val instance = constructor.newInstance(
            uid ?: throw Util.missingProperty("uid", "uid", reader),
            code,
            isBlocked ?: throw Util.missingProperty("isBlocked", "isBlocked", reader),
            blockingHours,
            releaseOn,
            mask,
            null
        )

        return instance
    }

    override fun toJson(writer: JsonWriter, value_: AccountBlockStateResponse?) {
        // The adapter does not accept a null value itself; callers must wrap it with nullSafe to
        // allow nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("isBlocked")
        booleanAdapter.toJson(writer, value_.isBlocked)
        writer.name("blockingHours")
        nullableIntAdapter.toJson(writer, value_.blockingHours)
        writer.name("releaseOn")
        nullableInstantAdapter.toJson(writer, value_.releaseOn)
        writer.endObject()
    }
}
