/*
 * Reads and writes QuareLinStateResponse as a JSON object with four boolean keys. fromJson
 * stores each key in a nullable local as it appears, in any order, and skips unknown names. Only
 * after endObject does it check that all four were seen, then it calls the constructor. toJson
 * always writes the keys in the fixed order profile, welcomeMessage, membershipPlan, post, all
 * through one shared primitive boolean adapter.
 */
package to.valreza.android.api.model.quareLin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class QuareLinStateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuareLinStateResponse>() {

    /**
     * The order of these strings sets the selectName indices: "profile" is 0, "welcomeMessage" 1,
     * "membershipPlan" 2 and "post" 3. Reordering them requires renumbering the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "profile", "welcomeMessage", "membershipPlan", "post"
    )

    /**
     * The same primitive boolean adapter is reused for all four fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isProfileEditFinished")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("QuareLinStateResponse")
            .append(')')
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): QuareLinStateResponse {
        // The locals start as null so that a key that never appeared can be told apart from one
        // sent as false.
        var isProfileEditFinished: Boolean? = null
        var isWelcomeMessageCreated: Boolean? = null
        var isMembershipPlanCreated: Boolean? = null
        var isPostCreated: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a key that is present fails at once with unexpectedNull,
                    // which names both the property and the JSON key.
                    isProfileEditFinished = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isProfileEditFinished",
                        "profile",
                        reader
                    )
                }
                1 -> {
                    isWelcomeMessageCreated = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isWelcomeMessageCreated",
                        "welcomeMessage",
                        reader
                    )
                }
                2 -> {
                    isMembershipPlanCreated = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isMembershipPlanCreated",
                        "membershipPlan",
                        reader
                    )
                }
                3 -> {
                    isPostCreated = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isPostCreated",
                        "post",
                        reader
                    )
                }
                -1 -> { // Unknown name, skip it.
                    // skipName has to come first because selectName left the unmatched name
                    // unread; for example, {"extra":[1,2]} drops both the name and the whole
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Any key that was never seen throws missingProperty here, after the object has been fully
        // read. For example, {"profile":true,"post":false} fails on isWelcomeMessageCreated, the
        // first null checked in argument order.
        return QuareLinStateResponse(
            isProfileEditFinished =
                isProfileEditFinished ?: throw missingProperty(
                    "isProfileEditFinished",
                    "profile",
                    reader
                ),
            isWelcomeMessageCreated =
                isWelcomeMessageCreated ?: throw missingProperty(
                    "isWelcomeMessageCreated",
                    "welcomeMessage",
                    reader
                ),
            isMembershipPlanCreated =
                isMembershipPlanCreated ?: throw missingProperty(
                    "isMembershipPlanCreated",
                    "membershipPlan",
                    reader
                ),
            isPostCreated = isPostCreated ?: throw missingProperty("isPostCreated", "post", reader)
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value_: QuareLinStateResponse?) {
        // Callers that need nulls must wrap this adapter with nullSafe; the adapter itself never
        // writes JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("profile")
        booleanAdapter.toJson(writer, value_.isProfileEditFinished)
        writer.name("welcomeMessage")
        booleanAdapter.toJson(writer, value_.isWelcomeMessageCreated)
        writer.name("membershipPlan")
        booleanAdapter.toJson(writer, value_.isMembershipPlanCreated)
        writer.name("post")
        booleanAdapter.toJson(writer, value_.isPostCreated)
        writer.endObject()
    }
}
