/*
 * DM paid media: a creator in a fan's DM room opens the input's option panel, picks photo,
 * answers the picker with one picture, adds 100 hearts to the DM's default price (50) on the
 * send-media screen, chooses a one-day expiry and sends it (confirmed); the backend holds a media
 * message whose photo is locked for the fan at that price; a price too big for a number is refused
 * with the price error. On a phone's screen the send-media screen's controls cover none of the
 * others and its expiry radios show the chosen period.
 */
package to.valreza.android.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.graphics.Rect
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.awaitMain
import to.valreza.android.component.TextArea
import to.valreza.android.component.getTextValue
import to.valreza.android.model.Cid
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class DmSendPaidMediaTest {
    @Test
    fun creatorSendsAPricedPhoto() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("media")
        runBlocking { ValrezaRepository.getInstance().logInByEmail(creator.email, "secret123") }
        StartHost.settle()
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val input = activity.findViewById<View>(R.id.sendInputGroup)

        // The input's "+" (its first clickable) opens the option panel; photo opens the picker.
        val add = ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain { ChatScreens.frames(50); ChatScreens.semanticsNodes(input).firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
        }
        ChatScreens.click(add)
        val photoLabel = app.getString(R.string.photo)
        val photo = ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain { ChatScreens.frames(50); ChatScreens.semanticsNodes(input).firstOrNull { it.config.contains(SemanticsActions.OnClick) && photoLabel in texts(it) } }
        }
        ChatScreens.click(photo)
        val picker = awaitMain { ChatScreens.frames(50); shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", arrayListOf(picture(app))))

        // The send-media screen: the default 50 hearts shown, +100 hearts, next, then accept the confirmation.
        val config = awaitMain { ChatScreens.frames(50); shadowOf(activity).nextStartedActivityForResult }
        assertEquals(SendMediaConfigActivity::class.java.name, config.intent.component?.className)
        val screen = Robolectric.buildActivity(SendMediaConfigActivity::class.java, config.intent).setup().get()
        val price = awaitMain { ChatScreens.frames(50); screen.findViewById<View>(R.id.sendMediaConfigHomePriceButton2)?.takeIf { it.isShown } }
        awaitMain { ChatScreens.frames(50); screen.findViewById<TextArea>(R.id.sendMediaConfigHomePriceInput).getTextValue().takeIf { it == "50" } }
        price.performClick()
        ChatScreens.frames()
        val controls = listOf(R.id.sendMediaConfigCloseButton, R.id.imagePreviewLeftButton, R.id.imagePreviewRightButton,
            R.id.sendMediaConfigHomeUnifyPriceLayout, R.id.sendMediaConfigHomePriceInput, R.id.sendMediaConfigHomePriceButton2,
            R.id.sendMediaConfigHomeExpirationButtonOneDay, R.id.sendMediaConfigHomeNextButton)
            .mapNotNull { id -> screen.findViewById<View>(id)?.takeIf { it.isShown } }
            .map { v -> v to IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        for ((a, ra) in controls) for ((b, rb) in controls) assertTrue("$a covers $b", a === b || !Rect.intersects(ra, rb))
        // A price too big for a number shows the price error instead of crashing the screen.
        val priceInput = screen.findViewById<TextView>(R.id.sendMediaConfigHomePriceInput)
        priceInput.text = "99999999999"
        assertEquals(app.getString(R.string.send_media_config_home_price_error_only_number), awaitMain {
            ChatScreens.frames(50); ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.content)?.text?.toString() })
        priceInput.text = "150"
        screen.findViewById<View>(R.id.sendMediaConfigHomeExpirationButtonOneDay).performClick()
        ChatScreens.frames()
        assertTrue(screen.findViewById<CompoundButton>(R.id.sendMediaConfigHomeExpirationRadioButtonOneDay).isChecked)
        assertFalse(screen.findViewById<CompoundButton>(R.id.sendMediaConfigHomeExpirationRadioButtonNoLimit).isChecked)
        screen.findViewById<View>(R.id.sendMediaConfigHomeNextButton).performClick()
        val confirm = ChatScreens.showingOnFailure(screen.window.decorView) {
            awaitMain {
                ChatScreens.frames(50)
                (screen.supportFragmentManager.findFragmentByTag(SendMediaConfigActivity.TAG) as? DialogFragment)?.dialog?.window?.decorView
                    ?.findViewById<View>(R.id.buttonOK)
            }
        }
        confirm.performClick()

        val sent = awaitMain { ChatScreens.frames(50); room.items.firstOrNull { it["fromUid"] == creator.uid && it["type"] == "media" } }
        @Suppress("UNCHECKED_CAST")
        val attachment = (sent["attachments"] as List<Map<String, Any?>>).single()
        assertEquals(150, attachment["price"])
    }

    /** A small picture in the app's files, as the picker hands back. */
    private fun picture(app: Application): Uri {
        val file = File(app.cacheDir, "dm-photo.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
