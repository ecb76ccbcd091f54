/*
 * Converts CelebCategoryResponse to and from JSON objects using Moshi. One adapter per field type
 * is built from the Moshi instance, and fields of the same type share it. fromJson matches each
 * key against a fixed option list and stores values in locals. Required fields are checked only
 * after the object closes. A bitmask records which optional fields (nameDecoration,
 * countriesDisallowed) appeared: when both did, the constructor is called directly, otherwise a
 * cached reflective constructor applies Kotlin defaults for the absent ones. toJson always emits
 * all ten keys in a fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
@StabilityInferred(parameters = 0)
class CelebCategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CelebCategoryResponse>() {
    /**
     * The position of each name here is what selectName returns in fromJson, so reordering this
     * list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "isHome", "order", "enabled", "bucketIds", "nameDecoration",
            "countriesAllowed", "countriesDisallowed", "buckets")

    /**
     * Shared by id and name; both are required, so their callers reject a null result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isHome")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    /**
     * Serves both bucketIds and countriesAllowed, which are required, so a null result throws.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "bucketIds")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nameDecoration")

    /**
     * Same element type as listOfStringAdapter, but its result is stored even when null, because
     * countriesDisallowed accepts null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "countriesDisallowed")

    private val listOfCelebCategoryBucketResponseAdapter: JsonAdapter<List<CelebCategoryBucketResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CelebCategoryBucketResponse::class.java), emptySet(), "buckets")

    /**
     * Capacity 43 is the exact length: 21 characters of prefix, 21 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CelebCategoryResponse").append(')')
    }

    /**
     * Holds the defaults constructor after its first lookup. Volatile makes one thread's write
     * visible to others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<CelebCategoryResponse>? = null

    override fun fromJson(reader: JsonReader): CelebCategoryResponse {
        // Null in these locals means the key has not been seen yet; missing required fields are
        // reported only after the whole object is read.
        var id: String? = null
        var name: String? = null
        var isHome: Boolean? = null
        var order: Int? = null
        var enabled: Boolean? = null
        var bucketIds: List<String>? = null
        var nameDecoration: String? = null
        var countriesAllowed: List<String>? = null
        var countriesDisallowed: List<String>? = null
        var buckets: List<CelebCategoryBucketResponse>? = null
        // A cleared bit marks an optional parameter that was read, so its default is not used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra fields in
            // the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A present key with a JSON null value fails here, unlike an absent key, which
                // fails only after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)

                2 -> isHome = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isHome", "isHome", reader)

                3 -> order = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("order", "order", reader)

                4 -> enabled = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("enabled", "enabled", reader)

                5 -> bucketIds = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bucketIds", "bucketIds", reader)

                6 -> {
                    nameDecoration = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6 (value 64), which matches nameDecoration's parameter position.
                    // The bit clears even when the value is a JSON null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> countriesAllowed = listOfStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("countriesAllowed",
                        "countriesAllowed", reader)

                8 -> {
                    countriesDisallowed = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 8 (value 256), which matches countriesDisallowed as the ninth
                    // parameter.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> buckets = listOfCelebCategoryBucketResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("buckets", "buckets", reader)

                else -> Unit
            }
        }
        reader.endObject()
        // 0xfffffebf is -1 with bits 6 and 8 cleared, meaning both optional fields were read and
        // no default is needed. Example: if only nameDecoration is present, mask0 stays 0xffffffbf
        // and the else branch runs.
        if (mask0 == 0xfffffebf.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return CelebCategoryResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isHome = isHome ?: throw Util.missingProperty("isHome", "isHome", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader),
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                bucketIds = bucketIds ?: throw Util.missingProperty("bucketIds", "bucketIds", reader),
                nameDecoration = nameDecoration,
                countriesAllowed = countriesAllowed ?: throw Util.missingProperty("countriesAllowed",
                        "countriesAllowed", reader),
                countriesDisallowed = countriesDisallowed,
                buckets = buckets ?: throw Util.missingProperty("buckets", "buckets", reader)
            )
        } else {
            // The parameter types are the ten fields, then an Int mask, then the marker type. This
            // is Kotlin's defaults constructor, which uses the set mask bits to choose which
            // arguments get their declared defaults.
            val localConstructor: java.lang.reflect.Constructor<CelebCategoryResponse> =
                this.constructorRef ?: CelebCategoryResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.java, Int::class.java, Boolean::class.java, List::class.java,
                String::class.java, List::class.java, List::class.java, List::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // An absent optional field is passed here as null, but its set mask bit makes the
            // constructor ignore that null and use the default.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                isHome ?: throw Util.missingProperty("isHome", "isHome", reader),
                order ?: throw Util.missingProperty("order", "order", reader),
                enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                bucketIds ?: throw Util.missingProperty("bucketIds", "bucketIds", reader),
                nameDecoration,
                countriesAllowed ?: throw Util.missingProperty("countriesAllowed",
                "countriesAllowed", reader), countriesDisallowed, buckets ?:
                throw Util.missingProperty("buckets", "buckets", reader),
                mask0, null)
        }
    }

    /**
     * Every field, including a null optional one, goes to its adapter, in the same key order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value: CelebCategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("isHome")
        booleanAdapter.toJson(writer, value.isHome)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("bucketIds")
        listOfStringAdapter.toJson(writer, value.bucketIds)
        writer.name("nameDecoration")
        nullableStringAdapter.toJson(writer, value.nameDecoration)
        writer.name("countriesAllowed")
        listOfStringAdapter.toJson(writer, value.countriesAllowed)
        writer.name("countriesDisallowed")
        nullableListOfStringAdapter.toJson(writer, value.countriesDisallowed)
        writer.name("buckets")
        listOfCelebCategoryBucketResponseAdapter.toJson(writer, value.buckets)
        writer.endObject()
    }
}
