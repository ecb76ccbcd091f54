/*
 * Builds one SpannableString for a feed line that joins an optional bold author name, an optional
 * creator icon, an optional coloured mention and the content.
 */
package to.valreza.android.ui.feed

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import kotlin.math.roundToInt
import to.valreza.android.R
import to.valreza.android.utils.ValrezaGlide
import androidx.core.content.ContextCompat

object FeedSpannableBuilder {
    /**
     * Each optional part adds nothing when absent, so span offsets are worked out from the lengths of
     * the parts actually present.
     */
    fun buildAuthorSpannable(
        context: Context,
        authorName: String? = null,
        isAuthorCeleb: Boolean? = null,
        mentionedName: String? = null,
        content: String
    ): SpannableString {

        // The trailing space separates the name from the icon or text that follows; the bold span
        // covers it too.
        val author: String = if (authorName != null) "$authorName " else ""
        val mention: String = if (mentionedName != null) "${context.getString(R.string.usernameFormat, mentionedName)} " else ""

        // The icon is added only when isAuthorCeleb is true and the drawable loads; null and false
        // both leave it out.
        val creatorIcon: ImageSpan? = if (isAuthorCeleb == true) {
            val creatorIconDrawable = context.getDrawable(R.drawable.ic_creator)
            if (creatorIconDrawable != null) {
                // A 12 dp square; ImageSpan needs bounds set on the drawable, or nothing is drawn.
                val iconSize = ValrezaGlide.dpToPx(context, 12f)
                    .roundToInt()
                creatorIconDrawable.setBounds(0, 0, iconSize, iconSize)
                ImageSpan(creatorIconDrawable, ImageSpan.ALIGN_BASELINE)
            } else {
                null
            }
        } else {
            null
        }

        // The icon takes two characters: a placeholder the span covers and a space.
        val spannableText = "$author${if (creatorIcon != null) "  " else ""}$mention$content"
        val result = SpannableString(spannableText)

        result.setSpan(StyleSpan(Typeface.BOLD), 0, author.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (creatorIcon != null) {
            // With author "Ann " (length 4), the icon replaces index 4 and index 5 stays a space.
            result.setSpan(creatorIcon, author.length, author.length + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The mention starts 2 characters later when the icon is present, so with author "Ann " it
        // starts at index 6, not 4.
        result.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blueDark)),
            author.length + (if (creatorIcon != null) 2 else 0),
            author.length + (if (creatorIcon != null) 2 else 0) + mention.length,
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return result
    }
}
