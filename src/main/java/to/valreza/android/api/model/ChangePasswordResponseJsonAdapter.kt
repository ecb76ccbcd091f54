/*
 * Reads and writes ChangePasswordResponse as a JSON object with one optional code field. fromJson
 * records in mask0 which defaulted parameters it saw by clearing their bits. If every one was
 * seen, it calls the primary constructor. Otherwise it calls a constructor that also takes the
 * mask and one more argument, looked up by reflection and cached in constructorRef. toJson writes
 * code through the nullable adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class ChangePasswordResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChangePasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "code")

    /**
     * Volatile makes a constructor found on one thread visible to the others; if two threads race,
     * the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ChangePasswordResponse>? = null

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ChangePasswordResponse").append(')') }

    public override fun fromJson(reader: JsonReader): ChangePasswordResponse {
        var code: String? = null
        // All bits set means no parameter has been supplied yet; bit 0 stands for code.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks code as present even when its value is JSON null: -1
                    // becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This matches only when code was read; a body like {} leaves mask0 at -1 and takes the
        // reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return ChangePasswordResponse(
                code = code
            )
        }
        // Some properties were absent: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<ChangePasswordResponse> = this.constructorRef ?:
                ChangePasswordResponse::class.java.getDeclaredConstructor(String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            code,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChangePasswordResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
