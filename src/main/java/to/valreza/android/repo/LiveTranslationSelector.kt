/*
 * Chooses the LiveData that shows a chat message's text, based on the signed-in user's locale and
 * the other party's profile locale.
 */
package to.valreza.android.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChatTranslationSrc
import to.valreza.android.model.Profile

private class LiveTranslationSelector(
    private val otherUid: String,
    private val fromUid: String,
    private val repository: ChatRepository,
    private val content: ChatTranslationSrc
) : (Pair<AuthUser, Profile?>) -> LiveData<String?> {
    override fun invoke(p: Pair<AuthUser, Profile?>): LiveData<String?> {
        val user = p.first
        val profile = p.second
        var targetLocale: String? = null
        val userLocale: String? = user.locale
        val profileLocale: String? = profile?.locale
        // Translation is needed only when both locales are known and their two-letter prefixes
        // differ; "ko_KR" against "en_US" qualifies, "en_GB" against "en_US" does not.
        if (userLocale != null && profileLocale != null) {
            val lang = userLocale?.substring(0, 2)
            val otherLang = profileLocale?.substring(0, 2)
            if (lang != otherLang) {
                // A message sent by the other party is shown in the user's locale, and the user's
                // own message in the other party's.
                targetLocale = if (otherUid == fromUid) userLocale else profileLocale
            }
        }
        val fallback = TranslationFallback(content)
        return if (targetLocale != null) {
            repository.liveTranslation(content, targetLocale)
                .map(fallback)
        } else {
            // Without a target locale the original text is emitted once, as a constant value.
            MutableLiveData(content.textToTranslate)
        }
    }
}
