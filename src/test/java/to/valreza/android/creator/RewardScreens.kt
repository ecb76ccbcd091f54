/*
 * What the reward tests share: a creator's roulette whose one reward a fan of the test's own wins
 * (played through the app's API as the roulette screen does), and reading and tapping the Compose
 * content of every window the app shows, its popups (a dropdown menu) and dialogs included.
 */
package to.valreza.android.creator

import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import to.valreza.android.StartHost
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.UpdateRouletteRewardShippingInvoiceRequest
import to.valreza.android.api.model.UpdateRouletteRewardShippingInvoiceRequestInvoice
import to.valreza.android.awaitMain
import to.valreza.android.chat.ChatScreens
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer
import to.valreza.backend.Store

object RewardScreens {

    /**
     * A new creator with a roulette of one reward and a new fan who plays it once; the fan is left
     * signed in. Returns (fan, creator, the win the backend recorded).
     */
    fun fanWinsReward(tag: String, reward: String, needShipping: Boolean): Triple<Store.User, Store.User, Map<String, Any?>> {
        val store = BackendServer.shared().store
        val creator = store.createUser("$tag-creator@example.test", "secret123", "fan")
        store.makeCreator(creator.uid)
        val rouletteId = store.createRoulette(creator.uid, "Prize wheel", 30, linkedMapOf(reward to 100_000))
        @Suppress("UNCHECKED_CAST")
        (store.roulettes[rouletteId]!!["rouletteRewards"] as List<MutableMap<String, Any?>>)[0]["needShipping"] = needShipping
        val fan = store.createUser("$tag-fan@example.test", "secret123", "fan")
        fan.signUpStatus = "completed"
        fan.hearts = 100
        runBlocking { ValrezaRepository.getInstance().logInByEmail(fan.email, "secret123") }
        StartHost.settle()
        runBlocking { ValrezaApi.getInstance().requestPlayRoulette(rouletteId) }
        return Triple(fan, creator, store.rouletteWins.last { it["uid"] == fan.uid })
    }

    /** The creator enters the win's invoice (as the pending rewards screen sends it); the fan signs in again. */
    fun creatorShips(creator: Store.User, fan: Store.User, win: Map<String, Any?>) {
        signIn(creator)
        runBlocking {
            ValrezaApi.getInstance().updateRouletteRewardShippingInvoice(win["id"] as String,
                UpdateRouletteRewardShippingInvoiceRequest(shippingInvoice = UpdateRouletteRewardShippingInvoiceRequestInvoice("6070123456789", "kr.epost")))
        }
        signIn(fan)
    }

    fun signIn(user: Store.User) {
        runBlocking { ValrezaRepository.getInstance().logInByEmail(user.email, "secret123") }
        StartHost.settle()
    }

    /** The roots of every window shown now. */
    fun roots(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) } }

    fun nodes(): List<SemanticsNode> = roots().flatMap { ChatScreens.semanticsNodes(it) }

    fun texts(): List<String> = roots().flatMap { ChatScreens.texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Taps the innermost clickable Compose node showing the text, once one shows. */
    fun tap(text: String) {
        val node = awaitMain {
            ChatScreens.frames(100)
            nodes().filter { it.config.contains(SemanticsActions.OnClick) && text in texts(it) }.minByOrNull { texts(it).size }
        }
        ChatScreens.click(node)
        ChatScreens.frames(300)
    }

    /** Types into the first Compose text field shown. */
    fun type(text: String) {
        val field = awaitMain { ChatScreens.frames(100); nodes().firstOrNull { it.config.contains(SemanticsActions.SetText) } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ChatScreens.frames(300)
    }

    /** Runs the check; if it fails, prints what the windows show first. */
    fun <T> showingOnFailure(check: () -> T): T = try {
        check()
    } catch (e: Throwable) {
        println("windows show: " + texts())
        throw e
    }
}
