/*
 * Converts NewSubscriptionDataPreviousMembership to and from a JSON object with the keys "title"
 * and "price". fromJson collects both values in any order and rejects explicit nulls. After the
 * object ends, it requires both keys before calling the constructor. Unlike the outer adapter
 * there are no defaults here, so no mask or reflection is needed; toJson refuses a null value and
 * writes both keys.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.jetbrains.annotations.NotNull
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class NewSubscriptionDataPreviousMembershipJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NewSubscriptionDataPreviousMembership>() {
    /**
     * Branch 0 of fromJson is title and branch 1 is price, following this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "price",
        )

    @NotNull
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "previousMembershipTitle",
        )

    @NotNull
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "previousMembershipPrice",
        )

    @NotNull
    override fun toString(): String {
        // The capacity is exact: 21 characters for the prefix, 37 for the class name and 1 for the
        // closing parenthesis.
        val length = 59
        val sb = StringBuilder(length)
        sb.append("GeneratedJsonAdapter(")
        sb.append("NewSubscriptionDataPreviousMembership")
        sb.append(')')
        return sb.toString()
    }

    @NotNull
    override fun fromJson(
        @NotNull reader: JsonReader,
    ): NewSubscriptionDataPreviousMembership {
        reader.beginObject()
        var previousMembershipTitle: String? = null
        var previousMembershipPrice: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    previousMembershipTitle = stringAdapter.fromJson(reader)
                    if (previousMembershipTitle == null) {
                        // Errors name both the Kotlin property and the JSON key, since they differ
                        // here.
                        throw Util.unexpectedNull("previousMembershipTitle", "title", reader)
                    }
                }
                1 -> {
                    previousMembershipPrice = doubleAdapter.fromJson(reader)
                    if (previousMembershipPrice == null) {
                        throw Util.unexpectedNull("previousMembershipPrice", "price", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Both fields lack defaults, so an absent key fails here rather than producing a partial
        // object; a repeated key keeps its last value.
        if (previousMembershipTitle == null) {
            throw Util.missingProperty("previousMembershipTitle", "title", reader)
        }
        if (previousMembershipPrice == null) {
            throw Util.missingProperty("previousMembershipPrice", "price", reader)
        }
        return NewSubscriptionDataPreviousMembership(
            previousMembershipTitle = previousMembershipTitle,
            previousMembershipPrice = previousMembershipPrice,
        )
    }

    override fun toJson(
        @NotNull writer: JsonWriter,
        value: NewSubscriptionDataPreviousMembership?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written under their JSON names, the reverse of the mapping used when reading
        // through options.
        writer.name("title")
        stringAdapter.toJson(writer, value.previousMembershipTitle)
        writer.name("price")
        doubleAdapter.toJson(writer, value.previousMembershipPrice)
        writer.endObject()
    }
}
