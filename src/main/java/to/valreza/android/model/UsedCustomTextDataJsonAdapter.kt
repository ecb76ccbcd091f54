/*
 * Reads and writes UsedCustomTextData as a JSON object with one optional boolean key. fromJson
 * walks the object and records in a bit mask whether the key appeared. It then builds the instance
 * either directly or through a reflectively found defaults constructor, which is cached in
 * constructorRef. toJson always writes the key.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
@Suppress("RedundantVisibilityModifier")
public class UsedCustomTextDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UsedCustomTextData>() {
    /**
     * selectName returns 0 for usedCustomText and -1 for any other key.
     */
    private val options: Options = Options.of("usedCustomText")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "usedCustomText")

    @Volatile
    private var constructorRef: Constructor<UsedCustomTextData>? = null

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("UsedCustomTextData")
            append(')')
        }

    override fun fromJson(reader: JsonReader): UsedCustomTextData {
        var usedCustomText: Boolean? = null
        // All bits set means nothing has been read yet; bit 0 tracks usedCustomText.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The bit is cleared even when the value is JSON null, so an explicit null stays
                // distinct from a missing key.
                0 -> usedCustomText = nullableBooleanAdapter.fromJson(reader).also { mask0 = mask0 and 0x00000001.inv() }

                else -> {}
            }
        }

        reader.endObject()
        // Example: {"usedCustomText":true} turns mask0 from -1 into 0xfffffffe, so the primary
        // constructor gets the read value. {} leaves mask0 at -1 and takes the
        // defaults-constructor path, where the set bit lets the Kotlin default apply.
        return if (mask0 == 0xfffffffe.toInt()) {
            UsedCustomTextData(
                usedCustomText = usedCustomText
            )
        } else {
            // Concurrent first calls may each look the constructor up; whichever is stored last is
            // reused afterwards.
            val localConstructor: Constructor<UsedCustomTextData> =
                this.constructorRef ?: UsedCustomTextData::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                usedCustomText,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UsedCustomTextData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usedCustomText")
        nullableBooleanAdapter.toJson(writer, value_.usedCustomText)
        writer.endObject()
    }
}
