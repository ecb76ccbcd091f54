/*
 * Reads and writes NoticeTargetPlanSelectionJson through Moshi. fromJson requires "type" and
 * treats "selectedMembershipIds" as optional. A bit mask records whether the optional key
 * appeared: if it did, the normal constructor runs. If it did not, a cached reflective defaults
 * constructor lets the id set take its default. toJson always writes both keys.
 */
package to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class NoticeTargetPlanSelectionJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoticeTargetPlanSelectionJson>() {
    /**
     * Index 0 from selectName is "type" and index 1 is "selectedMembershipIds", matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "selectedMembershipIds"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
        moshi.adapter(Types.newParameterizedType(Set::class.java,
            String::class.java), emptySet(), "selectedMembershipIds")

    @Volatile
    private var constructorRef: Constructor<NoticeTargetPlanSelectionJson>? = null

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("NoticeTargetPlanSelectionJson").append(')')
    }

    override fun fromJson(reader: JsonReader): NoticeTargetPlanSelectionJson {
        var type: String? = null
        var selectedMembershipIds: Set<String>? = null
        // Only bit 1 is ever cleared, for selectedMembershipIds. type has no default, so it has no
        // bit and is checked for null instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for "type" throws here, because the property is non-null.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> {
                    selectedMembershipIds = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffd is all bits set except bit 1, meaning selectedMembershipIds was
        // present. When the key is absent, the mask stays -1 and the reflective path applies the
        // default.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NoticeTargetPlanSelectionJson(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                selectedMembershipIds = selectedMembershipIds,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (cached) when parameters with defaults are absent
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NoticeTargetPlanSelectionJson> =
                this.constructorRef ?:
                        NoticeTargetPlanSelectionJson::class.java.getDeclaredConstructor(String::class.java,
                            Set::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 still has bit 1 set, so the defaults constructor replaces the passed null with
            // the property's default.
            return localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                selectedMembershipIds,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * Null input throws, and selectedMembershipIds is written even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: NoticeTargetPlanSelectionJson?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("selectedMembershipIds")
        nullableSetOfStringAdapter.toJson(writer, value_.selectedMembershipIds)
        writer.endObject()
    }
}
