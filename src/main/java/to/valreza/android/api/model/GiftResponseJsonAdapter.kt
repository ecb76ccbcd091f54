/*
 * Converts between JSON objects and GiftResponse using Moshi. Delegate adapters for each value
 * type are looked up once, in the constructor. fromJson streams the object's names through options
 * and fills one local per field. It then checks the required fields and picks either the ordinary
 * constructor or, when forBirthday is absent, a default-arguments constructor found by reflection
 * and cached in constructorRef. toJson writes the ten fields back in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class GiftResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GiftResponse>() {
    /**
     * selectName returns the position of a matched name in this list, so this order must match the
     * branch numbers in fromJson (0 is id, 9 is forBirthday). Reordering one without the other
     * assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "imageUrl",
        "extraJson",
        "price",
        "isSelling",
        "description",
        "order",
        "updatedAt",
        "forBirthday",
    )

    /**
     * One String adapter serves id, name, imageUrl and updatedAt; the last argument only names the
     * field for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val giftExtraJsonAdapter: JsonAdapter<GiftExtraJson> =
        moshi.adapter(GiftExtraJson::class.java, emptySet(), "extraJson")

    /**
     * Shared by price and order.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "price")

    /**
     * Boolean::class.java is the primitive type here, whereas forBirthday asks for javaObjectType
     * so that its value can be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelling")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /** Nullable Boolean; the field may be absent on the wire. */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forBirthday")

    @Volatile
    private var constructorRef: Constructor<GiftResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GiftResponse)"

    /**
     * Reads one JSON object. A JSON null for a required field throws the unexpectedNull error as
     * soon as it is read, while a required field that never appears throws missingProperty only
     * after the whole object is consumed. A repeated name overwrites the earlier value, so the
     * last one wins.
     */
    override fun fromJson(reader: JsonReader): GiftResponse {
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var extraJson: GiftExtraJson? = null
        var price: Int? = null
        var isSelling: Boolean? = null
        var description: String? = null
        var order: Int? = null
        var updatedAt: String? = null
        var forBirthday: Boolean? = null

        reader.beginObject()
        // All 32 bits start set; in Kotlin's default-arguments constructor bit i stands for
        // parameter i, and a set bit means use that parameter's declared default.
        var constructorMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    id = value
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                }
                3 -> {
                    extraJson = giftExtraJsonAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("extraJson", "extraJson", reader)
                }
                4 -> {
                    price = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                }
                5 -> {
                    isSelling = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSelling", "isSelling", reader)
                }
                6 -> {
                    // description is the only field without a null check: both a JSON null and an
                    // absent key leave it null.
                    description = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    order = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)
                }
                8 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
                }
                9 -> {
                    // An explicit JSON null still clears the bit, so {"forBirthday": null} yields
                    // null through the primary constructor, while a missing key yields the
                    // declared default.
                    forBirthday = nullableBooleanAdapter.fromJson(reader)
                    // slot 9 → mask 1 shl 9 == 512 == 0x200
                    constructorMask = constructorMask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFDFF is -1 with only bit 9 cleared, which is exactly the state after forBirthday
        // was read. Because no other bit is ever cleared, this test only asks whether that key
        // appeared.
        if (constructorMask == 0xFFFFFDFF.toInt()) {
            // forBirthday was read, so the primary constructor can be used
            return GiftResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl
                    ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                extraJson = extraJson
                    ?: throw Util.missingProperty("extraJson", "extraJson", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                isSelling = isSelling
                    ?: throw Util.missingProperty("isSelling", "isSelling", reader),
                description = description,
                order = order ?: throw Util.missingProperty("order", "order", reader),
                updatedAt = updatedAt
                    ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
                forBirthday = forBirthday,
            )
        }
        // forBirthday was absent: build via the synthetic default-arguments
        // constructor so its default value is applied.
        val localConstructor = constructorRef
            ?: GiftResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                GiftExtraJson::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // Arguments follow the constructor's parameter order. constructorMask is still -1 here, so
        // bit 9 is set and the constructor substitutes the default for the null forBirthday passed
        // in. The final null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            extraJson
                ?: throw Util.missingProperty("extraJson", "extraJson", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            isSelling
                ?: throw Util.missingProperty("isSelling", "isSelling", reader),
            description,
            order ?: throw Util.missingProperty("order", "order", reader),
            updatedAt
                ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
            forBirthday,
            constructorMask,
            null,
        )
    }

    /**
     * Always writes all ten names in a fixed order. A null description or forBirthday goes through
     * the nullable adapters, and whether that name appears in the output depends on the writer's
     * serializeNulls setting. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GiftResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("extraJson")
        giftExtraJsonAdapter.toJson(writer, value.extraJson)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("isSelling")
        booleanAdapter.toJson(writer, value.isSelling)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("updatedAt")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("forBirthday")
        nullableBooleanAdapter.toJson(writer, value.forBirthday)
        writer.endObject()
    }
}
