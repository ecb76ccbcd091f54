/*
 * A text view whose input filter runs each time text is set. The filter finds link-like substrings
 * and attaches clickable spans that report a normalized url to a weakly held listener. By default
 * only the hosts in a fixed pattern are linked, and applyWebUrlFilter swaps in the platform
 * web-url pattern instead. Both filters build their spans through applyUrlSpan.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import java.lang.ref.WeakReference
import java.util.regex.Pattern

/**
 * A text view that turns links in its text into clickable spans.
 */
internal class UrlFilterTextView(
    context: Context,
    attrs: AttributeSet,
) : AppCompatTextView(context, attrs) {

    /**
     * Set only by filterLinks, so it holds the last unspanned input that filter saw. Text passed
     * through filterWebUrls does not update it.
     */
    private lateinit var originalText: CharSequence
    private var layoutListener: WeakReference<TextViewConsumer>? = null
    var eventListener: WeakReference<UrlListener>? = null
    private var urlColor: Int? = null

    init {
        filters = arrayOf(InputFilter(this::filterLinks))
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }

    private fun filterLinks(
        text: CharSequence,
        start: Int,
        end: Int,
        destination: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        originalText = text

        // Matches an optional http or https scheme, an optional prefix ending in a dot, one of
        // three fixed hosts, and optional path segments of letters, digits, -, _, ? and =.
        val pattern = "(((http|https)://)?([-a-zA-Z0-9]+\\.)*(portal.example|" +
            "mirror.example|shortlink.example)((/[-_a-zA-Z0-9?=]+)*)?)"
        // The whole source text is scanned, and the range and destination arguments are not used.
        val matcher = Pattern.compile(pattern).matcher(text)

        val matches = mutableListOf<Triple<Int, Int, String>>()
        while(matcher.find()) {
            matches.add(
                Triple(
                    matcher.start(),
                    matcher.end(),
                    matcher.group()
                )
            )
        }

        if(matches.isEmpty()) {
            return text
        }

        val spannedString = SpannableString(text)
        for(match in matches) {
            applyUrlSpan(spannedString, match)
        }

        return spannedString
    }

    private fun filterWebUrls(
        text: CharSequence,
        start: Int,
        end: Int,
        destination: Spanned,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        val pattern = Patterns.WEB_URL.pattern()
        val matcher = Pattern.compile(pattern).matcher(text)

        val matches = mutableListOf<Triple<Int, Int, String>>()
        while(matcher.find()) {
            matches.add(
                Triple(
                    matcher.start(),
                    matcher.end(),
                    matcher.group()
                )
            )
        }

        if(matches.isEmpty()) {
            return text
        }

        val spannedString = SpannableString(text)
        for(match in matches) {
            applyUrlSpan(spannedString, match)
        }

        return spannedString
    }

    /**
     * Replaces the link filter with one that links any web url.
     */
    fun applyWebUrlFilter() {
        filters = arrayOf()
        filters = arrayOf(InputFilter(this::filterWebUrls))
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun restoreOriginalText() {
        // Filters are cleared first; otherwise setText would run a filter again and re-add spans.
        filters = arrayOf<InputFilter>()
        setText(originalText)
    }

    private fun notifyUrlClicked(url: String) {
        eventListener?.get()?.onUrlSelected(url)
    }

    private fun applyUrlSpan(
        spannedString: SpannableString,
        match: Triple<Int, Int, String>,
    ) {
        val url = match.third.let {
            when {
                it.startsWith("https://") -> it
                it.startsWith("http://") -> it
                else -> "https://$it"
            }
        }

        spannedString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    notifyUrlClicked(url)
                }
            },
            match.first,
            match.second,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Skipped when no color was set, which leaves the ClickableSpan's default link styling.
        urlColor?.let {
            spannedString.setSpan(
                ForegroundColorSpan(it),
                match.first,
                match.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after the superclass layout, so the consumer sees the final size. It is skipped
        // once the weakly held consumer has been collected.
        layoutListener
            ?.get()
            ?.configure(this)
    }

    fun setEventListener(listener: UrlListener) {
        this.eventListener = WeakReference(listener)
    }

    fun setOnLayoutListener(layoutListener: TextViewConsumer) {
        this.layoutListener = WeakReference(layoutListener)
    }

    /**
     * The value goes straight into ForegroundColorSpan as a color int and is not resolved as a
     * resource. It only affects spans built after it is set.
     */
    fun setUrlTextColor(colorId: Int) {
        this.urlColor = colorId
    }

    private companion object {
        private const val TAG = "UrlFilteredTextView"
    }
}
