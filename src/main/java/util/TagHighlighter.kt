/*
 * Colours every literal occurrence of the given tags in editable text. The spans it set on an
 * earlier pass are removed first, so a tag that was edited away loses its colour.
 */
package util

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import tag.TagItem

object TagHighlighter {
    /** The app's primary blue. */
    const val DEFAULT_TAG_COLOR: Int = 0xFF1E88E5.toInt()

    private class TagSpan(color: Int) : ForegroundColorSpan(color)

    @JvmStatic
    fun highlightTags(context: Context, text: Editable, tags: List<TagItem>, color: Int) {
        text.getSpans(0, text.length, TagSpan::class.java).forEach { text.removeSpan(it) }
        val content = text.toString()
        for (item in tags) {
            if (item.tag.isEmpty()) continue
            var index = content.indexOf(item.tag)
            while (index >= 0) {
                text.setSpan(TagSpan(color), index, index + item.tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = content.indexOf(item.tag, index + item.tag.length)
            }
        }
    }
}
