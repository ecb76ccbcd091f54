/*
 * Converts AlarmPurchasePayPostData to and from JSON with the keys post and thumbnailUrl, both
 * optional and nullable. fromJson accepts any subset of the two keys, clearing one bit of mask0
 * per key seen, and never fails on a missing field. Only when both keys appear does it call the
 * constructor directly. Any absent key sends it to the cached reflective defaults constructor,
 * which fills the absent properties with null.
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
class AlarmPurchasePayPostDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlarmPurchasePayPostData>() {
    /**
     * selectName returns 0 for post, 1 for thumbnailUrl and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("post", "thumbnailUrl")

    private val nullablePostListResponsePostItemAdapter: JsonAdapter<to.valreza.android.api.model.PostListResponsePostItem?>
        = moshi.adapter(to.valreza.android.api.model.PostListResponsePostItem::class.java, emptySet(), "post")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "thumbnailUrl")

    @Volatile
    private var constructorRef: Constructor<AlarmPurchasePayPostData>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AlarmPurchasePayPostData").append(')')
    }

    override fun fromJson(reader: JsonReader): AlarmPurchasePayPostData {
        var post: to.valreza.android.api.model.PostListResponsePostItem? = null
        var thumbnailUrl: String? = null
        // Bit 0 tracks post and bit 1 tracks thumbnailUrl; a repeated key overwrites the earlier
        // value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    post = nullablePostListResponsePostItemAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001.inv())
                }
                1 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002.inv())
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared. For example, {"post":null} leaves bit 1 set,
        // giving 0xFFFFFFFD and the reflective branch.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return AlarmPurchasePayPostData(
                post = post,
                thumbnailUrl = thumbnailUrl
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef: Constructor<AlarmPurchasePayPostData> = this.constructorRef ?:
            AlarmPurchasePayPostData::class.java.getDeclaredConstructor(to.valreza.android.api.model.PostListResponsePostItem::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }

            // An empty object reaches here with mask0 still -1, so both properties take their null
            // defaults.
            return localConstructorRef.newInstance(post, thumbnailUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: AlarmPurchasePayPostData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post")
        nullablePostListResponsePostItemAdapter.toJson(writer, value.post)
        // A null value is handed to the nullable adapter, so whether the key appears depends on
        // the writer's serializeNulls setting.
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.endObject()
    }
}
