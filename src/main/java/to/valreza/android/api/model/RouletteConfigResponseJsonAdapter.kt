/*
 * Converts RouletteConfigResponse to and from JSON with Moshi. fromJson reads each field into a
 * local nullable and keeps a bitmask of which optional fields appeared. It then builds the object
 * through the primary constructor, or, when any optional field was absent, through Kotlin's
 * default-argument constructor, which it looks up by reflection and caches. toJson writes every
 * property back under its JSON name. Three JSON names differ from their Kotlin properties:
 * rouletteRewards, shouldHideRewardsRatio and shouldHidePlayAgainButton. Delegate adapters are
 * built once from the Moshi passed in and reused on every call.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant
import to.valreza.android.api.model.attachment.AttachmentResponse

@StabilityInferred(parameters = 0)
class RouletteConfigResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RouletteConfigResponse>() {

  /**
   * Order matters: selectName returns the index of the matched name in this list, and the branches
   * in fromJson are keyed by those indices, so any insertion or reordering must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uid", "title",
      "descriptionTitle", "descriptionContent", "banner", "price", "rouletteRewards", "createdOn",
      "modifiedOn", "totalEarns", "participatedNumber", "shouldHideRewardsRatio",
      "shouldHidePlayAgainButton", "linkForShare", "soldout", "hideWinHistories", "backgroundImage")

  /**
   * Shared by every required string field; the trailing name only labels error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "descriptionTitle")

  private val nullableRouletteBannerResponseAdapter:
      JsonAdapter<RouletteBannerResponse?> = moshi.adapter(RouletteBannerResponse::class.java,
      emptySet(), "banner")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "price")

  /**
   * Built from a parameterized List type so each element is decoded by the RouletteRewardResponse
   * adapter.
   */
  private val listOfRouletteRewardResponseAdapter:
      JsonAdapter<List<RouletteRewardResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RouletteRewardResponse::class.java), emptySet(), "rewards")

  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "createdOn")

  /**
   * Uses the boxed Boolean class so the four flag fields can hold null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hideRewardRatio")

  private val nullableAttachmentResponseAdapter:
      JsonAdapter<AttachmentResponse?> = moshi.adapter(AttachmentResponse::class.java, emptySet(),
      "backgroundImage")

  @Volatile
  private var constructorRef: Constructor<RouletteConfigResponse>? = null

  /**
   * A capacity of 44 exactly fits the fixed text "GeneratedJsonAdapter(RouletteConfigResponse)".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("RouletteConfigResponse").append(')') }

  override fun fromJson(reader: JsonReader): RouletteConfigResponse {
    var id: String? = null
    var uid: String? = null
    var title: String? = null
    var descriptionTitle: String? = null
    var descriptionContent: String? = null
    var banner: RouletteBannerResponse? = null
    var price: Int? = null
    var rewards: List<RouletteRewardResponse>? = null
    var createdOn: Instant? = null
    var modifiedOn: Instant? = null
    var totalEarns: Int? = null
    var participatedNumber: Int? = null
    var hideRewardRatio: Boolean? = null
    var hidePlayAgainButton: Boolean? = null
    var linkForShare: String? = null
    var soldout: Boolean? = null
    var hideWinHistories: Boolean? = null
    var backgroundImage: AttachmentResponse? = null
    // Starts with every bit set. Reading an optional field clears the bit whose index equals that
    // field's constructor parameter position: descriptionTitle is parameter 3, so 0xfffffff7
    // clears bit 3. Required fields have no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so both the name and its value must be
          // skipped to keep the reader aligned on the next key.
          reader.skipValue()
        }
        // For a required field, a null from the delegate raises unexpectedNull, naming both the
        // Kotlin property and the JSON key. A repeated key simply overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> {
          // An explicit JSON null still clears the bit, so the constructor receives null instead
          // of the parameter's default.
          descriptionTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          descriptionContent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          banner = nullableRouletteBannerResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        // The JSON key rouletteRewards fills the rewards property, which is why the error reports
        // both names.
        7 -> rewards = listOfRouletteRewardResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("rewards", "rouletteRewards", reader)
        8 -> {
          createdOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          modifiedOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> totalEarns = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalEarns",
            "totalEarns", reader)
        11 -> participatedNumber = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("participatedNumber", "participatedNumber", reader)
        12 -> {
          hideRewardRatio = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          hidePlayAgainButton = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> linkForShare = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("linkForShare", "linkForShare", reader)
        15 -> {
          soldout = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          hideWinHistories = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          backgroundImage = nullableAttachmentResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffc4cc7 is -1 with bits 3, 4, 5, 8, 9, 12, 13, 15, 16 and 17 cleared, meaning all ten
    // optional fields were present. If only banner were missing, bit 5 would remain set, mask0
    // would be 0xfffc4ce7, and control would fall through to the reflective path below.
    if (mask0 == 0xfffc4cc7.toInt()) {
      // All optional values were read, so the primary constructor can be called directly
      @Suppress("UNCHECKED_CAST")
      return RouletteConfigResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        descriptionTitle = descriptionTitle,
        descriptionContent = descriptionContent,
        banner = banner,
        price = price ?: throw Util.missingProperty("price", "price", reader),
        rewards = rewards ?: throw Util.missingProperty("rewards", "rouletteRewards", reader),
        createdOn = createdOn,
        modifiedOn = modifiedOn,
        totalEarns = totalEarns ?: throw Util.missingProperty("totalEarns", "totalEarns", reader),
        participatedNumber = participatedNumber ?: throw
            Util.missingProperty("participatedNumber", "participatedNumber", reader),
        hideRewardRatio = hideRewardRatio,
        hidePlayAgainButton = hidePlayAgainButton,
        linkForShare = linkForShare ?: throw Util.missingProperty("linkForShare", "linkForShare",
            reader),
        soldout = soldout,
        hideWinHistories = hideWinHistories,
        backgroundImage = backgroundImage
      )
    }
    // The parameter types mirror the primary constructor, followed by the int mask and the
    // DefaultConstructorMarker that Kotlin appends to its synthetic default-argument constructor.
    // Primitive and boxed types must match exactly or getDeclaredConstructor fails.
    val localConstructor: Constructor<RouletteConfigResponse> = this.constructorRef ?:
        RouletteConfigResponse::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        RouletteBannerResponse::class.java, Int::class.javaPrimitiveType, List::class.java,
        Instant::class.java, Instant::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, AttachmentResponse::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Set bits in mask0 tell the constructor which parameters take their declared defaults; the
    // final null fills the marker slot. Required fields are still checked first, and the first one
    // missing in argument order is the one reported.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        uid ?: throw Util.missingProperty("uid", "uid", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        descriptionTitle,
        descriptionContent,
        banner,
        price ?: throw Util.missingProperty("price", "price", reader),
        rewards ?: throw Util.missingProperty("rewards", "rouletteRewards", reader),
        createdOn,
        modifiedOn,
        totalEarns ?: throw Util.missingProperty("totalEarns", "totalEarns", reader),
        participatedNumber ?: throw Util.missingProperty("participatedNumber",
            "participatedNumber", reader),
        hideRewardRatio,
        hidePlayAgainButton,
        linkForShare ?: throw Util.missingProperty("linkForShare", "linkForShare", reader),
        soldout,
        hideWinHistories,
        backgroundImage,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RouletteConfigResponse?) {
    // Null is rejected rather than written; an adapter wrapped with nullSafe() handles null before
    // this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nullable ones included, under the same JSON names listed in
    // options, so the output reads back through fromJson.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("descriptionTitle")
    nullableStringAdapter.toJson(writer, value_.descriptionTitle)
    writer.name("descriptionContent")
    nullableStringAdapter.toJson(writer, value_.descriptionContent)
    writer.name("banner")
    nullableRouletteBannerResponseAdapter.toJson(writer, value_.banner)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("rouletteRewards")
    listOfRouletteRewardResponseAdapter.toJson(writer, value_.rewards)
    writer.name("createdOn")
    nullableInstantAdapter.toJson(writer, value_.createdOn)
    writer.name("modifiedOn")
    nullableInstantAdapter.toJson(writer, value_.modifiedOn)
    writer.name("totalEarns")
    intAdapter.toJson(writer, value_.totalEarns)
    writer.name("participatedNumber")
    intAdapter.toJson(writer, value_.participatedNumber)
    writer.name("shouldHideRewardsRatio")
    nullableBooleanAdapter.toJson(writer, value_.hideRewardRatio)
    writer.name("shouldHidePlayAgainButton")
    nullableBooleanAdapter.toJson(writer, value_.hidePlayAgainButton)
    writer.name("linkForShare")
    stringAdapter.toJson(writer, value_.linkForShare)
    writer.name("soldout")
    nullableBooleanAdapter.toJson(writer, value_.soldout)
    writer.name("hideWinHistories")
    nullableBooleanAdapter.toJson(writer, value_.hideWinHistories)
    writer.name("backgroundImage")
    nullableAttachmentResponseAdapter.toJson(writer, value_.backgroundImage)
    writer.endObject()
  }
}
