/*
 * Moshi adapter that converts FetchPostListDataResponse to and from a JSON object with six keys.
 * fromJson reads keys in any order into local nullables and records in a bitmask which defaultable
 * fields appeared. It then calls either the plain constructor or a defaults constructor found by
 * reflection and cached in constructorRef. The required stickersOnBrinoVik and user fields fail
 * when they are null or absent, and unknown keys are skipped.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class `FetchPostListDataResponseJsonAdapter`(
  moshi: Moshi,
) : JsonAdapter<FetchPostListDataResponse>() {
  /**
   * Each position here matches a when branch in fromJson, from 0 for isFollowing to 5 for
   * hasMisaTo.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("isFollowing", "followersCnt", "totalPostCount",
      "stickersOnBrinoVik", "user", "hasMisaTo")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, kotlin.collections.emptySet(),
      "isFollowing")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, kotlin.collections.emptySet(),
      "followersCount")

  private val listOfStickerBrinoVikItemAdapter: JsonAdapter<List<StickerBrinoVikItem>> =
      moshi.adapter<List<StickerBrinoVikItem>>(Types.newParameterizedType(kotlin.collections.List::class.java,
      StickerBrinoVikItem::class.java), kotlin.collections.emptySet(), "stickersOnBrinoVik")

  private val profileResponseAdapter: JsonAdapter<ProfileResponse> =
      moshi.adapter<ProfileResponse>(ProfileResponse::class.java, kotlin.collections.emptySet(),
      "user")

  @Volatile
  private var constructorRef:
      Constructor<FetchPostListDataResponse>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FetchPostListDataResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchPostListDataResponse {
    // Each bit stands for a parameter position, and a set bit tells the defaults constructor to
    // use the declared default. Starting at -1 sets every bit. Reading isFollowing, followersCnt,
    // totalPostCount or hasMisaTo clears bit 0, 1, 2 or 5. Positions 3 and 4 have no defaults and
    // are never cleared.
    var mask0 = -1
    var isFollowing_: Boolean? = null
    var followersCount_: Int? = null
    var postCount_: Int? = null
    var stickersOnBrinoVik_: List<StickerBrinoVikItem>? = null
    var user_: ProfileResponse? = null
    var hasMisaTo_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { isFollowing_ = nullableBooleanAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffffe.toInt()
             }
        1 -> { followersCount_ = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffffd.toInt()
             }
        2 -> { postCount_ = nullableIntAdapter.fromJson(reader)
             mask0 = mask0 and 0xfffffffb.toInt()
             }
        // An explicit null fails immediately; an absent key leaves the local null and fails with
        // missingProperty when the object is built.
        3 -> stickersOnBrinoVik_ = listOfStickerBrinoVikItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stickersOnBrinoVik",
            "stickersOnBrinoVik", reader)
        4 -> user_ = profileResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("user",
            "user", reader)
        5 -> { hasMisaTo_ = nullableBooleanAdapter.fromJson(reader)
             mask0 = mask0 and 0xffffffdf.toInt()
             }
        -1 -> { reader.skipName()
                reader.skipValue() }
      }
    }
    reader.endObject()
    // Clearing bits 0, 1, 2 and 5 from -1 removes 1+2+4+32 = 39 and leaves 0xffffffd8, so this
    // branch runs only when all four defaultable keys appeared. A key sent as JSON null still
    // counts as present and passes null, which equals the default here.
    return if (mask0 == 0xffffffd8.toInt()) {
      // Non-default constructor, use it.
      FetchPostListDataResponse(
            isFollowing = isFollowing_,
            followersCount = followersCount_,
            postCount = postCount_,
            stickersOnBrinoVik = stickersOnBrinoVik_ ?: throw Util.missingProperty("stickersOnBrinoVik",
                "stickersOnBrinoVik", reader),
            user = user_ ?: throw Util.missingProperty("user",
                "user", reader),
            hasMisaTo = hasMisaTo_
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor:
          Constructor<FetchPostListDataResponse> =
              this.constructorRef ?: FetchPostListDataResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, List::class.java,
              ProfileResponse::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The arguments follow the lookup's parameter list: the six values, then mask0 as the
      // primitive int, then null in the DEFAULT_CONSTRUCTOR_MARKER slot. Missing required fields
      // throw before the reflective call is made.
      localConstructor.newInstance(
            isFollowing_,
            followersCount_,
            postCount_,
            stickersOnBrinoVik_ ?: throw Util.missingProperty("stickersOnBrinoVik",
                "stickersOnBrinoVik", reader),
            user_ ?: throw Util.missingProperty("user",
                "user", reader),
            hasMisaTo_,
            mask0,
            
            null 
          )
    }
  }

  /**
   * Every key is written even when its value is null; whether a null entry shows up in the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: FetchPostListDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isFollowing")
    nullableBooleanAdapter.toJson(writer, value_.isFollowing)

    writer.name("followersCnt")
    nullableIntAdapter.toJson(writer, value_.followersCount)

    writer.name("totalPostCount")
    nullableIntAdapter.toJson(writer, value_.postCount)

    writer.name("stickersOnBrinoVik")
    listOfStickerBrinoVikItemAdapter.toJson(writer, value_.stickersOnBrinoVik)

    writer.name("user")
    profileResponseAdapter.toJson(writer, value_.user)

    writer.name("hasMisaTo")
    nullableBooleanAdapter.toJson(writer, value_.hasMisaTo)

    writer.endObject()
  }
}
