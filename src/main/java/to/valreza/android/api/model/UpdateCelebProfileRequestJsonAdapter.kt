/*
 * Converts JSON objects to and from UpdateCelebProfileRequest with Moshi, passing each field to a
 * shared String, Boolean or ProfileImageOp adapter built once in the constructor. While reading, a
 * bitmask records which defaulted parameters appeared. If all of them did, the constructor is
 * called directly; otherwise the synthetic defaults constructor is called, looked up by reflection
 * once and then cached. The two ProfileImageOp fields are required and may not be null. Writing
 * emits every field in a fixed order, with the property birthday under the JSON key birthDay.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class UpdateCelebProfileRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateCelebProfileRequest>() {
  /**
   * The index order here is what selectName returns and what the when branches in fromJson match,
   * so reordering these names without renumbering the branches would mix up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "username", "gender",
      "description", "birthDay", "profileOp", "backgroundOp", "locale", "isSexualCeleb",
      "birthdayAsPublic")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val profileImageOpAdapter: JsonAdapter<ProfileImageOp> =
      moshi.adapter(ProfileImageOp::class.java, emptySet(), "profileOp")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSexualCeleb")

  @Volatile
  private var constructorRef: Constructor<UpdateCelebProfileRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("UpdateCelebProfileRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdateCelebProfileRequest {
    var name: String? = null
    var username: String? = null
    var gender: String? = null
    var description: String? = null
    var birthday: String? = null
    var profileOp: ProfileImageOp? = null
    var backgroundOp: ProfileImageOp? = null
    var locale: String? = null
    var isSexualCeleb: Boolean? = null
    var birthdayAsPublic: Boolean? = null
    // Bit i stands for the i-th constructor parameter, and a set bit means its default is used.
    // Starting at -1 marks every parameter as missing, and each read clears its bit even when the
    // JSON value is null, so an explicit null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          // The Long round trip just yields 1.inv() as an Int, which is -2, so only bit 0 is
          // cleared.
          mask0 = mask0 and (0xffffffff and 1.inv().toLong()).toInt()
        }
        1 -> {
          username = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff and 2.inv().toLong()).toInt()
        }
        2 -> {
          gender = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff and 4.inv().toLong()).toInt()
        }
        3 -> {
          description = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff and 8.inv().toLong()).toInt()
        }
        4 -> {
          birthday = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff and 16.inv().toLong()).toInt()
        }
        5 -> {
          // This parameter has no mask bit because it has no default, so an explicit null fails
          // here and an absent key fails later with missingProperty.
          profileOp = this.profileImageOpAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("profileOp", "profileOp", reader)
        }
        6 -> {
          backgroundOp = this.profileImageOpAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("backgroundOp", "backgroundOp", reader)
        }
        7 -> {
          locale = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff and 128.inv().toLong()).toInt()
        }
        8 -> {
          isSexualCeleb = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff and 256.inv().toLong()).toInt()
        }
        9 -> {
          birthdayAsPublic = this.nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffff and 512.inv().toLong()).toInt()
        }
      }
    }
    reader.endObject()
    // -928 is -1 with bits 1, 2, 4, 8, 16, 128, 256 and 512 cleared (they sum to 927), meaning all
    // eight defaulted fields were seen. Bits 32 and 64 stay set because the required ops never
    // touch the mask.
    if (mask0 == -928) {
      // Every parameter with a default was present, so the constructor can be called directly.
      return UpdateCelebProfileRequest(
        name = name,
        username = username,
        gender = gender,
        description = description,
        birthday = birthday,
        profileOp = profileOp ?: throw Util.missingProperty("profileOp", "profileOp", reader),
        backgroundOp = backgroundOp ?: throw Util.missingProperty("backgroundOp", "backgroundOp",
            reader),
        locale = locale,
        isSexualCeleb = isSexualCeleb,
        birthdayAsPublic = birthdayAsPublic,
      )
    }
    // Some defaults are needed: call the synthetic defaults constructor with the mask.
    val localConstructor: Constructor<UpdateCelebProfileRequest> = this.constructorRef
        ?: UpdateCelebProfileRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            ProfileImageOp::class.java, ProfileImageOp::class.java, String::class.java,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For example, if only locale is absent, mask0 is -800 (-928 plus 128), so the constructor
    // uses the default for locale and the passed value for everything else.
    return localConstructor.newInstance(
      name,
      username,
      gender,
      description,
      birthday,
      profileOp ?: throw Util.missingProperty("profileOp", "profileOp", reader),
      backgroundOp ?: throw Util.missingProperty("backgroundOp", "backgroundOp", reader),
      locale,
      isSexualCeleb,
      birthdayAsPublic,
      mask0,
      /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Null fields are still passed to the child adapters, so whether a null pair appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateCelebProfileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("username")
    this.nullableStringAdapter.toJson(writer, value_.username)
    writer.name("gender")
    this.nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value_.description)
    writer.name("birthDay")
    this.nullableStringAdapter.toJson(writer, value_.birthday)
    writer.name("profileOp")
    this.profileImageOpAdapter.toJson(writer, value_.profileOp)
    writer.name("backgroundOp")
    this.profileImageOpAdapter.toJson(writer, value_.backgroundOp)
    writer.name("locale")
    this.nullableStringAdapter.toJson(writer, value_.locale)
    writer.name("isSexualCeleb")
    this.nullableBooleanAdapter.toJson(writer, value_.isSexualCeleb)
    writer.name("birthdayAsPublic")
    this.nullableBooleanAdapter.toJson(writer, value_.birthdayAsPublic)
    writer.endObject()
  }
}
