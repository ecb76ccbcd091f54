/*
 * Converts ProfileImageOp to and from a JSON object holding create, move and delete lists, each
 * handled by a list adapter obtained from Moshi for its element type. fromJson reads the keys in
 * any order, skips unknown ones and rejects an explicit null list. It clears one mask bit for each
 * list present. When all three lists were read, it calls the constructor directly. Otherwise it
 * passes the mask to the cached defaults constructor, so absent lists take their empty defaults.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ProfileImageOpJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileImageOp>() {
    /**
     * Indexes 0, 1 and 2 from selectName map to create, move and delete, matching the mask bits 0,
     * 1 and 2 cleared in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "create",
            "move",
            "delete",
        )

    /**
     * Requested by parameterized List type, so each entry is decoded by whatever adapter Moshi
     * resolves for the element class.
     */
    private val listOfProfileImageCreateOpAdapter: JsonAdapter<List<ProfileImageCreateOp>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfileImageCreateOp::class.java),
        emptySet(), "create")

    private val listOfProfileImageMoveOpAdapter: JsonAdapter<List<ProfileImageMoveOp>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfileImageMoveOp::class.java),
        emptySet(), "move")

    private val listOfProfileImageDeleteOpAdapter: JsonAdapter<List<ProfileImageDeleteOp>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfileImageDeleteOp::class.java),
        emptySet(), "delete")

    /**
     * Looked up on the first read that lacks a list, then reused; concurrent first reads may each
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileImageOp>? = null

    /**
     * Capacity 36 covers the 21-character prefix, the 14-character name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("ProfileImageOp").append(')') }

    override fun fromJson(reader: JsonReader): ProfileImageOp {
        var create: List<ProfileImageCreateOp>? = null
        var move: List<ProfileImageMoveOp>? = null
        var delete: List<ProfileImageDeleteOp>? = null
        // Starts with every bit set; any of the low three bits still set after the loop marks a
        // list that was not read and must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails at once; only an absent key falls back to the empty
                    // default.
                    create = listOfProfileImageCreateOpAdapter.fromJson(reader) ?:
                            throw unexpectedNull("create", "create", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    move = listOfProfileImageMoveOpAdapter.fromJson(reader) ?: throw unexpectedNull("move",
                            "move", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    delete = listOfProfileImageDeleteOpAdapter.fromJson(reader) ?: throw unexpectedNull("delete",
                            "delete", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -8, with bits 0 to 2 cleared, which proves each variable was assigned a
        // non-null list, so the casts below cannot fail. Example: JSON holding only move leaves
        // mask0 at 0xfffffffd (-3), so the reflective branch runs and create and delete become
        // empty lists.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ProfileImageOp(
                create = create as List<ProfileImageCreateOp>,
                move = move as List<ProfileImageMoveOp>,
                delete = delete as List<ProfileImageDeleteOp>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes default-constructor
            // marker)
            val localConstructor: Constructor<ProfileImageOp> = this.constructorRef ?:
                    ProfileImageOp::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@ProfileImageOpJsonAdapter.constructorRef = this }
            // Absent lists are passed as null; the mask tells the constructor to replace them with
            // defaults, and the trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                create,
                move,
                delete,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProfileImageOp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every list is written in full through its element adapter, and an empty list is written
        // as [].
        writer.beginObject()
        writer.name("create")
        listOfProfileImageCreateOpAdapter.toJson(writer, value_.create)
        writer.name("move")
        listOfProfileImageMoveOpAdapter.toJson(writer, value_.move)
        writer.name("delete")
        listOfProfileImageDeleteOpAdapter.toJson(writer, value_.delete)
        writer.endObject()
    }
}
