/*
 * Converts RouletteRewardResponse objects to and from JSON with Moshi. fromJson matches each key
 * against a fixed name list and reads its value with a delegate adapter chosen by type. It also
 * records, in a bit mask, which of the defaultable fields arrived. It then builds the object
 * through the plain constructor, or through a constructor found by reflection that takes the mask
 * when any of those fields was absent. toJson writes every property back under the same keys, so
 * the JSON key ratio maps to the chance property in both directions.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

internal class RouletteRewardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RouletteRewardResponse>() {

    /**
     * Holds the mask-taking constructor after its first reflective lookup so later parses skip
     * reflection; if two threads parse at once, both may look it up and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<RouletteRewardResponse>? = null
    /**
     * selectName returns a position in this list, so the when branches 0 to 12 and the mask bits
     * in fromJson depend on this exact order; reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "uid",
        "rouletteId",
        "title",
        "type",
        "description",
        "descriptionOnDuplicatedWin",
        "backgroundColor",
        "ratio", // chance
        "createdOn",
        "modifiedOn",
        "quantity",
        "winCount"
    )
    /**
     * Shared by all required string fields. A JSON null comes back as null here, which fromJson
     * turns into an immediate throw; the last argument is the property name Moshi reports in
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "descriptionOnDuplicatedWin"
    )
    /**
     * The primitive Int type is used because chance is non-null; a JSON null still yields null and
     * is rejected by the caller.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "chance"
    )
    private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(
        Instant::class.java,
        emptySet(),
        "createdOn"
    )
    /**
     * The boxed Int type lets quantity and winCount keep an explicit JSON null as null rather than
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "quantity"
    )

    /**
     * The capacity of 44 only presizes the builder; the text is always
     * GeneratedJsonAdapter(RouletteRewardResponse).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RouletteRewardResponse").append(')')
    }

    /**
     * Each local starts as null so that, after the loop, null means "key absent" for required
     * fields; a required key sent with a null value throws earlier, inside the loop.
     */
    public override fun fromJson(reader: JsonReader): RouletteRewardResponse {
        var id: String? = null
        var uid: String? = null
        var rouletteId: String? = null
        var title: String? = null
        var type: String? = null
        var description: String? = null
        var descriptionOnDuplicatedWin: String? = null
        var backgroundColor: String? = null
        var chance: Int? = null
        var createdOn: Instant? = null
        var modifiedOn: Instant? = null
        var quantity: Int? = null
        var winCount: Int? = null
        // Bit n stands for constructor parameter n. All bits start set, and a branch clears a bit
        // only for the five defaultable parameters, at positions 6 and 9 to 12.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "uid",
                    "uid",
                    reader
                )
                2 -> rouletteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rouletteId",
                    "rouletteId",
                    reader
                )

                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                5 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )

                6 -> {
                    descriptionOnDuplicatedWin = nullableStringAdapter.fromJson(reader)
                    // 0x40 is bit 6, the position of descriptionOnDuplicatedWin. The bit is
                    // cleared even when the value was JSON null, so an explicit null replaces any
                    // default.
                    mask0 = mask0 and 0x000000040.inv()
                }
                7 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "backgroundColor",
                    "backgroundColor",
                    reader
                )
                // The JSON key is ratio but the property is chance, so both names are passed for
                // the error.
                8 -> chance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "chance",
                    "ratio", // chance
                    reader
                )
                9 -> {
                    createdOn = nullableInstantAdapter.fromJson(reader)
                    // Bits 9, 10, 11 and 12 match the positions of createdOn, modifiedOn, quantity
                    // and winCount in the same way.
                    mask0 = mask0 and 0x000000200.inv()
                }
                10 -> {
                    modifiedOn = nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000000400.inv()
                }
                11 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000000800.inv()
                }
                12 -> {
                    winCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x000001000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffe1bf is -1 with bits 6, 9, 10, 11 and 12 cleared (0x1E40), which means all five
        // defaultable keys were present. Any missing one leaves its bit set and takes the else
        // path.
        return if (mask0 == 0xffffe1bf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RouletteRewardResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                rouletteId = rouletteId ?: throw Util.missingProperty(
                    "rouletteId",
                    "rouletteId",
                    reader
                ),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                description = description ?: throw Util.missingProperty(
                    "description",
                    "description",
                    reader
                ),
                descriptionOnDuplicatedWin = descriptionOnDuplicatedWin,
                backgroundColor = backgroundColor ?: throw Util.missingProperty(
                    "backgroundColor",
                    "backgroundColor",
                    reader
                ),
                chance = chance ?: throw Util.missingProperty("chance", "ratio", reader), // chance
                createdOn = createdOn,
                modifiedOn = modifiedOn,
                quantity = quantity,
                winCount = winCount
            )
        } else {
            // Some parameters with defaults are missing, use the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: RouletteRewardResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Instant::class.java,
                Instant::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // The volatile write publishes the constructor for later calls on any thread.
                constructorRef = it
            }
            // The mask tells the synthetic constructor which parameters should take their
            // defaults. For example, if only quantity is missing, the mask is 0xffffe9bf, so bit
            // 11 is set and quantity gets its declared default. Missing required fields still
            // throw before the call.
            constructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                rouletteId ?: throw Util.missingProperty("rouletteId", "rouletteId", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                descriptionOnDuplicatedWin,
                backgroundColor ?: throw Util.missingProperty(
                    "backgroundColor",
                    "backgroundColor",
                    reader
                ),
                chance ?: throw Util.missingProperty("chance", "ratio", reader),
                createdOn,
                modifiedOn,
                quantity,
                winCount,
                mask0,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * A null value is rejected rather than written, so callers that need nullable output must use
     * the nullSafe wrapper. All 13 keys are written in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value_: RouletteRewardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("rouletteId")
        stringAdapter.toJson(writer, value_.rouletteId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("descriptionOnDuplicatedWin")
        nullableStringAdapter.toJson(writer, value_.descriptionOnDuplicatedWin)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        // The chance property goes back out under ratio, which keeps the format symmetric with
        // fromJson.
        writer.name("ratio") // chance
        intAdapter.toJson(writer, value_.chance)
        writer.name("createdOn")
        nullableInstantAdapter.toJson(writer, value_.createdOn)
        writer.name("modifiedOn")
        nullableInstantAdapter.toJson(writer, value_.modifiedOn)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.name("winCount")
        nullableIntAdapter.toJson(writer, value_.winCount)
        writer.endObject()
    }
}
