/*
 * Broadcasting a live stream: a creator opens the broadcast screen the way the app does
 * (IntentUtils' live-cast intent), allows the camera and microphone, types a title and starts; the
 * stream is created on the server, the Agora channel is joined as broadcaster through the stand-in
 * and the stream is activated, so the server lists the creator's stream as started. On a 360x740dp
 * screen each step shows its own section alone: the settings (the face-filter sheet, which the
 * screen opens over them, goes below the screen by its collapse button; the start button is within
 * a finger's reach; before that, the sheet's switch turns the filters on, and its reset button and
 * the reset sheet's Reset put a filter the creator had moved back to its catalog value, which turns
 * the reset button off), then the live screen, whose chat input opens the message row with its
 * send button on screen. The notice typed in its sheet before the start shows on the live screen;
 * as two fans join from their devices, the viewer count shows 1, then 2; the notice edited from its
 * sheet (its menu's Edit, the editor's Save) shows in its place.
 */
package to.valreza.android.live

import android.app.Application
import android.Manifest
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import to.valreza.android.R
import to.valreza.android.StartHost
import to.valreza.android.api.ValrezaApi
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.post.PostScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.facefilter.FaceFilterRepository
import to.valreza.android.settings.SettingsFlow
import to.valreza.android.ui.live.LiveCastActivity
import to.valreza.android.ui.videoCalling.dialog.FilterSettingResetBottomSheetDialog
import to.valreza.android.utils.IntentUtils
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class BroadcastLiveStreamTest {

    private fun frames(count: Int) = repeat(count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }

    @Test
    fun creatorStartsAStream() {
        val store = BackendServer.shared().store
        val creator = store.createUser("caster42@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        runBlocking { ValrezaRepository.getInstance().logInByEmail("caster42@example.test", "secret123") }
        StartHost.settle()

        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(LiveCastActivity::class.java, IntentUtils.getInstance().getLiveCastIntent(app))
            .setup().get()
        val title = activity.findViewById<EditText>(R.id.configLayoutLiveTitleEditText)
        awaitMain { frames(2); title.takeIf { it.isShown } }
        frames(30)
        assertEquals("configLayout", section(activity))
        // The screen opens the face-filter sheet over the settings; its collapse button (the
        // first of its bottom bar) puts it away below the screen.
        val sheet = activity.findViewById<View>(R.id.bottom_sheet)
        // A skin filter moved in an earlier stream; the sheet's switch (its top left) turns the
        // filters on, then reset (the last of its bottom bar) and the reset sheet's Reset.
        val dao = ValrezaRepository.getInstance().db.faceFilterDao()
        val moved = FaceFilterRepository.filters.first { it.category == "SKIN" }
        awaitMain { runBlocking { dao.findByType(moved.type) } }
        runBlocking { dao.updateFilter(moved.copy(value = 0.37f, enabled = true)) }
        val clickable = { ChatScreens.semanticsNodes(sheet).filter { it.config.contains(SemanticsActions.OnClick) } }
        ScreenTaps.tap(activity.window.decorView, clickable().filter { it.size.width < it.size.height * 2 }.minBy { it.boundsInWindow.top })
        val resetButton = { clickable().let { nodes -> nodes.filter { it.boundsInWindow.bottom == nodes.maxOf { n -> n.boundsInWindow.bottom } }.maxBy { it.boundsInWindow.left } } }
        val reset = awaitMain { frames(2); resetButton().takeUnless { it.config.contains(SemanticsProperties.Disabled) } }
        ScreenTaps.tap(activity.window.decorView, reset)
        val resetSheet = awaitMain { frames(2); activity.supportFragmentManager.fragments.firstOrNull { it is FilterSettingResetBottomSheetDialog } }
        val resetSheetRoot = (resetSheet as DialogFragment).requireDialog().window!!.decorView
        val resetLabel = app.getString(R.string.face_filter_bottom_sheet_reset_reset_btn)
        ScreenTaps.tap(resetSheetRoot, awaitMain { frames(2); ChatScreens.semanticsNodes(resetSheetRoot).lastOrNull { ChatScreens.shows(it, resetLabel) && it.config.contains(SemanticsActions.OnClick) } })
        awaitMain { frames(2); runBlocking { dao.findByType(moved.type) }.takeIf { it == moved } }
        // back at the catalog, the reset icon (the last of the bottom bar) turns off
        awaitMain { frames(2); resetButton().takeIf { it.config.contains(SemanticsProperties.Disabled) } }
        val collapse = ChatScreens.semanticsNodes(sheet).filter { it.config.contains(SemanticsActions.OnClick) }
            .let { nodes -> nodes.filter { it.boundsInWindow.bottom == nodes.maxOf { n -> n.boundsInWindow.bottom } }.minBy { it.boundsInWindow.left } }
        ScreenTaps.tap(activity.window.decorView, collapse)
        awaitMain { frames(2); sheet.takeUnless { it.getGlobalVisibleRect(Rect()) } }
        title.setText("Late night talk")
        ScreenTaps.tap(activity.findViewById(R.id.configLayoutNoticeConfigButton))
        val noticeInput = awaitMain { frames(2); shown<EditText>(R.id.liveNoticeInputArea) }
        noticeInput.setText("Welcome all")
        ScreenTaps.tap(noticeInput.rootView.findViewById(R.id.confirmButton))
        ScreenTaps.tap(activity.findViewById(R.id.configLayoutLiveCreateButton))

        val live = awaitMain {
            frames(2)
            runBlocking { ValrezaApi.getInstance().getLiveStreamInfoByCeleb(creator.uid) }.livestream
        }
        val info = runBlocking { ValrezaApi.getInstance().getLiveStreamInfo(live.liveId) }.livestream
        assertEquals("Late night talk", info.title)

        awaitMain { frames(2); section(activity).takeIf { it == "broadcastingLayout" } }
        val root = activity.window.decorView
        val backend = BackendServer.shared()
        awaitMain { frames(2); backend.ably.attached("live-data:${creator.uid}:${live.liveId}").takeIf { it > 0 } }
        for ((i, count) in listOf("1", "2").withIndex()) {
            store.createUser("castfan$i@example.test", "secret123", "fan")
            val token = Regex("\"accessToken\":\"([^\"]+)\"").find(SettingsFlow.call("POST", "auth/login/email", null,
                """{"email":"castfan$i@example.test","password":"secret123"}""").second)!!.groupValues[1]
            SettingsFlow.call("POST", "live/stream/${live.liveId}/watcher/fan$i", token, "{}")
            ChatScreens.showingOnFailure(root) { awaitMain { frames(2); ChatScreens.texts(root).takeIf { count in it } } }
        }
        ScreenTaps.tap(root, awaitMain {
            frames(2)
            ChatScreens.semanticsNodes(root).lastOrNull { ChatScreens.shows(it, "Welcome all") && it.config.contains(SemanticsActions.OnClick) }
        })
        ScreenTaps.tap(awaitMain { frames(2); shown<View>(R.id.optionsButton) })
        PostScreens.pickMenuItem(app.getString(R.string.live_cast_notice_edit_menu_edit))
        val editor = awaitMain { frames(2); shown<EditText>(R.id.noticeEditText) }
        editor.setText("Doors close at ten")
        ScreenTaps.tap(editor.rootView.findViewById(R.id.saveButton))
        ChatScreens.showingOnFailure(root) { awaitMain { frames(2); ChatScreens.texts(root).takeIf { "Doors close at ten" in it } } }
        val label = app.getString(R.string.live_chat_input_label)
        val chatInput = awaitMain {
            frames(2)
            ChatScreens.semanticsNodes(activity.findViewById(R.id.liveStreamViewerScreen))
                .lastOrNull { ChatScreens.shows(it, label) && it.config.contains(SemanticsActions.OnClick) }
        }
        ScreenTaps.tap(root, chatInput)
        awaitMain { frames(2); activity.findViewById<View>(R.id.keyboardEnabledView).takeIf { it.isShown } }
        ScreenTaps.reachable(activity.findViewById(R.id.sendMessageButton))
    }

    /** The shown view of that id in any window (the screen's sheets). */
    private fun <T : View> shown(id: Int): T? = ChatScreens.windowRoots().firstNotNullOfOrNull { it.findViewById<T>(id)?.takeIf { v -> v.isShown } }

    /** The state sections of the broadcast screen that show (one at a time). */
    private fun section(activity: LiveCastActivity): String =
        listOf(R.id.configLayout, R.id.bgConfigLayout, R.id.creatingLayout, R.id.broadcastingLayout, R.id.closedLayout)
            .filter { activity.findViewById<View>(it).isShown }
            .joinToString("+") { activity.resources.getResourceEntryName(it) }
}
