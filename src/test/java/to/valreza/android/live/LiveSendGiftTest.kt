/*
 * Sending a gift in a live stream: a fan who follows a creator watches the creator's
 * started stream (opened through the app's live intent, as in WatchLiveStreamTest), taps the gift
 * button of the viewer skin's bottom bar, picks a gift in the gift sheet and sends it; the backend
 * takes the hearts and holds the gift in the creator's gift box for that stream.
 */
package to.valreza.android.live

import android.app.Application
import android.content.ComponentName
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.ValrezaApi
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.GiftRepository
import to.valreza.android.repo.LiveRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.gift.SendGiftDialogFragment
import to.valreza.android.ui.gift.SendGiftViewModel
import to.valreza.android.ui.live.LiveAgoraActivity
import to.valreza.android.ui.live.LiveStreamService
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class LiveSendGiftTest {

    @Test
    fun fanSendsAGiftInTheStream() {
        val store = BackendServer.shared().store
        val creator = store.createUser("giftstreamer41@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val liveId = store.startLive(creator.uid, "Gift stream")
        val fan = store.createUser("giftviewer41@example.test", "secret123", "fan")
        // The fan starts with 100 hearts. The wait further down for 90 means that sending one rose
        // takes 10.
        fan.hearts = 100
        // The fan follows the creator before logging in.
        fan.following.add(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("giftviewer41@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(*LiveRepository.getRequiredPermissions().toTypedArray())
        val serviceIntent = IntentUtils.getInstance().getLiveStreamServiceIntent(app, creator.uid, liveId)
        val service = Robolectric.buildService(LiveStreamService::class.java, serviceIntent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(app, LiveStreamService::class.java), service.onBind(serviceIntent)
        )
        val activity = Robolectric.buildActivity(LiveAgoraActivity::class.java, IntentUtils.getInstance().getLiveAgoraIntent(app, creator.uid, liveId))
            .setup().get()
        awaitMain {
            ChatScreens.frames(32)
            // takeIf gives null for any joined count but one, so the gift is sent only after the
            // backend counts the fan as a watcher.
            runBlocking { ValrezaApi.getInstance().getLiveStreamInfo(liveId) }.counts.takeIf { it.joined == 1 }
        }
        ChatScreens.frames()

        // The bottom bar's last button, the gift, is the lowest, rightmost clickable of the skin.
        val skin = activity.findViewById<View>(R.id.composeView_modal)
        val giftButton = ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain {
                ChatScreens.frames(32)
                // Among the skin's clickable nodes, the one with the greatest bottom edge wins,
                // and ties go to the greatest right edge. For example, of two nodes both with
                // bottom 700 and with right edges 300 and 340, the one at 340 is taken.
                ChatScreens.semanticsNodes(skin).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
                    .maxWithOrNull(compareBy<SemanticsNode>({ it.boundsInRoot.bottom }, { it.boundsInRoot.right }))
            }
        }
        ChatScreens.click(giftButton)

        val sheet = awaitMain {
            ChatScreens.frames(32)
            // The sheet is found by its type, SendGiftDialogFragment, among the added fragments,
            // not by a tag.
            activity.supportFragmentManager.fragments.firstOrNull { it is SendGiftDialogFragment }?.view
        }
        val rose = ChatScreens.showingOnFailure(sheet.rootView) {
            awaitMain {
                ChatScreens.frames(32)
                // The rose is found by a giftTitle text that reads exactly "Rose".
                ChatScreens.views(sheet, TextView::class.java).firstOrNull { it.id == R.id.giftTitle && it.text.toString() == "Rose" }
            }
        }
        var cell: View = rose
        // The loop climbs the parents from the title until it reaches the giftLayout cell, which
        // is the view that gets clicked. The loop relies on the title sitting inside such a cell.
        while (cell.id != R.id.giftLayout) cell = cell.parent as View
        cell.performClick()
        ChatScreens.frames()
        sheet.findViewById<View>(R.id.sendButton).performClick()

        // fan.hearts is read straight from the backend's record of the fan.
        awaitMain { ChatScreens.frames(32); fan.hearts.takeIf { it == 90 } }
        // The creator's gift box is filtered to the livestream origin with this stream's id as its
        // key, so a gift credited to any other origin would not show in it.
        val box = runBlocking { ValrezaApi.getInstance().fetchGiftBoxHistory(creator.uid, "livestream", liveId, null) }.giftBoxItems
        assertEquals(listOf("rose"), box.map { it.toGiftBoxItem().giftKey })
        // single() also fails if the box holds more than one item, so exactly one rose, sent by
        // this fan, is what passes.
        assertEquals(fan.uid, box.single().toGiftBoxItem().fromUid)
    }

    @Test
    fun twoQuickPlusTapsBothCount() {
        // The gift sheet's plus tapped twice before the screen catches up takes one gift to three.
        BackendServer.shared().store.createUser("giftcount41@example.test", "secret123", "fan")
        runBlocking { ValrezaRepository.getInstance().logInByEmail("giftcount41@example.test", "secret123") }
        StartHost.settle()
        // The first gift on sale is used, and the !! fails the test if the sale list comes back
        // null.
        val gift = runBlocking { GiftRepository.getInstance().getGiftSelling() }!!.gifts.first()
        // The view model is built directly, with no sheet, so only its amount logic is exercised.
        val vm = SendGiftViewModel(ApplicationProvider.getApplicationContext())
        vm.onSelectGift(gift)
        // The wait makes sure a selected gift is set before the amount changes. Both taps below
        // act on selectedGift.
        awaitMain { vm.selectedGift.value }
        vm.onUpdateAmount(true)
        // The two increments run back to back. Going from 1 to 3 works only if the second call
        // starts from the first one's result.
        vm.onUpdateAmount(true)
        Thread.sleep(300)
        // takeIf treats an amount of 1 as not yet updated. A result of 2 here would mean one tap
        // was lost.
        assertEquals(3, awaitMain { vm.selectedGift.value?.amount?.takeIf { it > 1 } })
    }
}
