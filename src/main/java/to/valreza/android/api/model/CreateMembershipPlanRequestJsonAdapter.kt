/*
 * Converts CreateMembershipPlanRequest to and from JSON with Moshi. fromJson reads the six known
 * keys through the options table and hands each value to a per-type adapter fetched once from the
 * Moshi instance. It also records in a bit mask which of the three optional fields appeared. If
 * all three appeared it calls the constructor directly; otherwise it calls the Kotlin defaults
 * constructor reflectively, so absent fields get the class's defaults. toJson writes every field
 * in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class CreateMembershipPlanRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateMembershipPlanRequest>() {
  /**
   * Key order fixes the indices that selectName returns in fromJson, from title at 0 to
   * mainCurrency at 5; reordering this list without the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "price", "state",
      "description", "options", "mainCurrency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "price")

  private val membershipPlanStateCodeAdapter: JsonAdapter<MembershipPlanStateCode> =
      moshi.adapter(MembershipPlanStateCode::class.java, emptySet(), "state")

  /**
   * Shared by description and mainCurrency; unlike stringAdapter, a JSON null comes back as null
   * instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableMembershipPlanOptionsPayloadAdapter:
      JsonAdapter<MembershipPlanOptionsPayload?> = moshi.adapter(MembershipPlanOptionsPayload::class.java,
      emptySet(), "options")

  @Volatile
  private var constructorRef:
      Constructor<CreateMembershipPlanRequest>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CreateMembershipPlanRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): CreateMembershipPlanRequest {
    reader.beginObject()
    // Starts with every bit set. Bits 3, 4 and 5 stand for description, options and mainCurrency
    // and are cleared when that key is read, even with a null value, so an explicit null is kept
    // rather than replaced by a default.
    var mask0 = -1
    var title: String? = null
    var price: Double? = null
    var state: MembershipPlanStateCode? = null
    var description: String? = null
    var options: MembershipPlanOptionsPayload? = null
    var mainCurrency: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for a required field throws a JsonDataException here; a repeated key
        // overwrites the earlier value.
        0 -> title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> price = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        2 -> state = this.membershipPlanStateCodeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("state", "state", reader)
        3 -> {
          description = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        } 
        4 -> {
          options = this.nullableMembershipPlanOptionsPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        } 
        5 -> {
          mainCurrency = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        } 
        -1 -> {
          // Names not in options make selectName return -1, and the name and its value are
          // skipped, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        } 
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3 to 5 cleared, so it matches only when all three optional keys
    // were read. For example, a body with description and options but no mainCurrency leaves bit 5
    // set, giving 0xffffffe7, and the reflective branch runs.
    if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateMembershipPlanRequest(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          state = state ?: throw Util.missingProperty("state", "state", reader),
          description = description,
          options = options,
          mainCurrency = mainCurrency
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CreateMembershipPlanRequest> =
          this.constructorRef ?: CreateMembershipPlanRequest::class.java.getDeclaredConstructor(
          String::class.java, Double::class.javaPrimitiveType,
          MembershipPlanStateCode::class.java, String::class.java,
          MembershipPlanOptionsPayload::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // mask0 tells the defaults constructor which parameters to fill in, and the trailing null
      // fills the marker slot; missing required fields still throw first.
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          description,
          options,
          mainCurrency,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Nullable fields pass null to their adapter, and whether that key then appears depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CreateMembershipPlanRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("price")
    this.doubleAdapter.toJson(writer, value_.price)
    writer.name("state")
    this.membershipPlanStateCodeAdapter.toJson(writer, value_.state)
    writer.name("description")
    this.nullableStringAdapter.toJson(writer, value_.description)
    writer.name("options")
    this.nullableMembershipPlanOptionsPayloadAdapter.toJson(writer, value_.options)
    writer.name("mainCurrency")
    this.nullableStringAdapter.toJson(writer, value_.mainCurrency)
    writer.endObject()
  }
}
