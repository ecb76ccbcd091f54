/*
 * Reads and writes SelectedChannelListType as a JSON object with the keys selected and filtered,
 * handing each value to the Moshi adapter for its own type. Those adapters are looked up once,
 * when this adapter is built. The options table maps incoming names to indices, so fromJson can
 * fill the two locals in any key order and skip unknown keys. Both keys are required and must be
 * non-null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectedChannelListTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectedChannelListType>() {
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("SelectedChannelListType").append(')') }

    /**
     * A name's position in this list is the index selectName returns, so reordering the list would
     * swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selected", "filtered")

    private val channelListTypeAdapter: JsonAdapter<ChannelListType> =
            moshi.adapter(ChannelListType::class.java, emptySet(), "selected")

    private val channelListFilterTypeAdapter: JsonAdapter<ChannelListFilterType> =
            moshi.adapter(ChannelListFilterType::class.java, emptySet(), "filtered")

    override fun fromJson(reader: JsonReader): SelectedChannelListType {
        var selected: ChannelListType? = null
        var filtered: ChannelListFilterType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> selected = channelListTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "selected", "selected", reader)
                1 -> filtered = channelListFilterTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                      "filtered", "filtered", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value; a key that never appeared throws missingProperty.
        return SelectedChannelListType(
                selected = selected ?: throw Util.missingProperty("selected", "selected", reader),
                filtered = filtered ?: throw Util.missingProperty("filtered", "filtered", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectedChannelListType?) {
        // This adapter writes only whole objects, so nullable values need wrapping with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selected")
        channelListTypeAdapter.toJson(writer, value_.selected)
        writer.name("filtered")
        channelListFilterTypeAdapter.toJson(writer, value_.filtered)
        writer.endObject()
    }
}
