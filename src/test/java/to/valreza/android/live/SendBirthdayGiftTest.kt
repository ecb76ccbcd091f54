/*
 * Sending a birthday gift: on a creator's birthday a fan opens the creator's wall through
 * the app's wall intent; the wall's birthday sticker opens the birthday gift sheet, which offers
 * the birthday gifts; the fan picks one and sends it. With too few hearts the not-enough-hearts
 * sheet says so, with Cancel and Charge within a finger's reach (360x740dp); the fan cancels, and
 * once the wallet holds the hearts the gift goes out: the backend takes the hearts, the creator's
 * hearts grow, and the app opens the creator's page.
 */
package to.valreza.android.live

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.chatroom.NotEnoughHeartDialogFragment
import to.valreza.android.ui.dialog.birthday.SendBirthdayGiftDialogFragment
import to.valreza.android.ui.feed.PostActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class SendBirthdayGiftTest {

    @Test
    fun fanSendsABirthdayGiftFromTheWallSticker() {
        val store = BackendServer.shared().store
        val creator = store.createUser("bdaystar37@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        creator.birthday = LocalDate.now(ZoneOffset.UTC).withYear(1999).toString()
        val fan = store.createUser("bdaygiver37@example.test", "secret123", "fan")
        fan.hearts = 50 // fewer than the cake's price
        runBlocking { ValrezaRepository.getInstance().logInByEmail("bdaygiver37@example.test", "secret123") }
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
                .firstOrNull { it is SendBirthdayGiftDialogFragment }?.view
        }
        // The sheet offers the birthday gifts only: the cake.
        val cake = ChatScreens.showingOnFailure(sheet.rootView) { awaitMain { ChatScreens.frames(32); clickable(sheet, "Cake") } }
        assertEquals(null, clickable(sheet, "Rose"))
        ChatScreens.click(cake)
        ChatScreens.frames()
        val send = awaitMain { ChatScreens.frames(32); clickable(sheet, "Gift button send") }
        // The whole blue pill takes the tap, edge to edge: the sheet's width less 32dp each side.
        assertEquals(sheet.width - 64 * sheet.resources.displayMetrics.density, send.boundsInRoot.width, 1f)
        ChatScreens.click(send)

        val notEnough = awaitMain {
            ChatScreens.frames(32)
            activity.supportFragmentManager.fragments.firstOrNull { it is NotEnoughHeartDialogFragment }?.view
        }
        assertTrue(ChatScreens.texts(notEnough).toString(), "Not enough hearts" in ChatScreens.texts(notEnough))
        ScreenTaps.reachable(notEnough.findViewById(R.id.chargeButton))
        ScreenTaps.tap(notEnough.findViewById(R.id.cancelButton))
        awaitMain { ChatScreens.frames(32); notEnough.takeUnless { it.isShown } }
        fan.hearts = 300 // what a charge of hearts would have left in the wallet
        ChatScreens.click(awaitMain { ChatScreens.frames(32); clickable(sheet, "Gift button send") })

        // A sent gift closes the sheet with success, which opens the creator's page (the DM album).
        awaitMain<Intent> { ChatScreens.frames(32); shadowOf(app).nextStartedActivity }
        assertEquals(200, fan.hearts)
        assertEquals(100, creator.hearts)
    }

    /** The clickable Compose node of the view whose merged texts start with the text, or null. */
    private fun clickable(root: View, text: String) =
        ChatScreens.views(root, View::class.java).filterIsInstance<ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) }
            }
}
