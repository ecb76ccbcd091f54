/*
 * Converts SubscriberListItem to and from a JSON object with Moshi, handing each property to a
 * typed adapter taken once from the Moshi instance. Reading matches each name against a fixed
 * options table and throws when a required property is null or absent. It also records in a
 * bitmask which optional properties appeared. That mask decides whether fromJson calls the primary
 * constructor directly or, through reflection, the constructor that fills in defaults, which is
 * looked up once and cached. Writing emits every property in one fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import org.threeten.bp.Instant

@StabilityInferred(parameters = 0)
class SubscriberListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriberListItem>() {
    /**
     * Order matters: selectName returns the position in this list, so 0 is uid and 14 is hearts,
     * matching the when branches and the bit numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid",
        "name", "username", "userType", "profileUrl", "membershipPlan", "subscribedFee",
        "subscribedCurrency", "firstSubscribedOn", "expiredOn", "renewedOn", "fanRankingScore",
        "usd", "krw", "hearts")

    /**
     * Shared by every non-null String property (uid, name, username, userType,
     * subscribedCurrency); the trailing name is the property Moshi reports if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "uid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "profileUrl")

    private val membershipPlanAdapter: JsonAdapter<MembershipPlan> =
        moshi.adapter(MembershipPlan::class.java, emptySet(), "membershipPlan")

    /**
     * Primitive double because subscribedFee can never be null in the model.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "subscribedFee")

    private val nullableInstantAdapter: JsonAdapter<Instant?> =
        moshi.adapter(Instant::class.java, emptySet(), "firstSubscribedOn")

    /**
     * Shared by fanRankingScore and hearts, using the boxed Int type so the value may be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "fanRankingScore")

    /**
     * Shared by usd and krw.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "usd")

    @Volatile
    private var constructorRef: Constructor<SubscriberListItem>? = null

    /**
     * Capacity 40 is exactly the length of the built text: 21 characters for the prefix, 18 for
     * the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SubscriberListItem").append(')')
    }

    /**
     * Every local starts null so that, after the loop, a property that never appeared can be told
     * apart from one that was read.
     */
    override fun fromJson(reader: JsonReader): SubscriberListItem {
        var uid: String? = null
        var name: String? = null
        var username: String? = null
        var userType: String? = null
        var profileUrl: String? = null
        var membershipPlan: MembershipPlan? = null
        var subscribedFee: Double? = null
        var subscribedCurrency: String? = null
        var firstSubscribedOn = null as Instant?
        var expiredOn = null as Instant?
        var renewedOn = null as Instant?
        var fanRankingScore = null as Int?
        var usd = null as Double?
        var krw = null as Double?
        var hearts = null as Int?
        var mask0 = -1
        // The mask declared above starts with every bit set, and bit i stands for constructor
        // parameter i. Reading an optional property clears its bit: profileUrl is parameter 4, so
        // its branch clears 0x10.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options table are skipped together with their values, so
                    // extra JSON properties do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A required property given as JSON null throws at once, before the rest of
                    // the object is read.
                    uid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("uid", "uid",
                        reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                        reader)
                }
                2 -> {
                    username = stringAdapter.fromJson(reader) ?: throw unexpectedNull("username",
                        "username", reader)
                }
                3 -> {
                    userType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userType",
                        "userType", reader)
                }
                4 -> {
                    profileUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through rather than replaced by the constructor default.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    membershipPlan = membershipPlanAdapter.fromJson(reader) ?: throw
                    unexpectedNull("membershipPlan", "membershipPlan", reader)
                }
                6 -> {
                    // Wrap to double object to check for nullness
                    subscribedFee = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "subscribedFee", "subscribedFee", reader)
                }
                7 -> {
                    subscribedCurrency = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "subscribedCurrency", "subscribedCurrency", reader)
                }
                8 -> {
                    firstSubscribedOn = nullableInstantAdapter.fromJson(reader)
                    // Bits 8 through 14 mirror parameter positions 8 through 14, so each optional
                    // branch clears 1 shl its own index, for example 0x100 for firstSubscribedOn.
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    expiredOn = nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    renewedOn = nullableInstantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    fanRankingScore = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    usd = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    krw = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    hearts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff80ef is -1 with bits 4 and 8 to 14 cleared, a value reached only when all eight
        // optional properties appeared. No defaults are needed then, and the primary constructor
        // is called directly.
        if (mask0 == 0xffff80ef.toInt()) {
            return SubscriberListItem(
                uid = uid ?: throw missingProperty("uid", "uid", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                username = username ?: throw missingProperty("username", "username", reader),
                userType = userType ?: throw missingProperty("userType", "userType", reader),
                profileUrl = profileUrl,
                membershipPlan = membershipPlan ?: throw missingProperty("membershipPlan",
                    "membershipPlan", reader),
                subscribedFee = subscribedFee ?: throw missingProperty("subscribedFee",
                    "subscribedFee", reader),
                subscribedCurrency = subscribedCurrency ?: throw
                missingProperty("subscribedCurrency", "subscribedCurrency", reader),
                firstSubscribedOn = firstSubscribedOn,
                expiredOn = expiredOn,
                renewedOn = renewedOn,
                fanRankingScore = fanRankingScore,
                usd = usd,
                krw = krw,
                hearts = hearts
            )
        } else {
            // Reached when at least one optional property was absent. If only hearts was missing,
            // mask0 is 0xffffc0ef with bit 14 still set, and the constructor substitutes hearts'
            // default. The signature looked up is the 15 properties in declaration order, then an
            // Int mask and the marker type. Its parameter types must match exactly: primitive
            // double for subscribedFee, boxed types for the nullable numbers.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SubscriberListItem> = constructorRef ?:
                SubscriberListItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MembershipPlan::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Instant::class.java,
                    Instant::class.java,
                    Instant::class.java,
                    Int::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    // Stores the lookup so later calls skip reflection.
                    this@SubscriberListItemJsonAdapter.constructorRef = this
                }
            // Required properties are still checked here because the mask tracks only optional
            // ones. mask0 follows hearts, and null fills the marker slot.
            return localConstructor.newInstance(uid ?: throw missingProperty("uid", "uid", reader),
                name ?: throw missingProperty("name", "name", reader),
                username ?: throw missingProperty("username", "username", reader),
                userType ?: throw missingProperty("userType", "userType", reader),
                profileUrl,
                membershipPlan ?: throw missingProperty("membershipPlan", "membershipPlan",
                    reader),
                subscribedFee ?: throw missingProperty("subscribedFee", "subscribedFee", reader),
                subscribedCurrency ?: throw
            missingProperty("subscribedCurrency", "subscribedCurrency", reader),
                firstSubscribedOn,
                expiredOn,
                renewedOn,
                fanRankingScore,
                usd,
                krw,
                hearts,
                mask0,
                null)
        }
    }

    /**
     * Writes all fifteen names in the same order as the options table, each through the adapter
     * used to read it.
     */
    override fun toJson(writer: JsonWriter, value: SubscriberListItem?) {
        // A null top-level value is rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("userType")
        stringAdapter.toJson(writer, value.userType)
        writer.name("profileUrl")
        nullableStringAdapter.toJson(writer, value.profileUrl)
        writer.name("membershipPlan")
        membershipPlanAdapter.toJson(writer, value.membershipPlan)
        writer.name("subscribedFee")
        // Goes through the primitive double adapter since subscribedFee is non-null.
        doubleAdapter.toJson(writer, value.subscribedFee)
        writer.name("subscribedCurrency")
        stringAdapter.toJson(writer, value.subscribedCurrency)
        writer.name("firstSubscribedOn")
        nullableInstantAdapter.toJson(writer, value.firstSubscribedOn)
        writer.name("expiredOn")
        nullableInstantAdapter.toJson(writer, value.expiredOn)
        writer.name("renewedOn")
        nullableInstantAdapter.toJson(writer, value.renewedOn)
        writer.name("fanRankingScore")
        nullableIntAdapter.toJson(writer, value.fanRankingScore)
        writer.name("usd")
        nullableDoubleAdapter.toJson(writer, value.usd)
        writer.name("krw")
        nullableDoubleAdapter.toJson(writer, value.krw)
        writer.name("hearts")
        nullableIntAdapter.toJson(writer, value.hearts)
        writer.endObject()
    }
}
