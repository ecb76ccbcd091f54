/*
 * Converts a page of fans between a JSON object and FetchFansListResponse. Each entry of "users"
 * is delegated to the list adapter, which reads and writes the items through the item adapter.
 * nextPageCursor is optional. fromJson records in mask0 whether the cursor key appeared, and that
 * choice selects a direct construction or a cached reflective one that applies the class default.
 * toJson writes both keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchFansListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchFansListResponse>() {
    /**
     * Index 0 is users and index 1 is nextPageCursor; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("users", "nextPageCursor"))

    private val listOfFetchFansListResponseItemAdapter: JsonAdapter<List<FetchFansListResponseItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                FetchFansListResponseItem::class.java), emptySet(), "users")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "nextPageCursor"
    )

    /**
     * The constructor found by reflection is cached here after first use, and volatile publishes
     * it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<FetchFansListResponse>? = null

    /**
     * 43 is 21 for the prefix, 21 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("FetchFansListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FetchFansListResponse {
        var users: List<FetchFansListResponseItem>? = null
        var nextPageCursor: String? = null
        // Only bit 1 (0x2, the second parameter) is ever cleared, and only when the cursor key is
        // read.
        var mask0: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    users = listOfFetchFansListResponseItemAdapter.fromJson(reader)
                    // An explicit null list is an error; an empty array is accepted and yields an
                    // empty list.
                    if (users == null) {
                        throw unexpectedNull(
                            "users", "users", reader
                        )
                    }
                }
                1 -> {
                    nextPageCursor = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for "nextPageCursor": null, so that null goes
                    // straight to the constructor.
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is -3: -1 with bit 1 cleared. It means the cursor key was present, so the
        // plain constructor is enough.
        return if (mask0 == 0xFFFFFFFD.toInt()) {
            FetchFansListResponse(
                users = if (users == null) throw missingProperty("users", "users",
                        reader) else users,
                nextPageCursor = nextPageCursor
            )
        } else {
            // Used when the cursor key is absent. Bit 1 stays set, so the constructor substitutes
            // nextPageCursor's declared default; users is still checked first.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FetchFansListResponse> =
                this.constructorRef ?:
                FetchFansListResponse::class.java.getDeclaredConstructor(List::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                users ?: throw missingProperty("users", "users", reader),
                nextPageCursor,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws; a null cursor is handed to the nullable string adapter, and the writer's
     * null handling decides the output.
     */
    override fun toJson(writer: JsonWriter, value_: FetchFansListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        listOfFetchFansListResponseItemAdapter.toJson(writer, value_.users)
        writer.name("nextPageCursor")
        nullableStringAdapter.toJson(writer, value_.nextPageCursor)
        writer.endObject()
    }
}
