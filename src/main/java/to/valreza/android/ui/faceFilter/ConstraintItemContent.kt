/*
 * Draws one face filter tile inside a ConstraintLayout. The tile has the filter's image, a tinted
 * layer and check icon when the item is selected, a caption from the filter's description
 * resource, and a grey overlay when the filter extension is disabled. It is the content lambda
 * that works with ConstraintMeasurePolicy: writing contentTracker invalidates the measure pass
 * that reads it. If the scope's helpers hash changes while composing, onHelpersChanged is
 * scheduled as a side effect. invoke only forwards to drawItem, so both entry points behave the
 * same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class)

package to.valreza.android.ui.faceFilter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import to.valreza.android.R
import to.valreza.android.ui.model.faceFilter.FilterItem

/**
 * outerChanged holds the enclosing composable's change flags, and part of them seeds the flags for
 * the inner content block below.
 */
class ConstraintItemContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val outerChanged: Int,
    private val onHelpersChanged: () -> Unit,
    private val item: FilterItem,
    private val isEnabledFilterExtension: Boolean
) {

    @Composable
    fun drawItem(composer: Composer, changed: Int): Unit {
        // The body runs unless the flags report unchanged inputs and the composer allows skipping.
        // For example, changed = 2 gives (2 and 0b1011) = 2, and 2 xor 2 = 0, so when
        // composer.skipping is true control goes to skipToGroupEnd at the bottom.
        if ((changed and 0b1011 xor 2) != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1488813576,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)"
                )
            }
            // Writing this state marks the content as recomposed. ConstraintMeasurePolicy reads it
            // in measure, so the layout is measured again after each pass through this body.
            contentTracker.value = Unit
            // The helpers hash is captured before reset and compared after the children are
            // emitted; a difference means the scope's helpers changed during this pass.
            val start: Int = scope.helpersHashCode
            // Clears the scope's state from the previous pass before new references are created,
            // so each pass starts from the same point.
            scope.reset()
            // The inner block's flags come from outerChanged shifted right by 3, masked with 0x70
            // and combined with 8. For outerChanged = 0 this gives (0 and 0x70) or 8 = 8.
            val inner_changed = (outerChanged shr 3 and 0x70 or 8).let {
                if ((it and 0xe) == 0) it or (if (composer.changed(scope)) 0b100 else 2) else it
            }
            // Same skip test, applied to the inner flags. With inner_changed = 8: (8 and 0x5b) =
            // 8, and 8 xor 0b10010 = 26, which is nonzero, so the children are emitted.
            if ((inner_changed and 0x5b xor 0b10010) != 0 || !composer.skipping) {
                // Three references are created in a fixed order. startRef places the image, endRef
                // the check icon and topRef the caption, each through its own constraints object.
                val refs = scope.createRefs()
                val startRef = refs.component1()
                val topRef = refs.component2()
                val endRef = refs.component3()
                // The image is emitted first, so every later child draws over it. It is painted
                // from the filter type's image resource and has no content description.
                Image(
                    painterResource(item.filterType.image),
                    null,
                    with(scope) {
                        Modifier.fillMaxSize()
                            .constrainAs(startRef, FilterItemConstrainNone)
                    }
                )
                // This replaceable group brackets the conditional children. Toggling isSelected
                // then inserts or removes them without shifting the slots of the caption and
                // overlay that follow.
                composer.startReplaceableGroup(1856132646)
                // A selected item gets a gray100tr80 box over the image and a white check icon
                // positioned by FilterItemConstrainEdges.
                if (item.isSelected) {
                    Box(
                        Modifier.fillMaxSize().background(
                            colorResource(R.color.gray100tr80)
                        )
                    )
                    Icon(
                        painterResource(R.drawable.ic_filter_item_check),
                        null,
                        with(scope) {
                            Modifier.padding(top = 20.dp)
                                .size(24.dp)
                                .constrainAs(endRef, FilterItemConstrainEdges)
                        },
                        colorResource(R.color.white)
                    )
                }
                composer.endReplaceableGroup()
                // The caption text comes from the filter type's des string resource. It uses a
                // 10 sp style, white text and a gray100tr40 background.
                val description = stringResource(item.filterType.des)
                val descriptionStyle = TextStyle(
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center
                )
                val textColor = colorResource(R.color.white)
                val overflow = TextOverflow.Ellipsis
                // The caption is positioned through topRef with FilterItemConstrainStart and
                // uses the overflow mode and style built just above.
                Text(
                    description,
                    with(scope) {
                        Modifier.height(16.dp)
                            .fillMaxWidth()
                            .basicMarquee()
                            .background(colorResource(R.color.gray100tr40))
                            .constrainAs(topRef, FilterItemConstrainStart)
                    },
                    textColor,
                    overflow = overflow,
                    style = descriptionStyle
                )
                // When the filter extension is disabled, a gray20 box is emitted after all other
                // children, so it draws on top of the image, check and caption.
                if (!this.isEnabledFilterExtension) {
                    Box(
                        Modifier.fillMaxSize().alpha(0.8f).background(
                            colorResource(R.color.gray20)
                        )
                    )
                }
            } else {
                // The inner inputs are unchanged and skipping is allowed, so the children from the
                // last pass are kept as they are.
                composer.skipToGroupEnd()
            }
            // onHelpersChanged is registered only when the hash moved. As a SideEffect, it runs
            // after the composition is applied, not in the middle of composing.
            if (scope.helpersHashCode != start) {
                SideEffect(onHelpersChanged)
            }
            // Closes the trace section opened at the start, so start and end stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        drawItem(composer, changed)
    }
}
