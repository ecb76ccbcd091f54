/*
 * Converts MembershipPlanResponse to and from JSON with Moshi, handing each field to a child
 * adapter that is obtained once from the Moshi instance when this adapter is built. Reading
 * matches each name against a fixed options table, stores the value in a local variable, and
 * records in a bitmask which defaulted fields the JSON supplied. If every one of them was
 * supplied, the primary constructor is called directly. Otherwise the Kotlin synthetic defaults
 * constructor is found by reflection, cached, and given the mask so it fills in the absent fields.
 * Writing emits all fifteen properties in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
public class MembershipPlanResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MembershipPlanResponse>() {
  /**
   * selectName returns the index of the matching name in this table. That index is the branch
   * number in fromJson and also the constructor parameter position, so reordering or inserting a
   * name must be mirrored in the when branches and in the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uid", "title",
      "mainCurrency", "priceInFiat", "state", "description", "options", "lastEnabledOn",
      "lastDisabledOn", "lastDeletedOn", "updatedOn", "createdOn", "benefit", "badge")

  /**
   * Shared by id, uid and title. This is the non-null adapter, so a JSON null for any of them
   * comes back as null and the caller rejects it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by mainCurrency and description, both of which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mainCurrency")

  /**
   * The map values use the boxed Double type because generic type arguments cannot be primitives.
   */
  private val nullableMapOfStringDoubleAdapter: JsonAdapter<Map<String, Double>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Double::class.javaObjectType), emptySet(), "priceInFiat")

  private val membershipPlanStateCodeAdapter: JsonAdapter<MembershipPlanStateCode> =
      moshi.adapter(MembershipPlanStateCode::class.java, emptySet(), "state")

  private val nullableMembershipPlanOptionsPayloadAdapter:
      JsonAdapter<MembershipPlanOptionsPayload?> =
      moshi.adapter(MembershipPlanOptionsPayload::class.java, emptySet(), "options")

  private val nullableInstantAdapter: JsonAdapter<Instant?> =
      moshi.adapter(Instant::class.java, emptySet(), "lastEnabledOn")

  /**
   * Used for updatedOn and createdOn, which are required. The three last*On timestamps use
   * nullableInstantAdapter instead.
   */
  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "updatedOn")

  private val nullableMembershipBenefitAdapter: JsonAdapter<MembershipBenefit?> =
      moshi.adapter(MembershipBenefit::class.java, emptySet(), "benefit")

  private val nullableMembershipPlanBadgeResponseAdapter:
      JsonAdapter<MembershipPlanBadgeResponse?> = moshi.adapter(MembershipPlanBadgeResponse::class.java, emptySet(),
      "badge")

  @Volatile
  private var constructorRef: Constructor<MembershipPlanResponse>? = null

  /**
   * The capacity of 44 is the exact length of the result: 21 characters for the prefix including
   * its parenthesis, 22 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MembershipPlanResponse").append(')') }

  /**
   * Required fields (id, uid, title, state, updatedOn, createdOn) can fail in two ways. An
   * explicit JSON null throws unexpectedNull as soon as it is read, while an absent name throws
   * missingProperty only after the whole object has been consumed. If a name repeats, the later
   * value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): MembershipPlanResponse {
    var id: String? = null
    var uid: String? = null
    var title: String? = null
    var mainCurrency: String? = null
    var priceInFiat: Map<String, Double>? = null
    var state: MembershipPlanStateCode? = null
    var description: String? = null
    var options: MembershipPlanOptionsPayload? = null
    var lastEnabledOn: Instant? = null
    var lastDisabledOn: Instant? = null
    var lastDeletedOn: Instant? = null
    var updatedOn: Instant? = null
    var createdOn: Instant? = null
    var benefit: MembershipBenefit? = null
    var badge: MembershipPlanBadgeResponse? = null
    // Bit i corresponds to constructor parameter i, and every bit starts set, meaning "use the
    // default". A branch clears its bit when the name appears, even if the value is null, so an
    // explicit null replaces the default rather than falling back to it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the reader would still be positioned
          // on it and the next selectName would misread the stream.
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> {
          mainCurrency = nullableStringAdapter.fromJson(reader)
          // Clears bit 3, which is mainCurrency's parameter position. The other nullable branches
          // clear their own positions the same way; for example, 0xffffbfff clears bit 14 for
          // badge.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          priceInFiat = nullableMapOfStringDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> state = membershipPlanStateCodeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("state", "state", reader)
        6 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          options = nullableMembershipPlanOptionsPayloadAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          lastEnabledOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          lastDisabledOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          lastDeletedOn = nullableInstantAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> updatedOn = instantAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("updatedOn", "updatedOn", reader)
        12 -> createdOn = instantAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("createdOn", "createdOn", reader)
        13 -> {
          benefit = nullableMembershipBenefitAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          badge = nullableMembershipPlanBadgeResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffff9827 is -1 with bits 3, 4, 6 through 10, 13 and 14 cleared, meaning every defaulted
    // field was present. If only badge is absent, mask0 is 0xffffd827, the check fails, and the
    // reflective path runs.
    if (mask0 == 0xffff9827.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return MembershipPlanResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          mainCurrency = mainCurrency,
          priceInFiat = priceInFiat,
          state = state ?: throw Util.missingProperty("state", "state", reader),
          description = description,
          options = options,
          lastEnabledOn = lastEnabledOn,
          lastDisabledOn = lastDisabledOn,
          lastDeletedOn = lastDeletedOn,
          updatedOn = updatedOn ?: throw Util.missingProperty("updatedOn", "updatedOn", reader),
          createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
          benefit = benefit,
          badge = badge
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MembershipPlanResponse> = this.constructorRef ?:
          MembershipPlanResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Map::class.java,
          MembershipPlanStateCode::class.java, String::class.java, MembershipPlanOptionsPayload::class.java, Instant::class.java, Instant::class.java,
          Instant::class.java, Instant::class.java, Instant::class.java,
          MembershipBenefit::class.java, MembershipPlanBadgeResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the declared parameter order, then mask0 so the constructor
      // substitutes defaults for the bits still set, then null for the marker parameter. Missing
      // required fields still throw before the call is made.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          uid ?: throw Util.missingProperty("uid", "uid", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          mainCurrency,
          priceInFiat,
          state ?: throw Util.missingProperty("state", "state", reader),
          description,
          options,
          lastEnabledOn,
          lastDisabledOn,
          lastDeletedOn,
          updatedOn ?: throw Util.missingProperty("updatedOn", "updatedOn", reader),
          createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
          benefit,
          badge,
          mask0,
          null
      )
    }
  }

  /**
   * Nullable properties go to their nullable adapters, so a null value is written as JSON null.
   * Whether the name then appears depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: MembershipPlanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("mainCurrency")
    nullableStringAdapter.toJson(writer, value_.mainCurrency)
    writer.name("priceInFiat")
    nullableMapOfStringDoubleAdapter.toJson(writer, value_.priceInFiat)
    writer.name("state")
    membershipPlanStateCodeAdapter.toJson(writer, value_.state)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("options")
    nullableMembershipPlanOptionsPayloadAdapter.toJson(writer, value_.options)
    writer.name("lastEnabledOn")
    nullableInstantAdapter.toJson(writer, value_.lastEnabledOn)
    writer.name("lastDisabledOn")
    nullableInstantAdapter.toJson(writer, value_.lastDisabledOn)
    writer.name("lastDeletedOn")
    nullableInstantAdapter.toJson(writer, value_.lastDeletedOn)
    writer.name("updatedOn")
    instantAdapter.toJson(writer, value_.updatedOn)
    writer.name("createdOn")
    instantAdapter.toJson(writer, value_.createdOn)
    writer.name("benefit")
    nullableMembershipBenefitAdapter.toJson(writer, value_.benefit)
    writer.name("badge")
    nullableMembershipPlanBadgeResponseAdapter.toJson(writer, value_.badge)
    writer.endObject()
  }
}
