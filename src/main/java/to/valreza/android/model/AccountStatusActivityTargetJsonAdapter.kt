/*
 * Converts AccountStatusActivityTarget to and from a JSON object with a single "block" key. The
 * nested value is handed to the adapter Moshi supplies for AccountBlockStateDetailed.Blocked.
 * Reading keeps the field in a local, skips unknown keys, and builds the object only after
 * endObject.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.data.model.account.AccountBlockStateDetailed

class AccountStatusActivityTargetJsonAdapter(moshi: Moshi) : JsonAdapter<AccountStatusActivityTarget>() {

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("AccountStatusActivityTarget")
        append(')')
    }

    /**
     * Index 0 of these options is the "block" key; selectName returns -1 for any other name.
     */
    private val options = JsonReader.Options.of("block")

    /**
     * Looked up once from the Moshi instance given to the constructor, so reading and writing
     * reuse the same adapter.
     */
    private val blockedAdapter: JsonAdapter<AccountBlockStateDetailed.Blocked> = moshi.adapter(AccountBlockStateDetailed.Blocked::class.java, emptySet<Annotation>(), "block")

    override fun fromJson(reader: JsonReader): AccountStatusActivityTarget {
        var block: AccountBlockStateDetailed.Blocked? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A block that is present but null fails here at once; an absent block is rejected
                // later by missingProperty, so neither case yields an object.
                0 -> block = blockedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("block", "block", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountStatusActivityTarget(
            block = block ?: throw Util.missingProperty("block", "block", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountStatusActivityTarget?) {
        @Suppress("NAME_SHADOWING") val value_ = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("block")
        blockedAdapter.toJson(writer, value_.block)
        writer.endObject()
    }
}
