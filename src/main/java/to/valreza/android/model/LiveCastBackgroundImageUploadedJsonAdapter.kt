/*
 * Converts LiveCastBackgroundImageUploaded, an object holding a resized entry and a thumbnail
 * entry, to and from JSON. Both members share one LiveCastBackgroundImageUploadedItem adapter that
 * is fetched from Moshi at construction. Each nested object is therefore parsed and checked by
 * that item adapter, including its five required fields.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LiveCastBackgroundImageUploadedJsonAdapter(moshi: Moshi) :
        JsonAdapter<LiveCastBackgroundImageUploaded>() {
    /**
     * Index 0 is resized and 1 is thumbnail, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resized", "thumbnail")

    private val liveCastBackgroundImageUploadedItemAdapter:
            JsonAdapter<LiveCastBackgroundImageUploadedItem> =
            moshi.adapter(LiveCastBackgroundImageUploadedItem::class.java, emptySet(), "resized")

    public override fun toString(): String = StringBuilder(53).
            append("GeneratedJsonAdapter(").append("LiveCastBackgroundImageUploaded")
            .append(')').toString()

    public override fun fromJson(reader: JsonReader):
            LiveCastBackgroundImageUploaded {
        var resized: LiveCastBackgroundImageUploadedItem? = null
        var thumbnail: LiveCastBackgroundImageUploadedItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each nested value is read with the item adapter. A JSON null for either member
            // throws unexpectedNull at once, and unknown members are skipped with skipName and
            // skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    resized = liveCastBackgroundImageUploadedItemAdapter.fromJson(reader)
                    if (resized == null) {
                        throw unexpectedNull("resized", "resized", reader)
                    }
                }

                1 -> {
                    thumbnail = liveCastBackgroundImageUploadedItemAdapter.fromJson(reader)
                    if (thumbnail == null) {
                        throw unexpectedNull("thumbnail", "thumbnail", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both entries are required: if the object never named thumbnail, missingProperty is
        // thrown here, after endObject has already consumed the object.
        return LiveCastBackgroundImageUploaded(
                resized = resized ?: throw missingProperty("resized", "resized", reader),
                thumbnail = thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader)
        )
    }

    public override fun toJson(
            writer: JsonWriter,
            value_:
            LiveCastBackgroundImageUploaded?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has exactly two names, resized then thumbnail, each written as a
        // nested object by the item adapter.
        writer.beginObject()
        writer.name("resized")
        liveCastBackgroundImageUploadedItemAdapter.toJson(writer, value_.resized)
        writer.name("thumbnail")
        liveCastBackgroundImageUploadedItemAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }
}
