/*
 * Converts SendInquiryRequest to and from a JSON object with the keys email, title and content,
 * all through one shared String adapter. Reading holds each field in a nullable local, skips
 * unrecognized keys along with their values, and builds the request only after the object is
 * closed. A JSON null fails at once through unexpectedNull, while a key that never appeared fails
 * through missingProperty.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendInquiryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendInquiryRequest>() {
    private val options = JsonReader.Options.of("email", "title", "content")
    /**
     * One String adapter serves all three fields, since they share a type and carry no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): SendInquiryRequest {
        var email: String? = null
        var title: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in parameter order, so when both email and title are missing the
        // error names email.
        return SendInquiryRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SendInquiryRequest?) {
        // A null value is rejected rather than written as JSON null, and callers that need null
        // use the nullSafe wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendInquiryRequest)"
}
