/*
 * Converts JSON objects to and from ChatAttachmentJsonBase through Moshi, with one delegate
 * adapter per field type. Reading records in a bit mask which defaulted fields appeared. It then
 * calls the primary constructor if all of them appeared, or otherwise a defaults-aware constructor
 * that is looked up once by reflection and cached. Writing always emits all six names in a fixed
 * order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

public class ChatAttachmentJsonBaseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatAttachmentJsonBase>() {
  /**
   * The index order here must match the when branches in fromJson, and selectName returns -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "status", "expiresOn",
      "price", "paid", "caption")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "expiresOn")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "price")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "paid")

  /**
   * The cached defaults constructor is shared across threads; if two threads race, each may look
   * it up, which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChatAttachmentJsonBase>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChatAttachmentJsonBase").append(')') }

  override fun fromJson(reader: JsonReader): ChatAttachmentJsonBase {
    var type: String? = null
    var status: String? = null
    var expiresOn: Instant? = null
    // Zero is only a placeholder: if price is absent, its mask bit stays set and the constructor
    // applies the declared default instead.
    var price: Int = 0
    var paid: Boolean? = null
    var caption: String? = null
    // All bits start set. Bits 3, 4 and 5 stand for price, paid and caption and are cleared when
    // that name is read, while bits 0 to 2, for the fields without defaults, stay set.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for type throws here, while a missing type throws missingProperty
        // after the object ends.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> expiresOn = nullableInstantAdapter.fromJson(reader)
        3 -> {
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          paid = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is every bit except 3, 4 and 5, meaning every defaulted field appeared. For
    // example, JSON with only type and price leaves mask at 0xfffffff7, so the reflective path
    // runs and paid and caption take their defaults.
    if (mask == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChatAttachmentJsonBase(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          status = status,
          expiresOn = expiresOn,
          price = price,
          paid = paid,
          caption = caption
      )
    }
    // Reflectively invoke the synthetic defaults constructor (lazily cached)
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ChatAttachmentJsonBase> = this.constructorRef ?:
        ChatAttachmentJsonBase::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Instant::class.java, Int::class.javaPrimitiveType,
        Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the defaults constructor which arguments to replace, and the final null fills
    // its marker parameter.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        status,
        expiresOn,
        price,
        paid,
        caption,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatAttachmentJsonBase?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("expiresOn")
    nullableInstantAdapter.toJson(writer, value_.expiresOn)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("paid")
    nullableBooleanAdapter.toJson(writer, value_.paid)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
