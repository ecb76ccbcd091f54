/*
 * Converts the DM chat room JSON object to and from FetchDmChatRoomResponse using Moshi. fromJson
 * matches each key against the options table and hands the value to a per-type child adapter,
 * taken once from the Moshi instance. It also records in mask0 which optional properties were
 * present. When all of them appeared, it calls the public constructor directly. Otherwise it
 * passes the mask to Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef, so absent properties take their declared defaults. toJson writes every property
 * back under the same JSON names, including several whose Kotlin names differ from their keys.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import to.valreza.android.model.DmConditionTarget

@StabilityInferred(parameters = 0)
@Suppress("FunctionName", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "RedundantVisibilityModifier")
public class FetchDmChatRoomResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchDmChatRoomResponse>() {
  /**
   * Each name's position here is the index selectName returns in fromJson, and for optional
   * entries that index is also the bit cleared in mask0, so inserting or reordering names means
   * renumbering both the when branches and the masks.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("otherUser", "accountBlocked",
      "channel", "isCelebNotice", "isCelebInChannel", "sendPermission", "dmCondition", "dmTarget",
      "freeMsgRemaining", "chatNotice", "certified", "bgImageUrl", "subscriptionForMe",
      "otherUserSetting", "isOtherUserFollowingMe", "isFollowing", "isChatBot", "isBadMannerUser",
      "misaToChannel")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val profileResponseAdapter: JsonAdapter<ProfileResponse> =
      moshi.adapter<ProfileResponse>(ProfileResponse::class.java, emptySet(), "otherUser")

  /**
   * Shared by every optional Boolean key; javaObjectType yields the boxed Boolean, so a JSON null
   * reads as null instead of failing.
   */
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "accountBlocked")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
      moshi.adapter<ChannelResponse>(ChannelResponse::class.java, emptySet(), "channelResponse")

  /**
   * Primitive Boolean adapter used only for the two required flags; any null that reaches fromJson
   * from it is rejected with unexpectedNull.
   */
  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isCelebNotice")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val nullableDmConditionResponseAdapter: JsonAdapter<DmConditionResponse?>
      =
      moshi.adapter<DmConditionResponse?>(DmConditionResponse::class.java, emptySet(), "dmCondition")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val nullableDmConditionTargetAdapter: JsonAdapter<DmConditionTarget?>
      =
      moshi.adapter<DmConditionTarget?>(DmConditionTarget::class.java, emptySet(), "dmTarget")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "freeMsgRemaining")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val nullableUserChatNoticeAdapter: JsonAdapter<UserChatNotice?> =
      moshi.adapter<UserChatNotice?>(UserChatNotice::class.java, emptySet(), "chatNotice")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "bgImageUrl")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val nullableSubscriptionResponseAdapter: JsonAdapter<SubscriptionResponse?>
      =
      moshi.adapter<SubscriptionResponse?>(SubscriptionResponse::class.java, emptySet(), "subscriptionToMe")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val nullableOtherUserSettingAdapter: JsonAdapter<OtherUserSetting?>
      =
      moshi.adapter<OtherUserSetting?>(OtherUserSetting::class.java, emptySet(), "otherUserSetting")

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?>
      =
      moshi.adapter<ChannelResponse?>(ChannelResponse::class.java, emptySet(), "misaToChannel")

  @Volatile
  private var constructorRef: Constructor<FetchDmChatRoomResponse>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FetchDmChatRoomResponse").append(')')
    }

  @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
  override fun fromJson(reader: JsonReader): FetchDmChatRoomResponse {
    // Starts with all 32 bits set; each optional key that is read clears bit n for option index n,
    // so a bit still set tells the constructor to use that parameter's default. Bits 0, 2, 3 and 4
    // belong to required properties and are never cleared.
    var mask0 = -1
    // Every property starts as null so the checks after the loop can tell a missing key from one
    // that was read.
    var otherUser: ProfileResponse? = null
    var accountBlocked: Boolean? = null
    var channelResponse: ChannelResponse? = null
    var isCelebNotice: Boolean? = null
    var isCelebInChannel: Boolean? = null
    var sendPermission: Boolean? = null
    var dmCondition: DmConditionResponse? = null
    var dmTarget: DmConditionTarget? = null
    var freeMsgRemaining: Int? = null
    var chatNotice: UserChatNotice? = null
    var certified: Boolean? = null
    var bgImageUrl: String? = null
    var subscriptionForMe: SubscriptionResponse? = null
    var otherUserSetting: OtherUserSetting? = null
    var isOtherUserFollowingMe: Boolean? = null
    var isFollowing: Boolean? = null
    var isChatBot: Boolean? = null
    var isBadMannerUser: Boolean? = null
    var misaToChannel: ChannelResponse? = null
    reader.beginObject()
    // A repeated key simply overwrites the earlier value; its mask bit is already clear, so
    // clearing it again changes nothing.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // otherUser is required and non-null: an explicit JSON null throws at once, naming both
        // the property and its JSON key.
        0 -> {
          val _value = profileResponseAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("otherUser", "otherUser", reader)
          } else {
            otherUser = _value
          }
        }

        1 -> {
          accountBlocked = nullableBooleanAdapter.fromJson(reader)
          // 0xfffffffd has only bit 1 clear, marking accountBlocked (option 1) as supplied; this
          // happens even when the JSON value is null, so an explicit null replaces the declared
          // default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        // The JSON key is channel but the property is channelResponse, which is why the two names
        // in the error differ.
        2 -> {
          val _value = channelResponseAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("channelResponse", "channel", reader)
          } else {
            channelResponse = _value
          }
        }

        3 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("isCelebNotice", "isCelebNotice", reader)
          } else {
            isCelebNotice = _value
          }
        }

        4 -> {
          val _value = booleanAdapter.fromJson(reader)
          if (_value == null) {
            throw Util.unexpectedNull("isCelebInChannel", "isCelebInChannel", reader)
          } else {
            isCelebInChannel = _value
          }
        }

        5 -> {
          sendPermission = nullableBooleanAdapter.fromJson(reader)
          // Option 5 clears bit 5 (0x20); each later mask moves one bit up per option, ending with
          // bit 18 for misaToChannel.
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          dmCondition = nullableDmConditionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          dmTarget = nullableDmConditionTargetAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          freeMsgRemaining = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          chatNotice = nullableUserChatNoticeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          certified = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          bgImageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          // Read from subscriptionForMe but passed to the constructor as subscriptionToMe.
          subscriptionForMe = nullableSubscriptionResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          otherUserSetting = nullableOtherUserSettingAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          // isOtherUserFollowingMe and, in the next branch, isFollowing feed isOpponentFollowing
          // and isFollowingOpponent respectively.
          isOtherUserFollowingMe = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          isFollowing = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          isChatBot = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }

        17 -> {
          isBadMannerUser = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }

        18 -> {
          misaToChannel = nullableChannelResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so unknown fields are ignored and
          // the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfff8001d is the mask with bits 1 and 5 through 18 all cleared, meaning every one of the
    // fifteen optional keys was present; bits 0, 2–4 and 19–31 stay set. Example: a body missing
    // only dmTarget leaves bit 7 set, giving 0xfff8009d, so control takes the reflective branch.
    if (mask0 == 0xfff8001d.toInt()) {
      // Non-null value `otherUser` was initialized with `fromJson`.
      if (otherUser == null) {
        throw Util.missingProperty("otherUser", "otherUser", reader)
      }
      // Non-null value `channelResponse` was initialized with `fromJson`.
      if (channelResponse == null) {
        throw Util.missingProperty("channelResponse", "channel", reader)
      }
      // Non-null value `isCelebNotice` was initialized with `fromJson`.
      if (isCelebNotice == null) {
        throw Util.missingProperty("isCelebNotice", "isCelebNotice", reader)
      }
      // Non-null value `isCelebInChannel` was initialized with `fromJson`.
      if (isCelebInChannel == null) {
        throw Util.missingProperty("isCelebInChannel", "isCelebInChannel", reader)
      }
      // No defaults are needed here, so the public constructor is called directly; the !! only
      // unboxes the two flags already checked above.
      return FetchDmChatRoomResponse(
          otherUser = otherUser,
          accountBlocked = accountBlocked,
          channelResponse = channelResponse,
          isCelebNotice = isCelebNotice!!,
          isCelebInChannel = isCelebInChannel!!,
          sendPermission = sendPermission,
          dmCondition = dmCondition,
          dmTarget = dmTarget,
          freeMsgRemaining = freeMsgRemaining,
          chatNotice = chatNotice,
          certified = certified,
          bgImageUrl = bgImageUrl,
          subscriptionToMe = subscriptionForMe,
          otherUserSetting = otherUserSetting,
          isOpponentFollowing = isOtherUserFollowingMe,
          isFollowingOpponent = isFollowing,
          isChatBot = isChatBot,
          isBadMannerUser = isBadMannerUser,
          misaToChannel = misaToChannel,
      )
    } else {
      // The parameter types are the nineteen properties in order, then the Int mask and the
      // marker; the two required flags use javaPrimitiveType to match their non-null Boolean
      // parameters, while nullable properties use boxed types.
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<FetchDmChatRoomResponse> = this.constructorRef ?:
          FetchDmChatRoomResponse::class.java.getDeclaredConstructor(ProfileResponse::class.java, Boolean::class.javaObjectType, ChannelResponse::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, DmConditionResponse::class.java, DmConditionTarget::class.java, Int::class.javaObjectType, UserChatNotice::class.java, Boolean::class.javaObjectType, String::class.java, SubscriptionResponse::class.java, OtherUserSetting::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType, ChannelResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required values are checked again here because a missing required key leaves the mask
      // unchanged; the trailing null fills the marker parameter, and set mask bits decide which
      // passed values the constructor replaces with defaults.
      return localConstructor.newInstance(
          otherUser ?: throw Util.missingProperty("otherUser", "otherUser", reader),
          accountBlocked,
          channelResponse ?: throw Util.missingProperty("channelResponse", "channel", reader),
          isCelebNotice ?: throw Util.missingProperty("isCelebNotice", "isCelebNotice", reader),
          isCelebInChannel ?: throw Util.missingProperty("isCelebInChannel", "isCelebInChannel", reader),
          sendPermission,
          dmCondition,
          dmTarget,
          freeMsgRemaining,
          chatNotice,
          certified,
          bgImageUrl,
          subscriptionForMe,
          otherUserSetting,
          isOtherUserFollowingMe,
          isFollowing,
          isChatBot,
          isBadMannerUser,
          misaToChannel,
          mask0,
          null
      )
    }
  }

  /**
   * Keys are written in the same order and under the same JSON names that fromJson reads, so
   * renamed properties such as subscriptionToMe go out as subscriptionForMe; whether null
   * properties are emitted depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: FetchDmChatRoomResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otherUser")
    profileResponseAdapter.toJson(writer, value_.otherUser)
    writer.name("accountBlocked")
    nullableBooleanAdapter.toJson(writer, value_.accountBlocked)
    writer.name("channel")
    channelResponseAdapter.toJson(writer, value_.channelResponse)
    writer.name("isCelebNotice")
    booleanAdapter.toJson(writer, value_.isCelebNotice)
    writer.name("isCelebInChannel")
    booleanAdapter.toJson(writer, value_.isCelebInChannel)
    writer.name("sendPermission")
    nullableBooleanAdapter.toJson(writer, value_.sendPermission)
    writer.name("dmCondition")
    nullableDmConditionResponseAdapter.toJson(writer, value_.dmCondition)
    writer.name("dmTarget")
    nullableDmConditionTargetAdapter.toJson(writer, value_.dmTarget)
    writer.name("freeMsgRemaining")
    nullableIntAdapter.toJson(writer, value_.freeMsgRemaining)
    writer.name("chatNotice")
    nullableUserChatNoticeAdapter.toJson(writer, value_.chatNotice)
    writer.name("certified")
    nullableBooleanAdapter.toJson(writer, value_.certified)
    writer.name("bgImageUrl")
    nullableStringAdapter.toJson(writer, value_.bgImageUrl)
    writer.name("subscriptionForMe")
    nullableSubscriptionResponseAdapter.toJson(writer, value_.subscriptionToMe)
    writer.name("otherUserSetting")
    nullableOtherUserSettingAdapter.toJson(writer, value_.otherUserSetting)
    writer.name("isOtherUserFollowingMe")
    nullableBooleanAdapter.toJson(writer, value_.isOpponentFollowing)
    writer.name("isFollowing")
    nullableBooleanAdapter.toJson(writer, value_.isFollowingOpponent)
    writer.name("isChatBot")
    nullableBooleanAdapter.toJson(writer, value_.isChatBot)
    writer.name("isBadMannerUser")
    nullableBooleanAdapter.toJson(writer, value_.isBadMannerUser)
    writer.name("misaToChannel")
    nullableChannelResponseAdapter.toJson(writer, value_.misaToChannel)
    writer.endObject()
  }
}
