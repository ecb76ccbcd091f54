/*
 * Converts ChangePasswordRequest to and from a JSON object with two string fields. fromJson walks
 * the object once, matches each name against options by index and decodes every value through one
 * shared string adapter; unknown names are skipped. Both fields are required, so a JSON null or a
 * missing key ends in a thrown exception. toJson writes both names in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class ChangePasswordRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChangePasswordRequest>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is currentPassword and 1 is
     * newPassword.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPassword",
            "newPassword")

    /**
     * One String adapter serves both fields because they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "currentPassword")

    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')') }

    public override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var currentPassword: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null is rejected here, apart from the missing-key check that
                // runs after the loop.
                0 -> currentPassword = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("currentPassword", "currentPassword", reader)
                1 -> newPassword = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("newPassword", "newPassword", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws instead of
        // building a partial object.
        return ChangePasswordRequest(
            currentPassword = currentPassword ?: throw Util.missingProperty("currentPassword",
                    "currentPassword", reader),
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPassword")
        this.stringAdapter.toJson(writer, value_.currentPassword)
        writer.name("newPassword")
        this.stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }
}
