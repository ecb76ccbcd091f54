/*
 * Marks a mention inserted into editable text: the id of the mentioned item and the length of the
 * text it covers, drawn in the tag colour.
 */
package util

import android.text.style.ForegroundColorSpan

class MentionSpan(val id: Int, val length: Int) : ForegroundColorSpan(TagHighlighter.DEFAULT_TAG_COLOR)
