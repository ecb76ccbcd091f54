/*
 * Reads and writes one rank entry as a JSON object with four keys, each tied by its position in
 * options to a typed adapter from the shared Moshi instance. fromJson stores each value in a
 * nullable local as it is met, in any order. Afterwards it requires user, rank and uid, while
 * forMisaTo may stay null. toJson always writes all four keys in declaration order, reusing the
 * same adapters.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchMyAchievementResponseRankItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchMyAchievementResponseRankItem>() {
    /**
     * Each name's position here is the number matched in fromJson's when branches, so reordering
     * this list requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "rank", "uid", "forMisaTo")

    private val profileResponseAdapter: JsonAdapter<ProfileResponse> =
        moshi.adapter(ProfileResponse::class.java, emptySet(), "user")

    /**
     * The primitive int type is requested because rank is a non-null Int; the local in fromJson is
     * Int? only to record whether the key was seen.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rank")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uid")

    /**
     * A boxed Boolean lets the adapter return null, which matches the optional forMisaTo property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forMisaTo")

    /**
     * 21 + 34 + 1 = 56 characters for the finished string.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("FetchMyAchievementResponseRankItem").append(')') }

    override fun fromJson(reader: JsonReader): FetchMyAchievementResponseRankItem {
        var user: ProfileResponse? = null
        var rank: Int? = null
        var uid: String? = null
        var forMisaTo: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user = profileResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                }
                1 -> {
                    rank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                }
                2 -> {
                    uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                }
                3 -> {
                    // There is no null check, so a JSON null and a missing key both leave
                    // forMisaTo null and cannot be told apart afterwards.
                    forMisaTo = nullableBooleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required properties are checked in the order user, rank, uid, so when several are
        // missing the error names user first.
        return FetchMyAchievementResponseRankItem(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
            forMisaTo = forMisaTo
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchMyAchievementResponseRankItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        profileResponseAdapter.toJson(writer, value_.user)
        writer.name("rank")
        intAdapter.toJson(writer, value_.rank)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        // forMisaTo is passed to its adapter even when it is null, so how a null is emitted is
        // left to that adapter and the writer.
        writer.name("forMisaTo")
        nullableBooleanAdapter.toJson(writer, value_.forMisaTo)
        writer.endObject()
    }
}
