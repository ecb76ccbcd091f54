/*
 * Converts UploadedAttachmentRequest to and from a JSON object through Moshi, handing the
 * attachmentId string and the nested sizeInfo object to adapters that the Moshi instance supplies
 * at construction. fromJson reads both keys in any order and skips unknown ones, then insists that
 * both were seen. toJson writes attachmentId first and sizeInfo second.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UploadedAttachmentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UploadedAttachmentRequest>() {
    /**
     * selectName returns the position of a key in this list: 0 for attachmentId, 1 for sizeInfo
     * and -1 for any other key. The when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentId", "sizeInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "attachmentId")

    /**
     * The nested object is parsed by whatever adapter Moshi holds for
     * UploadedAttachmentRequestSizeInfo, so its rules on required keys apply inside sizeInfo.
     */
    private val uploadedAttachmentRequestSizeInfoAdapter: JsonAdapter<UploadedAttachmentRequestSizeInfo> =
        moshi.adapter(UploadedAttachmentRequestSizeInfo::class.java, emptySet(), "sizeInfo")

    override fun toString(): String = "GeneratedJsonAdapter(${"UploadedAttachmentRequest"})"

    override fun fromJson(reader: JsonReader): UploadedAttachmentRequest {
        var attachmentId: String? = null
        var sizeInfo: UploadedAttachmentRequestSizeInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, so a null value and a missing key
                // give different errors.
                0 -> attachmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachmentId", "attachmentId", reader)
                1 -> sizeInfo = uploadedAttachmentRequestSizeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizeInfo", "sizeInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value consumes the whole unknown pair, which
                    // keeps the loop aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins. For example, {"sizeInfo":{...}} with
        // no attachmentId throws missingProperty here.
        return UploadedAttachmentRequest(
            attachmentId = attachmentId ?: throw Util.missingProperty("attachmentId", "attachmentId", reader),
            sizeInfo = sizeInfo ?: throw Util.missingProperty("sizeInfo", "sizeInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadedAttachmentRequest?) {
        // Nullable values must go through nullSafe(), which handles null before this method is
        // called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachmentId")
        stringAdapter.toJson(writer, value_.attachmentId)
        writer.name("sizeInfo")
        uploadedAttachmentRequestSizeInfoAdapter.toJson(writer, value_.sizeInfo)
        writer.endObject()
    }
}
