/*
 * Reads and writes FetchPinnedPostsResponse as a JSON object whose only recognised key, posts, is
 * handled by a Moshi list adapter for List of PostListResponsePostItem. fromJson walks all keys,
 * skips unknown ones and checks for presence only after endObject. toJson rejects a null value and
 * writes the list back under posts.
 */
package to.valreza.android.api.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import to.valreza.android.api.model.PostListResponsePostItem

class FetchPinnedPostsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchPinnedPostsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("posts")
    /**
     * The parameterized List type carries the element class, so each array entry is decoded as a
     * PostListResponsePostItem.
     */
    private val listOfPostListResponsePostItemAdapter:
            JsonAdapter<List<PostListResponsePostItem>> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java,
                            PostListResponsePostItem::class.java),
                    emptySet(), "posts")
    override fun toString(): String {
        // Capacity 46 is the 21 prefix characters, plus 24 for the class name, plus 1 for the
        // parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("FetchPinnedPostsResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FetchPinnedPostsResponse {
        var posts: List<PostListResponsePostItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val _tmp_posts = listOfPostListResponsePostItemAdapter.fromJson(reader)
                    // An explicit null array is rejected, but an empty array [] passes and yields
                    // an empty list.
                    if (_tmp_posts == null) {
                        throw unexpectedNull("posts", "posts", reader)
                    } else {
                        posts = _tmp_posts
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FetchPinnedPostsResponse(
                posts = posts ?: throw missingProperty("posts", "posts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchPinnedPostsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posts")
        listOfPostListResponsePostItemAdapter.toJson(writer, value_.posts)
        writer.endObject()
    }
}
