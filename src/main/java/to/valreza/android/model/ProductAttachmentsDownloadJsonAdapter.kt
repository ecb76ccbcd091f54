/*
 * Converts ProductAttachmentsDownload to and from JSON, mapping fileName and fileSize to the
 * lowercase properties. fromJson requires fileName, path and type to be present and non-null. It
 * throws unexpectedNull for an explicit null and missingProperty for an absent key, and only the
 * optional fileSize is tracked in the bitmask. The result comes from the primary constructor when
 * fileSize was present, and otherwise from a cached reflected defaults constructor. toJson writes
 * all four keys.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProductAttachmentsDownloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductAttachmentsDownload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fileName", "path", "type",
        "fileSize")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "filename")

    private val productAttachmentsTypeAdapter: JsonAdapter<ProductAttachmentsType> =
        moshi.adapter(ProductAttachmentsType::class.java, emptySet(), "type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "filesize")

    @Volatile
    private var constructorRef: Constructor<ProductAttachmentsDownload>? = null

    override fun toString(): String {
        // 48 is the exact length of the result: 21 prefix characters, 26 for the type name and 1
        // parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("ProductAttachmentsDownload").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProductAttachmentsDownload {
        var filename: String? = null
        var path: String? = null
        var type: ProductAttachmentsType? = null
        var filesize: Int? = null
        // Only bit 3 is used, and it is cleared when fileSize is read; required fields are checked
        // by null tests instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra fields do not fail the
                    // parse.
                    reader.skipValue()
                }
                0 -> {
                    filename = stringAdapter.fromJson(reader)
                    if (filename == null) {
                        // A key present with a null value fails here, inside the loop, so no later
                        // fields are read.
                        throw Util.unexpectedNull("filename", "fileName", reader)
                    }
                }
                1 -> {
                    path = stringAdapter.fromJson(reader)
                    if (path == null) {
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                }
                2 -> {
                    type = productAttachmentsTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> {
                    filesize = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -9 is -1 with bit 3 cleared, meaning fileSize was present; only the required-field
        // checks then remain.
        if (mask0 == -9) {
            if (filename == null) {
                throw Util.missingProperty("filename", "fileName", reader)
            } else if (path == null) {
                throw Util.missingProperty("path", "path", reader)
            } else if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            return ProductAttachmentsDownload(
                filename = filename,
                path = path,
                type = type,
                filesize = filesize
            )
        } else {
            // This branch is reached when fileSize was absent and mask0 is still -1. The set bit
            // tells Kotlin's defaults constructor to give filesize its default of null, and the
            // trailing null fills the marker slot.
            val localConstructor = constructorRef ?:
            ProductAttachmentsDownload::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, ProductAttachmentsType::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            return localConstructor.newInstance(
                filename ?: throw Util.missingProperty("filename", "fileName", reader),
                path ?: throw Util.missingProperty("path", "path", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                filesize,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductAttachmentsDownload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileName")
        stringAdapter.toJson(writer, value_.filename)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("type")
        productAttachmentsTypeAdapter.toJson(writer, value_.type)
        writer.name("fileSize")
        // A null filesize goes through the nullable adapter, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.filesize)
        writer.endObject()
    }
}
