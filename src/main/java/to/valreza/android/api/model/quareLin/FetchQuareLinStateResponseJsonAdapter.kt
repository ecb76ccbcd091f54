/*
 * Converts FetchQuareLinStateResponse to and from JSON. Field names are matched through a
 * prebuilt options table, and each value is handed to an adapter taken from the Moshi instance
 * when the adapter is built. fromJson gathers both fields into nullable locals while walking the
 * object and checks them only after the object closes. toJson writes the two keys in a fixed
 * order.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FetchQuareLinStateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchQuareLinStateResponse>() {

    /**
     * The order here sets the indexes selectName returns: 0 for allFinished and 1 for state, which
     * the when branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allFinished", "state"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "isAllFinished"
    )

    private val quareLinStateResponseAdapter: JsonAdapter<QuareLinStateResponse> =
        moshi.adapter(
            QuareLinStateResponse::class.java, emptySet(), "state"
        )

    override fun fromJson(reader: JsonReader): FetchQuareLinStateResponse {
        reader.beginObject()
        var isAllFinished: Boolean? = null
        var state: QuareLinStateResponse? = null

        while (reader.hasNext()) {
            // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key yields -1 and is skipped together with its value, so extra
                    // fields in the reply are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null fails at once here, unlike an absent key, which is only
                // caught after the loop.
                0 -> isAllFinished = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "isAllFinished", "allFinished", reader
                        )

                1 -> state =
                    quareLinStateResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "state", "state", reader
                            )
            }
        }
        reader.endObject()
        // An absent key leaves its local null, so construction throws. For example, an object
        // holding only state fails on allFinished.
        return FetchQuareLinStateResponse(
            isAllFinished = isAllFinished
                ?: throw
                Util.missingProperty(
                    "isAllFinished", "allFinished", reader
                ),
            state = state
                ?: throw
                Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchQuareLinStateResponse?) {
        // A null value is rejected; to write null, callers must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allFinished")
        booleanAdapter.toJson(writer, value_.isAllFinished)
        writer.name("state")
        quareLinStateResponseAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FetchQuareLinStateResponse)"
    }
}
