/*
 * Maps a JSON object with the keys "post" and "subscribed" to and from SystemMessage.PostCreated,
 * delegating each value to an adapter from the given Moshi. While reading, fromJson clears a bit
 * in a mask when "subscribed" appears. If that key is missing, it builds the object through a
 * cached reflective constructor that takes the mask, so the class's own default applies. toJson
 * always writes both keys in the same order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import to.valreza.android.api.model.PostListResponsePostItem

@StabilityInferred(parameters = 0)
class SystemMessage_PostCreatedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemMessage.PostCreated>() {
    /**
     * The order of the keys sets the indices that selectName returns: 0 for "post", 1 for
     * "subscribed", and -1 for any other name, which is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("post",
            "subscribed")

    private val postListResponsePostItemAdapter: JsonAdapter<PostListResponsePostItem?> =
            moshi.adapter<PostListResponsePostItem>(PostListResponsePostItem::class.java, emptySet(),
            "post")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "subscribed")

    @Volatile
    private var constructorRef: Constructor<SystemMessage.PostCreated>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("SystemMessage.PostCreated").append(')') }

    override fun fromJson(reader: JsonReader): SystemMessage.PostCreated {
        var post: PostListResponsePostItem? = null
        var subscribed: Boolean? = null
        // Every bit starts set, and a cleared bit marks a defaulted parameter that the JSON
        // supplied. Only bit 1 (value 2), for "subscribed", is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> post = this.postListResponsePostItemAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("post", "post", reader)
                1 -> {
                    subscribed = this.nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so null reaches the
                    // constructor instead of the default. -1 and ~2 gives -3.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -3) {
            return SystemMessage.PostCreated(
                post = post ?: throw Util.missingProperty("post", "post", reader),
                subscribed = subscribed
            )
        }
        // This is reached only when "subscribed" was absent. The variant that takes the mask plus
        // a marker applies the default for each bit still set.
        val localConstructor: Constructor<SystemMessage.PostCreated> = this.constructorRef ?:
                SystemMessage.PostCreated::class.java.getDeclaredConstructor(
            PostListResponsePostItem::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The @Volatile field keeps the lookup for later calls. Two racing threads
                    // would simply look it up twice.
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            post ?: throw Util.missingProperty("post", "post", reader),
            subscribed,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SystemMessage.PostCreated?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post")
        this.postListResponsePostItemAdapter.toJson(writer, value_.post)
        writer.name("subscribed")
        this.nullableBooleanAdapter.toJson(writer, value_.subscribed)
        writer.endObject()
    }
}
