/*
 * Converts a user JSON object to and from MySubscriberListResponseItemUser, with one shared
 * nullable String adapter serving all five properties. fromJson matches keys by their position in
 * options and records which keys it saw in a bitmask. That mask decides whether it calls the plain
 * constructor or the Kotlin defaults constructor. toJson writes the five properties in a fixed
 * order.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MySubscriberListResponseItemUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MySubscriberListResponseItemUser>() {
  /**
   * selectName returns the index of a name in this list, and the when branches in fromJson match
   * those indexes, so reordering the names means reordering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid",
      "name", "username", "userType", "profileUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uid")

  @Volatile
  private var constructorRef: Constructor<MySubscriberListResponseItemUser>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("MySubscriberListResponseItemUser").append(')') }

  override fun fromJson(reader: JsonReader): MySubscriberListResponseItemUser {
    var uid: String? = null
    var name: String? = null
    var username: String? = null
    var userType: String? = null
    var profileUrl: String? = null
    // Bit i stays set while property i has not been read, so starting at -1 marks all five as
    // missing.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uid = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // present. A repeated key overwrites the earlier value.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          username = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          userType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          profileUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, so equality means all five keys appeared. For
    // example, JSON with only uid and name leaves 0xfffffffc and takes the reflective path.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MySubscriberListResponseItemUser(
          uid = uid,
          name = name,
          username = username,
          userType = userType,
          profileUrl = profileUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MySubscriberListResponseItemUser> =
          this.constructorRef ?: MySubscriberListResponseItemUser::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The set bits of the mask tell the defaults constructor which parameters to replace with
      // their defaults, and the trailing null fills the marker parameter. The defaults here are
      // all null, so the result matches passing null.
      localConstructor.newInstance(
          uid,
          name,
          username,
          userType,
          profileUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MySubscriberListResponseItemUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written in the same order, whatever its value.
    writer.beginObject()
    writer.name("uid")
    nullableStringAdapter.toJson(writer, value_.uid)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("userType")
    nullableStringAdapter.toJson(writer, value_.userType)
    writer.name("profileUrl")
    nullableStringAdapter.toJson(writer, value_.profileUrl)
    writer.endObject()
  }
}
