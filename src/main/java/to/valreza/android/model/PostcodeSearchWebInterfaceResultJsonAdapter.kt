/*
 * Converts PostcodeSearchWebInterfaceResult to and from a JSON object whose keys zonecode,
 * roadAddress and buildingName are all nullable strings. fromJson records in a bitmask which keys
 * appeared. When all three appeared it builds the result through the primary constructor;
 * otherwise it uses a cached reflected defaults constructor. toJson writes all three keys in a
 * fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PostcodeSearchWebInterfaceResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostcodeSearchWebInterfaceResult>() {
    /**
     * Each name's position is the index selectName returns, and the when branches below depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zonecode", "roadAddress",
        "buildingName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "zonecode")

    @Volatile
    private var constructorRef: Constructor<PostcodeSearchWebInterfaceResult>? = null

    override fun toString(): String {
        // 54 is the exact length of the result: 21 prefix characters, 32 for the type name and 1
        // parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("PostcodeSearchWebInterfaceResult").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PostcodeSearchWebInterfaceResult {
        var zonecode: String? = null
        var roadAddress: String? = null
        var buildingName: String? = null
        // Bits 0, 1 and 2 are cleared as each key is read, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    zonecode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    roadAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    buildingName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 means all three low bits are cleared. If only zonecode came, mask0 is -1 and not 1 =
        // -2, so the reflected path runs instead.
        if (mask0 == -8) {
            return PostcodeSearchWebInterfaceResult(
                zonecode = zonecode,
                roadAddress = roadAddress,
                buildingName = buildingName
            )
        } else {
            // The constructor is looked up once and cached in constructorRef. The mask bits still
            // set make Kotlin's defaults constructor use the declared defaults for the absent
            // keys.
            val localConstructor = constructorRef ?:
            PostcodeSearchWebInterfaceResult::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            return localConstructor.newInstance(
                zonecode,
                roadAddress,
                buildingName,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostcodeSearchWebInterfaceResult?) {
        if (value_ == null) {
            // Null values are refused here; wrapping the adapter with nullSafe handles them.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zonecode")
        nullableStringAdapter.toJson(writer, value_.zonecode)
        writer.name("roadAddress")
        nullableStringAdapter.toJson(writer, value_.roadAddress)
        writer.name("buildingName")
        nullableStringAdapter.toJson(writer, value_.buildingName)
        writer.endObject()
    }
}
