/*
 * Colours occurrences of a list of prohibited words in an EditText and reports which ones were
 * found. Each text change cancels the pending job and schedules a new one after a debounce delay.
 * The job runs on the main thread in the owner's lifecycle scope, and it searches the text and
 * rewrites it with colour spans while the watcher is detached. The owner and the view are held
 * weakly, so once either is gone no job is scheduled or no text is rewritten. cancelAndHighlight
 * drops any pending job and runs the check at once.
 */
package to.valreza.android.ui.common

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import to.valreza.android.R
import to.valreza.android.utils.valrezaLaunch
import androidx.core.content.ContextCompat

class EditTextMatchedWordsHighlighter(
    lifecycleOwner: LifecycleOwner,
    targetEditText: EditText?,
    private val matchedCallback: ((List<String>) -> Unit)? = null,
) {
    private val lifecycleOwnerRef = WeakReference(lifecycleOwner)
    private val editTextRef = WeakReference(targetEditText)

    private var prohibitedWords: List<String>? = null

    private var highlightJob: Job? = null

    private inner class DebouncedTextWatcher : TextWatcher {
        var deleting = false
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // This is true only when exactly one character was removed and none inserted, as with
            // a single backspace (before 1, count 0).
            deleting = before == 1 && count - before < 0
        }

        override fun afterTextChanged(s: Editable?) {
            highlightJob?.cancel()
            // A single deletion is re-checked after 400 ms and any other edit after 1000 ms; each
            // new edit restarts the wait.
            highlightJob = scheduleHighlightJob(if (deleting) 400L else 1000L)
            deleting = false
        }
    }
    private val textWatcher: DebouncedTextWatcher = DebouncedTextWatcher()

    init {
        targetEditText?.addTextChangedListener(textWatcher)
    }

    private fun findProhibitedMatches(text: String): List<MatchResult> {
        val prohibitedWords = prohibitedWords.orEmpty()
        val matches = mutableListOf<MatchResult>()
        prohibitedWords.forEach { word ->
            matches.addAll(
                word.toRegex(setOf(RegexOption.IGNORE_CASE, RegexOption.LITERAL))
                    .findAll(text)
            )
        }
        return matches
    }

    private fun buildHighlightedText(
        text: String,
        matchedProhibitedWords: List<MatchResult>
    ): SpannableString? {
        val context = editTextRef.get()?.context ?: run {
            return null
        }
        // Stays null, and the text is left untouched, when the view is gone or the text is empty.
        var highlightedText: SpannableString? = null
        if (text.isNotEmpty()) {
            highlightedText = SpannableString(text).also {
                matchedProhibitedWords
                    .forEach { match ->
                        val start = match.range.first
                        val end = match.range.last
                        val color =
                            ContextCompat.getColor(context, R.color.newColorRed)
                        // range.last is inclusive while span ends are exclusive, hence end + 1.
                        it.setSpan(
                            ForegroundColorSpan(color), start, end + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
            }
        }
        return highlightedText
    }

    private fun scheduleHighlightJob(delayInMillis: Long): Job? {
        val scope = lifecycleOwnerRef.get()?.lifecycleScope
        val editText = editTextRef.get()
        return scope?.valrezaLaunch(Dispatchers.Main) {
            delay(delayInMillis)
            // The watcher is detached during the rewrite so that setText does not schedule another
            // highlight job.
            editText?.removeTextChangedListener(textWatcher)

            highlightMatches()
            editText?.addTextChangedListener(textWatcher)
        }
    }

    fun highlightMatches(isForce: Boolean = false): List<String> {
        val editTextRef = editTextRef.get()
        val text = editTextRef?.text.toString()
        val foundMatches = mutableListOf<String>()
        val matchedProhibitedWords = findProhibitedMatches(text)
        foundMatches.addAll(matchedProhibitedWords.map { it.value })
        // Forced runs skip the callback and only return the matched words.
        if (!isForce) {
            matchedCallback?.invoke(foundMatches.toList())
        }
        val highlightedText = buildHighlightedText(text, matchedProhibitedWords)
        if (highlightedText != null) {
            editTextRef?.let { editableText ->
                val cursorPosition = editableText.selectionStart
                editableText.setText(highlightedText, TextView.BufferType.EDITABLE)
                editableText.setSelection(cursorPosition)
            }
        }
        return foundMatches
    }

    fun cancelAndHighlight(): Pair<Boolean, List<String>> {
        highlightJob?.cancel()
        highlightJob = null
        val invalidWords = highlightMatches(true)
        // The first value is true when at least one prohibited word matched.
        val isNoProblem = invalidWords.isNotEmpty()
        return Pair(isNoProblem, invalidWords)
    }

    fun setProhibitedWords(prohibitedWords: List<String>) {
        this.prohibitedWords = prohibitedWords
    }

    companion object {
        private const val TAG: String = "EditTextMatchedWordsHighlighter"
    }
}
