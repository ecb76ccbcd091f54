/*
 * Converts GroupMessageTargetJson to and from JSON with Moshi, reading and writing the single key
 * targetPlanIds through a nested adapter for a nullable list of strings. fromJson records in a bit
 * mask whether the key appeared, then calls either the plain constructor or a reflectively found
 * constructor that applies the property's default. toJson always writes the key, whatever its
 * value.
 */
package to.valreza.android.data.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class GroupMessageTargetJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GroupMessageTargetJson>() {
    /**
     * Index 0 of these options is what selectName returns for targetPlanIds, which picks the
     * branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetPlanIds")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "targetPlanIds",
        )

    // Cached synthetic constructor used when default values have to be applied
    @Volatile
    private var constructorRef: Constructor<GroupMessageTargetJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "GroupMessageTargetJson" + ')'

    override fun fromJson(reader: JsonReader): GroupMessageTargetJson {
        var targetPlanIds: List<String>? = null

        // Each bit that stays set marks a property that is still missing. Starting at -1 (all bits
        // set) and clearing bit 0 on reading the key gives -2. For input {} the mask stays -1. For
        // {"targetPlanIds":null} the mask becomes -2 and null is passed explicitly.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    targetPlanIds = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped, name and value, so extra fields in the payload do
                    // not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the key was present, so every argument is known and the ordinary constructor is
        // enough.
        if (mask0 == -2) {
            return GroupMessageTargetJson(
                targetPlanIds = targetPlanIds,
            )
        } else {
            // The first call that needs defaults looks up the constructor that takes the mask and
            // a marker and stores it; later calls reuse the stored reference.
            val localConstructor: Constructor<GroupMessageTargetJson> =
                this.constructorRef ?: GroupMessageTargetJson::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                targetPlanIds,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GroupMessageTargetJson?,
    ) {
        // A null object is rejected rather than written; a nullable value needs the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("targetPlanIds")
        nullableListOfStringAdapter.toJson(writer, value_.targetPlanIds)
        writer.endObject()
    }
}
