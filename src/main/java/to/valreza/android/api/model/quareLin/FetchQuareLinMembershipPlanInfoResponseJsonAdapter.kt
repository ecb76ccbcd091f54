/*
 * Converts FetchQuareLinMembershipPlanInfoResponse to and from JSON with Moshi, mapping the
 * JSON keys state, rewards, postNumberOptions and initialSelectedPostNumberOptionId onto
 * isMembershipPlanCreated, rewardOptions, postOptions and initialSelectedPostOptionId. One
 * delegate adapter per property type is looked up from the Moshi instance at construction and
 * reused on every call. fromJson reads the keys in any order into nullable locals and builds the
 * response only after the whole object is read. toJson writes the same four keys in a fixed order,
 * so its output reads back through fromJson.
 */
package to.valreza.android.api.model.quareLin

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchQuareLinMembershipPlanInfoResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<FetchQuareLinMembershipPlanInfoResponse>() {
  /**
   * selectName returns an index into this list, and the branches 0 to 3 in fromJson depend on this
   * order, so reordering these names would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "rewards",
      "postNumberOptions", "initialSelectedPostNumberOptionId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMembershipPlanCreated")

  /**
   * Types.newParameterizedType builds the full List type so Moshi picks an adapter that decodes
   * each element as a reward option rather than a raw list.
   */
  private val listOfQuareLinMembershipPlanRewardOptionResponseAdapter:
      JsonAdapter<List<QuareLinMembershipPlanRewardOptionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      QuareLinMembershipPlanRewardOptionResponse::class.java), emptySet(), "rewardOptions")

  private val listOfQuareLinMembershipPlanPostOptionResponseAdapter:
      JsonAdapter<List<QuareLinMembershipPlanPostOptionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      QuareLinMembershipPlanPostOptionResponse::class.java), emptySet(), "postOptions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "initialSelectedPostOptionId")

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("FetchQuareLinMembershipPlanInfoResponse")
      append(')')
    }

  override fun fromJson(reader: JsonReader): FetchQuareLinMembershipPlanInfoResponse {
    // Each local stays null until its key is read, so after the loop null means the key was
    // absent; a present key with a JSON null value fails inside the loop instead.
    var isMembershipPlanCreated: Boolean? = null
    var rewardOptions: List<QuareLinMembershipPlanRewardOptionResponse>? =
        null
    var postOptions: List<QuareLinMembershipPlanPostOptionResponse>? = null
    var initialSelectedPostOptionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key runs its branch again and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // For example, {"state": null} throws the exception from Util.unexpectedNull right here
        // rather than when the response is built.
        0 -> isMembershipPlanCreated = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isMembershipPlanCreated", "state", reader)
        1 -> rewardOptions =
            listOfQuareLinMembershipPlanRewardOptionResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rewardOptions", "rewards", reader)
        2 -> postOptions =
            listOfQuareLinMembershipPlanPostOptionResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("postOptions", "postNumberOptions", reader)
        3 -> initialSelectedPostOptionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("initialSelectedPostOptionId",
                "initialSelectedPostNumberOptionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discarding both the name and its whole value, including nested arrays or objects,
          // keeps unknown server fields from breaking the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four properties are required: {"state":true,"rewards":[],"postNumberOptions":[]} throws
    // from Util.missingProperty for initialSelectedPostOptionId, while empty lists are accepted.
    return FetchQuareLinMembershipPlanInfoResponse(
        isMembershipPlanCreated = isMembershipPlanCreated ?: throw Util.missingProperty(
            "isMembershipPlanCreated", "state", reader),
        rewardOptions = rewardOptions ?: throw Util.missingProperty("rewardOptions", "rewards",
        reader),
        postOptions = postOptions ?: throw Util.missingProperty("postOptions",
            "postNumberOptions", reader),
        initialSelectedPostOptionId = initialSelectedPostOptionId ?:
            throw Util.missingProperty("initialSelectedPostOptionId",
            "initialSelectedPostNumberOptionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchQuareLinMembershipPlanInfoResponse?) {
    // This adapter cannot write a JSON null itself, so a null value stops before anything is
    // written to the writer.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These key names must match the options list so written JSON parses back into the same
    // properties.
    writer.name("state")
    booleanAdapter.toJson(writer, value_.isMembershipPlanCreated)
    writer.name("rewards")
    listOfQuareLinMembershipPlanRewardOptionResponseAdapter.toJson(writer,
        value_.rewardOptions)
    writer.name("postNumberOptions")
    listOfQuareLinMembershipPlanPostOptionResponseAdapter.toJson(writer, value_.postOptions)
    writer.name("initialSelectedPostNumberOptionId")
    stringAdapter.toJson(writer, value_.initialSelectedPostOptionId)
    writer.endObject()
  }
}
