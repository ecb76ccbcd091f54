/*
 * Moshi adapter for ReportViolationRequest. fromJson collects the three values and tracks in an
 * int mask which defaulted parameters appeared. When both appeared it calls the primary
 * constructor. Otherwise it calls Kotlin's synthetic defaults constructor, found by reflection and
 * cached in constructorRef. toJson always writes all three names, including the nullable ones.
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
class ReportViolationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReportViolationRequest>() {
        @Volatile
        private var constructorRef: Constructor<ReportViolationRequest>? = null

        private val options: JsonReader.Options = JsonReader.Options.of(
        "reportedSection",
        "chatMessageText",
        "chatMessageId"
    )

        private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reportedSection")

        /**
         * A separate adapter for the two optional fields, so a JSON null is accepted there, while
         * the result of stringAdapter is checked for null.
         */
        private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "chatMessageText")

        override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ReportViolationRequest").append(')')
    }

        override fun fromJson(reader: JsonReader): ReportViolationRequest {
        reader.beginObject()
        var reportedSection: String? = null
        var chatMessageText: String? = null
        var chatMessageId: String? = null
        // Bits stay set for defaulted parameters missing from the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

            0 -> {
                reportedSection = stringAdapter.fromJson(reader)
                if (reportedSection == null) {
                    throw Util.unexpectedNull("reportedSection", "reportedSection", reader)
                }

            }

            1 -> {
                chatMessageText = nullableStringAdapter.fromJson(reader)
                // -3 clears bit 1, which marks chatMessageText, the second parameter, as supplied
                // even when its JSON value is null.
                mask = mask and -3
            }

            2 -> {
                chatMessageId = nullableStringAdapter.fromJson(reader)
                // -5 clears bit 2 for chatMessageId, the third parameter.
                mask = mask and -5
            }

            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // A mask of -7 means bits 1 and 2 were both cleared, so no default is needed and the plain
        // constructor is called. Bit 0, for reportedSection, is never cleared, since a required
        // parameter has no default.
        @Suppress("ReplaceNullCheckWithElvisThrow", "KotlinConstantConditions")
        return if (mask == -7) {
            if (reportedSection == null) {
                throw Util.missingProperty("reportedSection", "reportedSection", reader)
            }
            ReportViolationRequest(
            reportedSection,
            chatMessageText,
            chatMessageId
        )
        } else {
            // Example: with only chatMessageText present, mask is -3, so bit 2 stays set and the
            // synthetic constructor fills chatMessageId with its default. Its parameter list is
            // the three Strings, the int mask and the marker type, and null is passed for the
            // marker at the call.
            val localConstructor: Constructor<ReportViolationRequest> = this.constructorRef ?:
                ReportViolationRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The required check is repeated here because this path does not pass through the
            // check in the branch above.
            if (reportedSection == null) {
                throw Util.missingProperty("reportedSection", "reportedSection", reader)
            }
            localConstructor.newInstance(
                reportedSection,
                chatMessageText,
                chatMessageId,
                mask,
                null
            )
        }
    }

        override fun toJson(writer: JsonWriter, value_: ReportViolationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reportedSection")
        stringAdapter.toJson(writer, value_.reportedSection)
        writer.name("chatMessageText")
        nullableStringAdapter.toJson(writer, value_.chatMessageText)
        writer.name("chatMessageId")
        nullableStringAdapter.toJson(writer, value_.chatMessageId)
        writer.endObject()
    }
}
