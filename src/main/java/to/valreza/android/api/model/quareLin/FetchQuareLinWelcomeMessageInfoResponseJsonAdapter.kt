/*
 * Converts FetchQuareLinWelcomeMessageInfoResponse to and from JSON. The wire keys state and
 * example differ from the Kotlin property names, and each error reports both. fromJson fills two
 * nullable locals while walking the object, then requires both once it closes. toJson writes the
 * keys back in a fixed order, delegating the nested default values to their own adapter from
 * Moshi.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FetchQuareLinWelcomeMessageInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchQuareLinWelcomeMessageInfoResponse>() {

    /**
     * Position sets the selectName result: state gives 0 and example gives 1, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "state", "example"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isWelcomeMessageCreated"
    )

    private val quareLinWelcomeMessageInfoDefaultValuesResponseAdapter:
            JsonAdapter<QuareLinWelcomeMessageInfoDefaultValuesResponse> = moshi.adapter(
                QuareLinWelcomeMessageInfoDefaultValuesResponse::class.java,
        emptySet(),
        "defaultValues"
    )

    override fun fromJson(reader: JsonReader): FetchQuareLinWelcomeMessageInfoResponse {
        reader.beginObject()
        var isWelcomeMessageCreated: Boolean? = null
        var defaultValues: QuareLinWelcomeMessageInfoDefaultValuesResponse? = null

        while (reader.hasNext()) {
            // Keys can come in any order; a duplicate key replaces the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means a key outside the table; both the name and its whole value,
                    // even a nested object, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                // JSON null for state throws right away, naming property isWelcomeMessageCreated
                // and key state, so a null is told apart from a missing key.
                0 -> isWelcomeMessageCreated =
                    booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull(
                                "isWelcomeMessageCreated", "state", reader
                            )

                // The nested example object is parsed entirely by its own adapter, so its field
                // rules live there.
                1 ->
                    defaultValues =
                        quareLinWelcomeMessageInfoDefaultValuesResponseAdapter
                            .fromJson(reader) ?: throw
                                Util.unexpectedNull(
                                    "defaultValues",
                                    "example",
                                    reader
                                )
            }
        }
        reader.endObject()
        // A key never seen leaves its local null and construction throws missingProperty. For
        // example, a reply with state but no example fails on defaultValues.
        return FetchQuareLinWelcomeMessageInfoResponse(
            isWelcomeMessageCreated = isWelcomeMessageCreated
                ?: throw
                Util.missingProperty(
                    "isWelcomeMessageCreated", "state", reader
                ),
            defaultValues = defaultValues
                ?: throw
                Util.missingProperty("defaultValues", "example", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchQuareLinWelcomeMessageInfoResponse?) {
        // A null value is refused; wrap the adapter with nullSafe to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always contains both keys, state first, matching the names that fromJson reads.
        writer.beginObject()
        writer.name("state")
        booleanAdapter.toJson(writer, value_.isWelcomeMessageCreated)
        writer.name("example")
        quareLinWelcomeMessageInfoDefaultValuesResponseAdapter.toJson(writer, value_.defaultValues)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FetchQuareLinWelcomeMessageInfoResponse)"
    }
}
