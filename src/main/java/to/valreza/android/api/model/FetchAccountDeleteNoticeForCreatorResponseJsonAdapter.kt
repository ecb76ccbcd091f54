/*
 * Converts the creator account-deletion notice between JSON and
 * FetchAccountDeleteNoticeForCreatorResponse using Moshi. fromJson walks the object once, matching
 * each key against options by index and passing the value to a shared Double or Int adapter.
 * toJson writes the same four keys back in a fixed order. The JSON keys withdrawableAmount and
 * pendingWithdrawAmount map to properties with different names, so every error raised carries both
 * spellings.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchAccountDeleteNoticeForCreatorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchAccountDeleteNoticeForCreatorResponse>() {
    /**
     * The order of these strings sets the indexes 0 to 3 that selectName returns in fromJson;
     * reordering them without changing the when branches would store values in the wrong
     * properties.
     */
    private val options =
        JsonReader.Options.of("withdrawableAmount", "pendingWithdrawAmount", "followerCount", "subscriberCount")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "withdrawableBalanceInUsd")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "followerCount")

    override fun fromJson(reader: JsonReader): FetchAccountDeleteNoticeForCreatorResponse {
        // Each local starts null, so a null after the loop means the key never appeared; if a key
        // is repeated in the input, the later value overwrites the earlier one.
        var withdrawableBalanceInUsd: Double? = null
        var pendingWithdrawAmountInUsd: Double? = null
        var followerCount: Int? = null
        var subscriberCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null is rejected here with the exception
                // from Util.unexpectedNull rather than kept as null.
                0 ->
                    withdrawableBalanceInUsd =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "withdrawableBalanceInUsd",
                                "withdrawableAmount",
                                reader
                            )

                1 ->
                    pendingWithdrawAmountInUsd =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "pendingWithdrawAmountInUsd",
                                "pendingWithdrawAmount",
                                reader
                            )

                2 ->
                    followerCount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("followerCount", "followerCount", reader)

                3 ->
                    subscriberCount =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("subscriberCount", "subscriberCount", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the unmatched key, then skipValue discards its whole
                    // value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor argument order, so for an empty object {} the
        // exception from Util.missingProperty names withdrawableBalanceInUsd first.
        return FetchAccountDeleteNoticeForCreatorResponse(
            withdrawableBalanceInUsd =
            withdrawableBalanceInUsd
                ?: throw Util.missingProperty(
                    "withdrawableBalanceInUsd",
                    "withdrawableAmount",
                    reader
                ),
            pendingWithdrawAmountInUsd =
            pendingWithdrawAmountInUsd
                ?: throw Util.missingProperty(
                    "pendingWithdrawAmountInUsd",
                    "pendingWithdrawAmount",
                    reader
                ),
            followerCount = followerCount ?: throw Util.missingProperty("followerCount", "followerCount", reader),
            subscriberCount =
            subscriberCount
                ?: throw Util.missingProperty(
                    "subscriberCount",
                    "subscriberCount",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FetchAccountDeleteNoticeForCreatorResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same spelling that options reads, so output from toJson parses
        // back into an equal object.
        writer.beginObject()
        writer.name("withdrawableAmount")
        doubleAdapter.toJson(writer, value_.withdrawableBalanceInUsd)
        writer.name("pendingWithdrawAmount")
        doubleAdapter.toJson(writer, value_.pendingWithdrawAmountInUsd)
        writer.name("followerCount")
        intAdapter.toJson(writer, value_.followerCount)
        writer.name("subscriberCount")
        intAdapter.toJson(writer, value_.subscriberCount)
        writer.endObject()
    }

    /**
     * The capacity 64 is the exact length of the result: 21 characters for GeneratedJsonAdapter(,
     * 42 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(")
            .append("FetchAccountDeleteNoticeForCreatorResponse")
            .append(')')
    }
}
