/*
 * Reads and writes AccountDeleteNoticeForFanMembershipPlanResponse as a JSON object with the keys
 * celebrityName and membershipTitle. Both fields are required strings, so there is no default
 * handling and the primary constructor is always used.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
@StabilityInferred(parameters = 0)
class AccountDeleteNoticeForFanMembershipPlanResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountDeleteNoticeForFanMembershipPlanResponse>() {

    /**
     * Indexes 0 and 1 here line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "celebrityName",
        "membershipTitle"
    )

    /**
     * One String adapter is shared by both fields; the name passed in is only a label used when
     * Moshi looks up the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ownerName"
    )

    override fun toString() = buildString(69) {
        append("GeneratedJsonAdapter(").append("AccountDeleteNoticeForFanMembershipPlanResponse").append(')')
    }

    /**
     * A JSON null throws unexpectedNull while the key is being read, whereas a key that never
     * appears throws missingProperty after the object ends. A repeated key simply overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): AccountDeleteNoticeForFanMembershipPlanResponse {
        var ownerName: String? = null
        var membershipPlanTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    ownerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ownerName",
                        "celebrityName",
                        reader
                    )
                }

                1 -> {
                    membershipPlanTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "membershipPlanTitle",
                        "membershipTitle",
                        reader
                    )
                }
            }
        }
        reader.endObject()

        return AccountDeleteNoticeForFanMembershipPlanResponse(
            ownerName = ownerName ?: throw Util.missingProperty("ownerName", "celebrityName", reader),
            membershipPlanTitle = membershipPlanTitle ?: throw Util.missingProperty(
                "membershipPlanTitle",
                "membershipTitle",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountDeleteNoticeForFanMembershipPlanResponse?) {
        // Null input is rejected; wrap the adapter in nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("celebrityName")
        stringAdapter.toJson(writer, value_.ownerName)
        writer.name("membershipTitle")
        stringAdapter.toJson(writer, value_.membershipPlanTitle)
        writer.endObject()
    }
}
