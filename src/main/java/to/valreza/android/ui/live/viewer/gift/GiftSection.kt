/*
 * Lays out a live-stream gift area as a Compose ConstraintLayout that hosts two classic Android
 * views: a GiftStackView at the top-start and a GiftAnimationView placed to its right, centered
 * vertically on it. The list parameter drives the stack's contents and visibility on every
 * recomposition. Gifts emitted by the flow are passed through distinctUntilChanged and queued on
 * the animation view.
 * Clicks on the stack are forwarded to onGiftStackClicked through a LiveEventListener.
 */
package to.valreza.android.ui.live.viewer.gift

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import to.valreza.android.model.LiveChatListItem
import to.valreza.android.ui.live.GiftAnimationView
import to.valreza.android.ui.live.GiftStackView
import to.valreza.android.ui.live.LiveEventListener
import to.valreza.android.utils.valrezaLaunchIn

@Composable
fun GiftSection(
    list: List<LiveChatListItem.Gift>,
    giftAnimationSideEffect: Flow<LiveChatListItem.Gift>,
    modifier: Modifier = Modifier,
    onGiftStackClicked: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Collection launched in this scope is cancelled when GiftSection leaves composition.
    val animationScope = rememberCoroutineScope()

    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        val (giftStack, giftAnimation) = createRefs()
        Box(
            modifier = Modifier.constrainAs(giftStack) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        ) {
            AndroidView(
                factory = {
                    GiftStackView(it).apply {
                        observe(lifecycleOwner, object : LiveEventListener {
                            override fun onAction() {
                                onGiftStackClicked.invoke()
                            }
                        })
                        // Starts hidden; update then shows the stack only when the list is
                        // non-empty.
                        visibility = View.GONE
                    }
                },
                update = {
                    it.setGifts(list)
                    it.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                }
            )
        }
        // Remembered so recomposition reuses one instance, keeping queued gifts and letting the
        // factory below return the same view.
        val view = remember { GiftAnimationView(context) }
        // Keyed on Unit, so collection starts once per entry into composition and keeps the first
        // flow it received.
        LaunchedEffect(Unit) {
            giftAnimationSideEffect.distinctUntilChanged().onEach {
                view.enqueueGift(lifecycleOwner, it)
            }.valrezaLaunchIn(animationScope)
        }
        Box(
            modifier = Modifier.constrainAs(giftAnimation) {
                start.linkTo(giftStack.end)
                centerVerticallyTo(giftStack)
            }
        ) {
            // Update is empty because this view changes only through enqueueGift.
            AndroidView(
                factory = { view },
                update = { }
            )
        }
    }
}

@Preview
@Composable
private fun GiftStackChipPv() {
    // With an empty list and an empty flow, the stack stays hidden and no animation runs.
    GiftSection(
        emptyList(),
        flowOf(),
        Modifier,
        onGiftStackClicked = { }
    )
}
