/*
 * Converts PostDetailItemForEditor to and from a JSON object with the keys post, hideContent and
 * hideReplies, using Moshi. Reading collects each key into a local and tracks in a bit mask which
 * of the two defaulted parameters were seen. It then calls the plain constructor when both
 * appeared, or the cached synthetic defaults constructor otherwise. Writing emits all three keys
 * in a fixed order through the same child adapters.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostDetailItemForEditorJsonAdapter(moshi: Moshi) : JsonAdapter<PostDetailItemForEditor>() {

    /**
     * Positions in this list are the branch numbers in fromJson, so reordering the names changes
     * which branch handles which key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("post", "hideContent", "hideReplies")

    private val postAdapter: JsonAdapter<Post> = moshi.adapter(Post::class.java, emptySet(), "post")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideContent")

    /**
     * Looked up on first use of the defaults path and cached; two threads may both look it up, and
     * either stored result serves.
     */
    @Volatile
    private var constructorRef: Constructor<PostDetailItemForEditor>? = null

    /**
     * The capacity of 45 is exactly the length of the built text: 21 characters of prefix, 23 of
     * class name and the closing bracket.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PostDetailItemForEditor").append(')')
    }

    override fun fromJson(reader: JsonReader): PostDetailItemForEditor {
        var post: Post? = null
        var hideContent: Boolean? = null
        var hideReplies: Boolean? = null

        reader.beginObject()
        // Every bit starts set. Reading hideContent clears bit 1 and reading hideReplies clears
        // bit 2, so a bit still set later tells the defaults constructor to use that parameter's
        // default. Bit 0, for post, is never touched.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for post fails here, while a post key that never appears
                    // fails only after the object ends, as a missing property.
                    post = postAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "post",
                        "post",
                        reader
                    )
                }
                1 -> {
                    hideContent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    hideReplies = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
            }
        }
        reader.endObject()
        // Equal to ~0x6 only when both bits were cleared. Example: JSON holding post and
        // hideContent leaves mask0 = ~0x2, bit 2 stays set, and the reflective path gives
        // hideReplies its declared default.
        if (mask0 == 0x0000006.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PostDetailItemForEditor(
                post = post ?: throw Util.missingProperty("post", "post", reader),
                hideContent = hideContent,
                hideReplies = hideReplies
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PostDetailItemForEditor>? = this.constructorRef
                ?: PostDetailItemForEditor::class.java.getDeclaredConstructor(
                    Post::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null marker,
            // matching the type list looked up above.
            return localConstructor!!.newInstance(
                post ?: throw Util.missingProperty("post", "post", reader),
                hideContent,
                hideReplies,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostDetailItemForEditor?) {
        if (value_ == null) {
            // A null value is rejected instead of being written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post")
        postAdapter.toJson(writer, value_.post)
        writer.name("hideContent")
        nullableBooleanAdapter.toJson(writer, value_.hideContent)
        writer.name("hideReplies")
        nullableBooleanAdapter.toJson(writer, value_.hideReplies)
        writer.endObject()
    }
}
