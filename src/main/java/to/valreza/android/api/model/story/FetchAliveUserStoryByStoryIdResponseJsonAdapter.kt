/*
 * Converts FetchAliveUserStoryByStoryIdResponse to and from JSON, handing the nested story and
 * storyListItem objects to adapters obtained from Moshi. fromJson records in bit 0 of mask whether
 * the story key appeared. If it did, the constructor is called directly. Otherwise the synthetic
 * defaults constructor is found by reflection, cached in constructorRef and given the mask, so
 * story takes its declared default of null. toJson writes both keys in the same order as options.
 */
package to.valreza.android.api.model.story

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchAliveUserStoryByStoryIdResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchAliveUserStoryByStoryIdResponse>() {
    /**
     * Index 0 is story and 1 is storyListItem, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("story", "storyListItem")

    private val nullableStoryResponseAdapter: JsonAdapter<StoryResponse?> =
            moshi.adapter(StoryResponse::class.java, emptySet(), "story")

    private val userStoryResponseAdapter: JsonAdapter<UserStoryResponse> =
            moshi.adapter(UserStoryResponse::class.java, emptySet(), "item")

    @Volatile
    private var constructorRef: Constructor<FetchAliveUserStoryByStoryIdResponse>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(${"FetchAliveUserStoryByStoryIdResponse"})"

    override fun fromJson(reader: JsonReader): FetchAliveUserStoryByStoryIdResponse {
        var story: StoryResponse? = null
        var item: UserStoryResponse? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    story = nullableStoryResponseAdapter.fromJson(reader)
                    // Clearing bit 0 marks story as supplied, even when its value is JSON null.
                    mask = mask and 0xfffffffe.toInt()
                }
                // storyListItem is required: a null value throws unexpectedNull here, and an
                // absent key throws missingProperty after endObject.
                1 -> item = userStoryResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("item", "storyListItem", reader)
            }
        }
        reader.endObject()
        // Example: an object holding only storyListItem leaves mask at -1, so the reflective path
        // runs; adding "story": null makes mask 0xfffffffe and the direct call is used.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FetchAliveUserStoryByStoryIdResponse(
                story = story,
                item = item ?: throw Util.missingProperty("item",
                        "storyListItem", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    FetchAliveUserStoryByStoryIdResponse::class.java.getDeclaredConstructor(
                    StoryResponse::class.java, UserStoryResponse::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter; it is the mask that selects the
            // default for story.
            return localConstructor.newInstance(
                story,
                item ?: throw Util.missingProperty("item", "storyListItem",
                        reader),
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FetchAliveUserStoryByStoryIdResponse?) {
        // Null values are refused; wrap this adapter in nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("story")
        nullableStoryResponseAdapter.toJson(writer, value.story)
        writer.name("storyListItem")
        userStoryResponseAdapter.toJson(writer, value.item)
        writer.endObject()
    }
}
