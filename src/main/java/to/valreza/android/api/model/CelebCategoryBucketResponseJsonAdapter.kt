/*
 * Converts CelebCategoryBucketResponse to and from JSON with Moshi. fromJson reads the object's
 * names and matches each against a fixed options table to get an index. It decodes each value with
 * one of five type adapters built once from moshi, and records in a bit mask which of the three
 * optional strings appeared. After reading, it calls the primary constructor when all three were
 * present, and otherwise a defaults constructor found by reflection and cached across calls.
 * toJson writes all eleven properties in a fixed order with the same adapters.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CelebCategoryBucketResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CelebCategoryBucketResponse>() {
  /**
   * The position of each name here is the index that fromJson's when branches on, and for fields 5
   * to 7 it is also the mask bit (1 shl index). Reordering this list without updating both breaks
   * the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "categoryId", "type",
      "isPredefined", "title", "description", "header", "imageBannerSize", "order",
      "countriesAllowed", "countriesDisallowed")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isPredefined")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "description")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "order")

  /**
   * One parameterized List<String> adapter serves both countriesAllowed and countriesDisallowed.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "countriesAllowed")

  // Cached synthetic constructor that accepts the default-value bit mask
  @Volatile
  private var constructorRef: Constructor<CelebCategoryBucketResponse>? = null

  /**
   * The capacity 49 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 27 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = StringBuilder(49)
      .append("GeneratedJsonAdapter(").append("CelebCategoryBucketResponse").append(')').toString()

  override fun fromJson(reader: JsonReader): CelebCategoryBucketResponse {
    reader.beginObject()

    var id: String? = null
    var categoryId: String? = null
    var type: String? = null
    var isPredefined: Boolean? = null
    var title: String? = null
    var description: String? = null
    var header: String? = null
    var imageBannerSize: String? = null
    var order: Int? = null
    var countriesAllowed: List<String>? = null
    var countriesDisallowed: List<String>? = null
    // Starts with every bit set. A Kotlin defaults constructor treats a set bit as "use the
    // default for this parameter", so bits stay set until their field is seen in the input.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Index -1 means the current name matched none of the eleven options, so no local
          // variable is assigned for it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here with unexpectedNull. A field that
        // never appears is only caught after the loop, by missingProperty.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "categoryId", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> isPredefined = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPredefined",
            "isPredefined", reader)
        4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // The bit is cleared even when the value is JSON null, so an explicit null reaches the
        // constructor as null instead of falling back to the default.
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          header = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          imageBannerSize = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
        9 -> countriesAllowed = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countriesAllowed",
            "countriesAllowed", reader)
        10 -> countriesDisallowed = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countriesDisallowed",
            "countriesDisallowed", reader)
      }
    }
    reader.endObject()
    // 0xffffff1f is -1 with bits 0x20, 0x40 and 0x80 cleared, so it matches only when description,
    // header and imageBannerSize all appeared. For example, if imageBannerSize is absent, mask0
    // ends as 0xffffff9f and the reflective branch runs.
    if (mask0 == 0xffffff1f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CelebCategoryBucketResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          isPredefined = isPredefined ?: throw Util.missingProperty("isPredefined", "isPredefined",
              reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description,
          header = header,
          imageBannerSize = imageBannerSize,
          order = order ?: throw Util.missingProperty("order", "order", reader),
          countriesAllowed = countriesAllowed ?: throw Util.missingProperty("countriesAllowed",
              "countriesAllowed", reader),
          countriesDisallowed = countriesDisallowed ?: throw Util.missingProperty("countriesDisallowed",
              "countriesDisallowed", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CelebCategoryBucketResponse> = this.constructorRef
          ?: CelebCategoryBucketResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared parameter order, followed by mask0 and a null marker.
      // Any still-set bit among 0x20–0x80 makes the constructor substitute that field's default
      // for the null passed here.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          isPredefined ?: throw Util.missingProperty("isPredefined", "isPredefined", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          description,
          header,
          imageBannerSize,
          order ?: throw Util.missingProperty("order", "order", reader),
          countriesAllowed ?: throw Util.missingProperty("countriesAllowed",
              "countriesAllowed", reader),
          countriesDisallowed ?: throw Util.missingProperty("countriesDisallowed",
              "countriesDisallowed", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every property is written on every call, with no check on whether the value equals a default.
   * Writing nullable fields is left to nullableStringAdapter.
   */
  override fun toJson(writer: JsonWriter, `value_`: CelebCategoryBucketResponse?): Unit {
    // This adapter does not accept a null root value. Callers that need one must wrap it with
    // nullSafe(), as the message says.
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value_`.id)

    writer.name("categoryId")
    stringAdapter.toJson(writer, `value_`.categoryId)

    writer.name("type")
    stringAdapter.toJson(writer, `value_`.type)

    writer.name("isPredefined")
    booleanAdapter.toJson(writer, `value_`.isPredefined)

    writer.name("title")
    stringAdapter.toJson(writer, `value_`.title)

    writer.name("description")
    nullableStringAdapter.toJson(writer, `value_`.description)

    writer.name("header")
    nullableStringAdapter.toJson(writer, `value_`.header)

    writer.name("imageBannerSize")
    nullableStringAdapter.toJson(writer, `value_`.imageBannerSize)

    writer.name("order")
    intAdapter.toJson(writer, `value_`.order)

    writer.name("countriesAllowed")
    listOfStringAdapter.toJson(writer, `value_`.countriesAllowed)

    writer.name("countriesDisallowed")
    listOfStringAdapter.toJson(writer, `value_`.countriesDisallowed)

    writer.endObject()
  }
}
