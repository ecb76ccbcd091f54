/*
 * Converts one fan entry between a JSON object and FetchFansListResponseItem, reading the fields
 * uid, displayName, username, profileUrl, hearts and deleted. fromJson walks the object key by
 * key, keeps each value in a local and tracks in mask0 whether hearts was present. Once the object
 * is closed it checks the required fields and builds the item. It calls the plain constructor when
 * hearts was seen, and otherwise a cached reflective constructor that takes the mask. toJson
 * writes the same six keys in a fixed order through the same per-type adapters.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchFansListResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchFansListResponseItem>() {
    /**
     * The position of each name here is the index selectName returns, so branches 0 to 5 in
     * fromJson must keep the same order as this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf(
        "uid",
        "displayName",
        "username",
        "profileUrl",
        "hearts",
        "deleted"
    ))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "uid"
    )

    /**
     * hearts is read as a boxed Int and is the only field with no null check after reading, so a
     * JSON null for it is accepted.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "hearts"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "deleted"
    )

    /**
     * Holds the reflective constructor after the first lookup; the field is volatile so other
     * threads see the stored value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FetchFansListResponseItem>? = null

    /**
     * The capacity of 47 is exactly 21 characters of prefix plus 25 of the class name plus 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("FetchFansListResponseItem").append(')')
    }

    override fun fromJson(reader: JsonReader): FetchFansListResponseItem {
        var uid: String? = null
        var displayName: String? = null
        var username: String? = null
        var profileUrl: String? = null
        var hearts: Int? = null
        var flag: Boolean? = null
        // Every bit starts set (0xFFFFFFFF); reading hearts clears bit 4, the fifth constructor
        // parameter, and that bit is the only one ever cleared.
        var mask0: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values, so extra
                    // fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uid = stringAdapter.fromJson(reader)
                    // An explicit null for a required string fails at once; a key that is simply
                    // absent fails later, through missingProperty. If a key appears twice, the
                    // later value overwrites the earlier one.
                    if (uid == null) {
                        throw unexpectedNull(
                            "uid", "uid", reader
                        )
                    }
                }
                1 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw unexpectedNull(
                            "displayName", "displayName",
                            reader
                        )
                    }
                }
                2 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) {
                        throw unexpectedNull(
                            "username", "username", reader
                        )
                    }
                }
                3 -> {
                    profileUrl = stringAdapter.fromJson(reader)
                    if (profileUrl == null) {
                        throw unexpectedNull(
                            "profileUrl", "profileUrl",
                            reader
                        )
                    }
                }
                4 -> {
                    hearts = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit "hearts":
                    // null passes null to the item instead of leaving the choice to a default.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    flag = booleanAdapter.fromJson(reader)
                    if (flag == null) {
                        throw unexpectedNull(
                            "deleted", "deleted", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFEF is -17, the mask after the only clearable bit has been cleared. For example,
        // a payload with hearts gives -1 and ~0x10, which is -17, and takes this direct path.
        return if (mask0 == 0xFFFFFFEF.toInt()) {
            FetchFansListResponseItem(
                uid = if (uid == null) throw missingProperty("uid", "uid", reader) else uid,
                displayName = if (displayName == null) throw missingProperty("displayName",
                        "displayName", reader) else displayName,
                username = if (username == null) throw missingProperty("username", "username",
                        reader) else username,
                profileUrl = if (profileUrl == null) throw missingProperty("profileUrl",
                        "profileUrl", reader) else profileUrl,
                hearts = hearts,
                deleted = if (flag == null) throw missingProperty("deleted", "deleted", reader)
                        else flag
            )
        } else {
            // Reached only when hearts was absent. Bit 4 of the mask is still set, so by Kotlin's
            // default-argument rules the constructor fills hearts with the item's declared
            // default; the trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FetchFansListResponseItem> =
                this.constructorRef ?:
                FetchFansListResponseItem::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                uid ?: throw missingProperty("uid", "uid", reader),
                displayName ?: throw missingProperty("displayName", "displayName", reader),
                username ?: throw missingProperty("username", "username", reader),
                profileUrl ?: throw missingProperty("profileUrl", "profileUrl", reader),
                hearts,
                flag ?: throw missingProperty("deleted", "deleted", reader),
                mask0,
                null
            )
        }
    }

    /**
     * A null item is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FetchFansListResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("profileUrl")
        stringAdapter.toJson(writer, value_.profileUrl)
        // hearts is written even when it is null; whether a null value appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("hearts")
        nullableIntAdapter.toJson(writer, value_.hearts)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.endObject()
    }
}
