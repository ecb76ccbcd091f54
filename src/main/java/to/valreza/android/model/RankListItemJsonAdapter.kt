/*
 * Converts RankListItem to and from a JSON object with nine fixed keys. fromJson fills one local
 * per key through the options table, then builds the item with the plain constructor, or with the
 * reflective defaults constructor cached in constructorRef when rank was absent. Eight fields must
 * be present and non-null, and only rank may be missing or null. toJson writes all nine keys back
 * in the same order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class RankListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RankListItem>() {
    /**
     * Null until the first object without rank is read. Volatile, so a lookup made on one thread
     * is seen by the others; threads racing on the first call only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RankListItem>? = null

    /**
     * selectName returns a key's index in this list, or -1 when it is unmatched, so this order
     * must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "uid", "rank", "name", "username",
            "userType", "profileUrl", "hearts", "isSexualCeleb")

    /**
     * Shared by all six String fields; fromJson treats a null result from it as an error for every
     * one of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Boxed Int type, so a JSON null for rank is accepted as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "rank")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "hearts")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSexualCeleb")

    /**
     * Capacity 34 is exactly the built length: 21 characters for the prefix, 12 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RankListItem").append(')')
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VALUE")
    override fun fromJson(reader: JsonReader): RankListItem {
        var id: String? = null
        var uid: String? = null
        var rank: Int? = null
        var name: String? = null
        var username: String? = null
        var userType: String? = null
        var profileUrl: String? = null
        var hearts: Int? = null
        var isSexualCeleb: Boolean? = null
        // Bit mask for the defaults constructor. All bits start set, meaning use the default, and
        // reading rank clears bit 2 (0x4) because rank is the third parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, while the object is still
                // being read; an absent key fails only after the loop, with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid",
                        reader)
                2 -> {
                    rank = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // reaches the item instead of the default.
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                4 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
                5 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
                        "userType", reader)
                6 -> profileUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("profileUrl", "profileUrl", reader)
                7 -> hearts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hearts",
                        "hearts", reader)
                8 -> isSexualCeleb = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isSexualCeleb", "isSexualCeleb", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared, which means rank was read. An input with
        // "rank": 3 takes this branch; without rank, mask0 stays -1 and the else branch runs.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RankListItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
                rank = rank,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                username = username ?: throw Util.missingProperty("username", "username", reader),
                userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
                profileUrl = profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl",
                        reader),
                hearts = hearts ?: throw Util.missingProperty("hearts", "hearts", reader),
                isSexualCeleb = isSexualCeleb ?: throw
                        Util.missingProperty("isSexualCeleb", "isSexualCeleb", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    RankListItem::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, Int::class.javaObjectType, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored so later calls skip the lookup. The types above must list the
                        // nine fields in order, with rank boxed and hearts and isSexualCeleb
                        // primitive, then the int mask and the marker type.
                        constructorRef = it
                    }
            // Bit 2 is still set in mask0, so the constructor uses rank's declared default and
            // ignores the null passed for it; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                uid ?: throw Util.missingProperty("uid", "uid", reader),
                rank,
                name ?: throw Util.missingProperty("name", "name", reader),
                username ?: throw Util.missingProperty("username", "username", reader),
                userType ?: throw Util.missingProperty("userType", "userType", reader),
                profileUrl ?: throw Util.missingProperty("profileUrl", "profileUrl", reader),
                hearts ?: throw Util.missingProperty("hearts", "hearts", reader),
                isSexualCeleb ?: throw Util.missingProperty("isSexualCeleb", "isSexualCeleb",
                        reader),
                mask0,
                null
            )
        }
    }

    /**
     * Every key is written, rank included when it is null. A null item is rejected instead of
     * being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RankListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("rank")
        nullableIntAdapter.toJson(writer, value_.rank)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("userType")
        stringAdapter.toJson(writer, value_.userType)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value_.profileUrl)
        writer.name("hearts")
        intAdapter.toJson(writer, value_.hearts)
        writer.name("isSexualCeleb")
        booleanAdapter.toJson(writer, value_.isSexualCeleb)
        writer.endObject()
    }
}
