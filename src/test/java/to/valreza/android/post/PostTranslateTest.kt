/*
 * Translating a post: a fan opens the post of a creator who writes in another language
 * through the app's post intent and taps the post's translate button; the translation the backend
 * answers (its labelled stand-in, as no translation service can be had here) shows under the post.
 */
package to.valreza.android.post

import android.view.View
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.awaitMain

@RunWith(RobolectricTestRunner::class)
class PostTranslateTest {
    @Test
    fun fanTranslatesAPost() {
        val creator = PostScreens.user("translate-creator", creator = true).apply { locale = "ko" }
        val fan = PostScreens.user("translate-fan")
        val post = PostScreens.post(creator, "Annyeong from Seoul")
        PostScreens.signIn(fan)
        val page = PostScreens.openPost(post.id)
        val row = awaitMain { PostScreens.detailRow(page, post.content) }

        awaitMain { row.findViewById<View>(R.id.postTranslationButton).takeIf { it.isShown } }.performClick()
        awaitMain {
            row.findViewById<TextView>(R.id.translatedPostText)
                .takeIf { it.isShown && it.text.toString() == "[stand-in translation to en] ${post.content}" }
        }
    }
}
