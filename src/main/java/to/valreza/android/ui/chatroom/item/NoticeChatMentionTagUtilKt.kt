/*
 * Handles the server's mention placeholder in chat text, using the server_mention_tag and
 * mention_label string resources. All three helpers read the same tag and label pair. The
 * placeholder is either styled in place as a white MentionSpan, replaced in a TextView's text by
 * the user's name or the label, or registered on a MentionTextView so that view can do its own
 * tagging.
 */
@file:JvmName("NoticeChatMentionTagUtilKt")
package to.valreza.android.ui.chatroom.item

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.ui.mention.MentionTextView
import span.MentionSpan
import tag.TagItem
import to.valreza.android.R
import to.valreza.android.repo.ValrezaRepository

fun buildMentionSpan(contentText: String, context: Context): SpannableString {
    val ss = SpannableString(contentText)
    val tag = context.getString(R.string.server_mention_tag)
    val mentionLabel = context.getString(R.string.mention_label)
    // Marks every occurrence of the server mention tag with a mention span
    var idx = -1
    // Each search resumes just past the previous match, so matches never overlap. For example, a
    // 3-character tag found at index 2 makes the next search start at 5. The first pass starts at
    // 0 because idx is still -1.
    while (contentText.indexOf(
            tag,
            idx.takeIf { it != -1 }?.plus(tag.length) ?: 0,
            ignoreCase = false
        )
            .also { idx = it } != -1
    ) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge
        // of the placeholder.
        ss.setSpan(
            MentionSpan(
                context,
                tag,
                mentionLabel
            ).apply { textColor = context.getColor(R.color.white) },
            idx,
            idx + tag.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return ss
}

@BindingAdapter("replaceDisplayName")
fun TextView.replaceDisplayName(enable: Boolean = true) {
    if (!enable) {
        return
    }
    val contentText = text.toString()
    // An unset creator flag counts as false, so the user's name is shown.
    val needsEmailVerify = ValrezaRepository.getInstance().isCeleb.value ?: false
    // This is lazy, so the auth user is read only in the branch that uses the name, which is when
    // the reader is not the creator.
    val userName by lazy { ValrezaRepository.getInstance().authUserLiveData.value?.name ?: "" }
    val mentionLabel = context.getString(R.string.mention_label)
    val serverTag = context.getString(R.string.server_mention_tag)

    contentText.replace(
        serverTag,
        if (!needsEmailVerify) {
            userName
        } else {
            mentionLabel
        }
    )
        .also(::setText)
}

fun MentionTextView.setMentionTags() {
    setTags(
        listOf(
            object : TagItem {
                override val tag: String
                    get() = context.getString(R.string.server_mention_tag)
                override val label: String
                    get() = context.getString(R.string.mention_label)
            }
        )
    )
}

/**
 * A plain TextView cannot tag by itself, so its current text gets the placeholder replaced (see
 * replaceDisplayName); a MentionTextView registers the tag instead.
 */
fun applyMentionTag(textView: TextView) {
    if (textView is MentionTextView) textView.setMentionTags() else textView.replaceDisplayName()
}

fun TextView.setMentionTags() = applyMentionTag(this)
