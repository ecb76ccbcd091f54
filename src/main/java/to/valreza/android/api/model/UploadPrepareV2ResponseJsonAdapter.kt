/*
 * Converts UploadPrepareV2Response to and from a JSON object keyed resized, thumb and preview.
 * Reading walks the object key by key, keeps each known value in a local, skips unknown keys, and
 * builds the response only after the closing brace so absent required keys can be reported.
 * Writing emits all three keys in fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException

class UploadPrepareV2ResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadPrepareV2Response>() {
    /**
     * Index order here must match the branch numbers in fromJson: 0 is resized, 1 is thumb, 2 is
     * preview.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resized", "thumb", "preview")

    /**
     * Shared by both required fields, resized and thumb, since they hold the same type.
     */
    private val uploadPrepareResponseAdapter: JsonAdapter<UploadPrepareResponse> =
        moshi.adapter<UploadPrepareResponse>(UploadPrepareResponse::class.java, emptySet(), "resizedPrepare")

    private val nullableUploadPrepareResponseAdapter: JsonAdapter<UploadPrepareResponse?> =
        moshi.adapter<UploadPrepareResponse?>(UploadPrepareResponse::class.java, emptySet(), "previewPrepare")

    override fun toString(): String = "GeneratedJsonAdapter(${"UploadPrepareV2Response"})"

    override fun fromJson(reader: JsonReader): UploadPrepareV2Response {
        return reader.run {
            var resizedPrepare: UploadPrepareResponse? = null
            var thumbPrepare: UploadPrepareResponse? = null
            var previewPrepare: UploadPrepareResponse? = null

            beginObject()
            while (hasNext()) {
                // selectName gives -1 for any key not in options; a repeated key overwrites the
                // earlier value.
                when (selectName(options)) {
                    // An explicit JSON null for a required key fails at once instead of waiting
                    // for the missing-key check.
                    0 -> resizedPrepare = uploadPrepareResponseAdapter.fromJson(this) ?:
                        throw unexpectedNull("resizedPrepare", "resized", this)
                    1 -> thumbPrepare = uploadPrepareResponseAdapter.fromJson(this) ?:
                        throw unexpectedNull("thumbPrepare", "thumb", this)
                    // No null check here, so preview stays null whether its key is missing or
                    // holds JSON null.
                    2 -> previewPrepare = nullableUploadPrepareResponseAdapter.fromJson(this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // Required keys never seen in the object throw here, so an object with only resized
            // fails on thumb.
            UploadPrepareV2Response(
                resizedPrepare = resizedPrepare ?:
                    throw missingProperty("resizedPrepare", "resized", this),
                thumbPrepare = thumbPrepare ?:
                    throw missingProperty("thumbPrepare", "thumb", this),
                previewPrepare = previewPrepare,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UploadPrepareV2Response?) {
        // A null response is refused; callers needing null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("resized")
            uploadPrepareResponseAdapter.toJson(this, value_.resizedPrepare)
            name("thumb")
            uploadPrepareResponseAdapter.toJson(this, value_.thumbPrepare)
            name("preview")
            nullableUploadPrepareResponseAdapter.toJson(this, value_.previewPrepare)
            endObject()
        }
    }
}
