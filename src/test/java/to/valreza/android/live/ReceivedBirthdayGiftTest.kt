/*
 * Birthday gifts received: on a creator's birthday a fan's device sends the creator a
 * birthday gift (the birthday-gift origin the app's send dialog uses). The creator opens their own
 * wall through the app's wall intent; the wall carries the birthday sticker, whose tap opens the
 * received birthday gifts sheet listing the fan with the gold received; its play button opens the
 * birthday animation with the creator's name.
 */
package to.valreza.android.live

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.dialog.birthday.BirthdayAnimationDialogFragment
import to.valreza.android.ui.dialog.birthday.ReceivedBirthdayGiftDialogFragment
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ReceivedBirthdayGiftTest {

    @Test
    fun creatorOpensTheBirthdayGiftsFromTheWallSticker() {
        val store = BackendServer.shared().store
        val creator = store.createUser("bdaycreator37@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        creator.birthday = LocalDate.now(ZoneOffset.UTC).withYear(1998).toString()
        val fan = store.createUser("bdayfan37@example.test", "secret123", "fan")
        fan.hearts = 200
        val fanToken = Regex("\"accessToken\":\"([^\"]+)\"")
            .find(post("auth/login/email", null, """{"email":"bdayfan37@example.test","password":"secret123"}"""))!!
            .groupValues[1]
        post("gift/sendGifts/${creator.uid}", fanToken,
            """{"giftKey":"cake","amount":1,"source":null,"originType":"birthday-gift","originKey":null}""")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("bdaycreator37@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(PostActivity::class.java, IntentUtils.getInstance().getWallIntent(app, creator.uid))
            .setup().get()
        val sticker = ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain { ChatScreens.frames(32); activity.findViewById<View>(R.id.eventSticker)?.takeIf { it.isShown } }
        }
        sticker.performClick()

        val sheet = awaitMain {
            ChatScreens.frames(32)
            activity.supportFragmentManager.fragments.asSequence()
                .flatMap { sequenceOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { it is ReceivedBirthdayGiftDialogFragment }?.view
        }
        val texts = ChatScreens.showingOnFailure(sheet.rootView) {
            awaitMain { ChatScreens.frames(32); ChatScreens.texts(sheet).takeIf { fan.displayName in it } }
        }
        assertTrue(texts.toString(), "100" in texts)

        // The play button above the list plays the birthday animation for the creator.
        val play = ChatScreens.semanticsNodes(sheet).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .minByOrNull { it.boundsInRoot.top }!!
        ChatScreens.click(play)
        val animation = awaitMain {
            ChatScreens.frames(32)
            activity.supportFragmentManager.fragments.asSequence()
                .flatMap { sequenceOf(it) + it.childFragmentManager.fragments }
                .firstOrNull { it is BirthdayAnimationDialogFragment }
        }
        val text = animation.requireArguments().getString(BirthdayAnimationDialogFragment.ARG_TEXT).orEmpty()
        assertTrue(text, creator.displayName in text)
    }

    /** A request to the backend as another device would send it; returns the answer's body. */
    private fun post(path: String, token: String?, body: String): String {
        val c = URL(BackendServer.shared().baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(body.toByteArray()) }
        val ok = c.responseCode < 400
        val text = (if (ok) c.inputStream else c.errorStream).bufferedReader().readText()
        check(ok) { "$path: $text" }
        return text
    }
}
