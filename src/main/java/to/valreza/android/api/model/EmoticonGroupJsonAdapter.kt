/*
 * Converts JSON objects with the keys groupId, icon, version and entities to EmoticonGroup values
 * and back. fromJson walks the object key by key, and the index returned by selectName picks the
 * branch. It checks for missing keys only after the object is closed. The entities array goes to
 * the list adapter, which decodes each element as an EmoticonItem. The JSON key icon maps to the
 * iconUrl property in both directions.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EmoticonGroupJsonAdapter(moshi: Moshi) : JsonAdapter<EmoticonGroup>() {

    /**
     * Order matters: selectName returns the position of the matched key in this list (groupId 0
     * through entities 3), and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "groupId",
        "icon",
        "version",
        "entities"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "groupId"
    )

    private val listOfEmoticonItemAdapter: JsonAdapter<List<EmoticonItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, EmoticonItem::class.java),
            emptySet(),
            "entities"
        )

    /**
     * The capacity of 35 is the exact length of GeneratedJsonAdapter(EmoticonGroup).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EmoticonGroup").append(')')
    }

    override fun fromJson(reader: JsonReader): EmoticonGroup {
        var groupId: String? = null
        var icon: String? = null
        var version: String? = null
        var entities: List<EmoticonItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and falls to else. A repeated key overwrites the earlier
            // value. A JSON null on a known key throws at once, and the error passes the property
            // name and then the key, for example iconUrl and icon.
            when (reader.selectName(options)) {
                0 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("groupId", "groupId", reader)

                1 -> icon = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("iconUrl", "icon", reader)

                2 -> version = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("version", "version", reader)

                3 -> entities = listOfEmoticonItemAdapter.fromJson(reader)
                    ?: throw unexpectedNull("entities", "entities", reader)

                else -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, so {"extra":{"a":1}} leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, so {"groupId":"g","icon":"i","version":"1"} throws for
        // entities.
        return EmoticonGroup(
            groupId = groupId ?: throw missingProperty("groupId", "groupId", reader),
            iconUrl = icon ?: throw missingProperty("iconUrl", "icon", reader),
            version = version ?: throw missingProperty("version", "version", reader),
            entities = entities ?: throw missingProperty("entities", "entities", reader)
        )
    }

    /**
     * Writes the keys in the same order as options. A null value is rejected rather than written,
     * so callers that hold nullable values must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: EmoticonGroup?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("groupId")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("icon")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("entities")
        listOfEmoticonItemAdapter.toJson(writer, value.entities)
        writer.endObject()
    }
}
