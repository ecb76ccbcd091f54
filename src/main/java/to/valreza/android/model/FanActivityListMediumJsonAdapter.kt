/*
 * Converts FanActivityListMedium to and from JSON with Moshi, using one adapter per property type.
 * Every property may be null or absent: fromJson records which keys it saw in a bitmask and, when
 * all four appeared, calls the ordinary constructor; otherwise it reflectively calls the
 * defaults-aware constructor, which fills unseen properties with their declared defaults. That
 * constructor is looked up once and cached in constructorRef.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FanActivityListMediumJsonAdapter(moshi: Moshi) : JsonAdapter<FanActivityListMedium>() {

    @Volatile
    private var constructorRef: Constructor<FanActivityListMedium>? = null

    /**
     * Positions 0 to 3 must match the branches in fromJson and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "followingUidList",
            "profileMap", "rankMap")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "uid")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "followingUidList")

    private val nullableMapOfStringProfileAdapter: JsonAdapter<Map<String, Profile>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Profile::class.java),
            emptySet(), "profileMap")

    /**
     * Values use the boxed Integer type so a rank entry may be JSON null.
     */
    private val nullableMapOfStringNullableIntAdapter: JsonAdapter<Map<String, Int?>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Int::class.javaObjectType), emptySet(), "rankMap")

    /**
     * 43 is 21 prefix characters plus 21 for the class name plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("FanActivityListMedium").append(')') }

    override fun fromJson(reader: JsonReader): FanActivityListMedium {
        var uid: String? = null
        var followingUidList: List<String>? = null
        var profileMap: Map<String, Profile>? = null
        var rankMap: Map<String, Int?>? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks uid as seen even when its value was JSON null, so an
                    // explicit null is kept and no default is applied.
                    mask = mask and 1.inv()
                }
                1 -> {
                    followingUidList = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    profileMap = nullableMapOfStringProfileAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    rankMap = nullableMapOfStringNullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, meaning all four keys appeared; for example,
        // with only uid and rankMap present, mask is -1 & ~1 & ~8 = -10 and the reflective path
        // runs.
        if (mask == -16) {
            return FanActivityListMedium(
                uid = uid,
                followingUidList = followingUidList,
                profileMap = profileMap,
                rankMap = rankMap
            )
        }
        // Some properties are absent: use the synthetic defaults constructor.
        val localConstructor: Constructor<FanActivityListMedium> = this.constructorRef
                ?: FanActivityListMedium::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Map::class.java, Map::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // The constructor takes the four values, the mask whose set bits select defaults, and a
        // null marker argument; once resolved it is reused from constructorRef on later calls.
        return localConstructor.newInstance(uid, followingUidList, profileMap, rankMap, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FanActivityListMedium?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("followingUidList")
        nullableListOfStringAdapter.toJson(writer, value_.followingUidList)
        writer.name("profileMap")
        nullableMapOfStringProfileAdapter.toJson(writer, value_.profileMap)
        writer.name("rankMap")
        nullableMapOfStringNullableIntAdapter.toJson(writer, value_.rankMap)
        writer.endObject()
    }
}
