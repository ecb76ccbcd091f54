/*
 * A call from a DM room's toolbar: a fan in the DM room of a creator who takes
 * calls taps the toolbar's call button, goes through the live-call tutorial the first call shows
 * (its button up to the start on the last page), and the call screen starts on the creator, with
 * its call button. A closed call's session, handed to the room's call handler, starts a new call
 * from the fan to the creator.
 */
package to.valreza.android.chat

import android.Manifest
import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.SessionData
import to.valreza.android.api.model.videoCall.State
import to.valreza.android.awaitMain
import to.valreza.android.model.Cid
import to.valreza.android.ui.chatroom.CallingSessionHandler
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.ui.chatroom.DmChatRoomFragment
import to.valreza.android.ui.chatroom.dialog.LiveCallTutorialDialog
import to.valreza.android.ui.videoCalling.VideoCallingActivity
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DmToolbarCallTest {
    @Test
    fun fanCallsTheCreatorFromTheToolbar() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("dmcall", hearts = 100)
        // as the creator's call settings save them
        for (type in listOf("video", "audio"))
            creator.settings["liveCall:$type"] = mutableMapOf<String, Any>("state" to "available", "fee" to 10, "minMinutes" to 2, "noticeText" to "Hi")
        val room = BackendServer.shared().store.dm(fan.uid, creator.uid)
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        val call = ChatScreens.showingOnFailure(root) {
            awaitMain { ChatScreens.frames(50); activity.findViewById<View>(R.id.toolbarPhoneButton).takeIf { it.isShown } }
        }
        call.performClick()

        // The tutorial: its button turns the pages, then starts the call on the last one.
        val start = app.getString(R.string.live_call_tutorial_call_start_btn)
        val next = app.getString(R.string.live_call_tutorial_next_btn)
        val started = ChatScreens.showingOnFailure(root) {
            awaitMain {
                ChatScreens.frames(100)
                shadowOf(app).nextStartedActivity?.let { return@awaitMain it }
                val tutorial = fragments(activity.supportFragmentManager.fragments)
                    .filterIsInstance<LiveCallTutorialDialog>().firstOrNull()?.dialog?.window?.decorView ?: return@awaitMain null
                ChatScreens.semanticsNodes(tutorial).firstOrNull { node ->
                    node.config.contains(SemanticsActions.OnClick) &&
                        (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == start || it.text == next } }
                }?.let { ChatScreens.click(it) }
                null
            }
        }
        assertEquals(VideoCallingActivity::class.java.name, started.component?.className)
        assertEquals(creator.uid, started.getStringExtra("calleeUid"))

        val screen = Robolectric.buildActivity(VideoCallingActivity::class.java, started).setup().get()
        val callLabel = app.getString(R.string.live_call_call_btn_text)
        ChatScreens.showingOnFailure(screen.window.decorView) {
            awaitMain {
                ChatScreens.frames(100)
                ChatScreens.semanticsNodes(screen.findViewById(R.id.composeViewPrepare)).firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == callLabel }
                }
            }
        }
    }

    @Test
    fun closedCallStartsANewCallFromTheFan() {
        val (fan, creator) = ChatScreens.signInFanWithCreator("dmcallback", hearts = 100)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = IntentUtils.getInstance().getChatRoomIntentForCid(app, Cid.DmCid(fan.uid, creator.uid).id)
        val activity = Robolectric.buildActivity(ChatRoomActivity::class.java, intent).setup().get()
        val room = ChatScreens.showingOnFailure(activity.window.decorView) {
            awaitMain { ChatScreens.frames(50); fragments(activity.supportFragmentManager.fragments).filterIsInstance<DmChatRoomFragment>().firstOrNull()?.takeIf { it.view != null } }
        }
        shadowOf(app).clearNextStartedActivities()

        // The creator called the fan; that call is over.
        val closed = SessionData(
            createdOn = "2026-01-01T00:00:00Z", timeIntervalToCheckCharge = 10, timeIntervalToCharge = 60,
            state = "closed", heartsSent = 0, heartsChargedByFee = 0, minMinutes = 2, fee = 10,
            performer = creator.uid, calleeUid = fan.uid, callerUid = creator.uid, callType = "video",
            ablyChannel = "call-1", agoraChannel = "call-1", callId = "call-1", modifiedOn = "2026-01-01T00:00:00Z",
        )
        CallingSessionHandler(room, CallType.VIDEO, "call-1").invoke(State.CLOSED, closed)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(VideoCallingActivity::class.java.name, started.component?.className)
        assertEquals(fan.uid, started.getStringExtra("initiator"))
        assertEquals(creator.uid, started.getStringExtra("calleeUid"))
    }

    /** The fragments and, in turn, the fragments each of them holds. */
    private fun fragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }
}
