/*
 * Converts EmoticonPublishData to and from a JSON object with the keys emoticon and targetPlanIds,
 * handing each value to an adapter fetched from the Moshi instance at construction. fromJson
 * accepts keys in any order and skips unknown ones. It also keeps a bit mask of whether
 * targetPlanIds appeared, and that mask chooses between the plain constructor and a
 * default-arguments constructor found by reflection and cached across calls. toJson always writes
 * both keys in a fixed order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmoticonPublishDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmoticonPublishData>() {

    /**
     * The index order matters: selectName returns 0 for emoticon and 1 for targetPlanIds, which
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("emoticon", "targetPlanIds")

    private val emoticonPublishInfoAdapter: JsonAdapter<EmoticonPublishInfo> =
        moshi.adapter(
            EmoticonPublishInfo::class.java,
            emptySet(),
            "emoticon"
        )

    /**
     * The type is built as a parameterized List<String> so that Moshi reads each element as a
     * string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "targetPlanIds"
        )

    @Volatile
    private var constructorRef: Constructor<EmoticonPublishData>? = null

    override fun fromJson(reader: JsonReader): EmoticonPublishData {

        var emoticon: EmoticonPublishInfo? = null
        var targetPlanIds: List<String>? = null
        // All bits set means every defaulted parameter is still pending. Bit 1 (value 2) stands
        // for targetPlanIds, the second constructor parameter.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    // An explicit JSON null for emoticon throws at once, because the property is
                    // non-null.
                    emoticon = emoticonPublishInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "emoticon", "emoticon", reader
                        )
                }

                1 -> {
                    targetPlanIds = nullableListOfStringAdapter.fromJson(reader)
                    // Clearing bit 1 records that the key was seen, even when its value was null:
                    // -1 and 2.inv() gives -3.
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Names not in options give -1. Both the name and its value must be consumed
                    // so that the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every defaulted parameter was present, so the primary constructor can be used
        if (mask == -3) {
            return EmoticonPublishData(
                emoticon
                    ?: throw Util.missingProperty(
                        "emoticon", "emoticon", reader
                    ),
                targetPlanIds
            )
        }

        // Otherwise the synthetic default-arguments constructor fills in the missing values
        val constructor = constructorRef
            ?: EmoticonPublishData::class.java.getDeclaredConstructor(
                EmoticonPublishInfo::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Bit 1 is still set here, so the synthetic constructor ignores the passed targetPlanIds
        // and uses the declared default, and the trailing null fills the marker slot. A missing
        // emoticon key throws before any construction.
        return constructor.newInstance(
            emoticon ?: throw Util.missingProperty(
                "emoticon", "emoticon", reader
            ),
            targetPlanIds,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EmoticonPublishData?
    ) {

        // This adapter rejects a null value instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("emoticon")
        emoticonPublishInfoAdapter.toJson(writer, value_.emoticon)

        writer.name("targetPlanIds")
        // A null list is still handed to the list adapter, so the key is written rather than left
        // out.
        nullableListOfStringAdapter.toJson(writer, value_.targetPlanIds)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(EmoticonPublishData)"
}
