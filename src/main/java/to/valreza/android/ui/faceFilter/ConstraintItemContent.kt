/*
 * Draws one face filter tile inside a ConstraintLayout. The tile has the filter's image, a tinted
 * layer and check icon when the item is selected, a caption from the filter's description
 * resource, and a grey overlay when the filter extension is disabled. It is the content lambda
 * that works with ConstraintMeasurePolicy: writing contentTracker invalidates the measure pass
 * that reads it. If the scope's helpers hash changes while composing, onHelpersChanged is
 * scheduled as a side effect. invoke only forwards to drawItem, so both entry points behave the
 * same.
 */
package to.valreza.android.ui.faceFilter

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import dimens.FontSizes
import to.valreza.android.R
import to.valreza.android.ui.model.faceFilter.FilterItem
import z1.h_2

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
) : (Composer, Int) -> Unit {

    fun drawItem(composer: Composer, changed: Int): Unit {
        // The body runs unless the flags report unchanged inputs and the composer allows skipping.
        // For example, changed = 2 gives (2 and 0b1011) = 2, and 2 xor 2 = 0, so when
        // composer.skipping is true control goes to skipToGroupEnd at the bottom.
        if ((changed and 0b1011 xor 2) != 0 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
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
                val startRef = refs.a()
                val topRef = refs.i()
                val endRef = refs.j()
                // The image is emitted first, so every later child draws over it. It is painted
                // from the filter type's image resource and has no content description.
                ImageKt.Image(
                    PainterResources_androidKt.painterResource(item.filterType.image, composer, 0),
                    null,
                    with(scope) {
                        SizeKt.f(Modifier, 0.0f, 1, null)
                            .constrainAs(startRef, FilterImageConstraints)
                    },
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    56,
                    120
                )
                // This replaceable group brackets the conditional children. Toggling isSelected
                // then inserts or removes them without shifting the slots of the caption and
                // overlay that follow.
                composer.startReplaceableGroup(1856132646)
                // A selected item gets a gray100tr80 box over the image and a white check icon
                // positioned by FilterCheckIconConstraints.
                if (item.isSelected) {
                    BoxKt.Box(
                        BackgroundKt.background(
                            SizeKt.f(Modifier, 0.0f, 1, null),
                            ColorResources_androidKt.colorResource(
                                R.color.gray100tr80,
                                composer,
                                0
                            ),
                            null,
                            2,
                            null
                        ),
                        composer,
                        0
                    )
                    IconKt.Icon(
                        PainterResources_androidKt.painterResource(
                            R.drawable.ic_filter_item_check,
                            composer,
                            0
                        ),
                        null,
                        with(scope) {
                            SizeKt.w(
                                PaddingKt.o(
                                    Modifier,
                                    0.0f,
                                    h_2.j(20),
                                    0.0f,
                                    0.0f,
                                    13,
                                    null
                                ),
                                h_2.j(24)
                            ).constrainAs(endRef, FilterCheckIconConstraints)
                        },
                        ColorResources_androidKt.colorResource(
                            R.color.white,
                            composer,
                            0
                        ),
                        composer,
                        56,
                        0
                    )
                }
                composer.endReplaceableGroup()
                // The caption text comes from the filter type's des string resource. It uses a
                // FontSizes.sp(10) style, white text and a gray100tr40 background.
                val description = StringResources_androidKt.stringResource(
                    item.filterType.des,
                    composer,
                    0
                )
                val descriptionStyle = TextStyle(
                    fontSize = FontSizes.sp(
                        10,
                        composer,
                        0b110
                    ),
                    textAlign = TextAlign.Companion.a()
                )
                val textColor = ColorResources_androidKt.colorResource(
                    R.color.white,
                    composer,
                    0
                )
                val overflow = TextOverflow.Companion.c()
                // The caption is positioned through topRef with FilterDescriptionConstraints and
                // uses the overflow mode and style built just above.
                TextKt.Text(
                    description,
                    with(scope) {
                        BackgroundKt.background(
                            k_2.f(
                                SizeKt.h(
                                    SizeKt.i(
                                        Modifier,
                                        h_2.j(16)
                                    ),
                                    0.0f,
                                    1,
                                    null
                                ),
                                0,
                                0,
                                0,
                                0,
                                null,
                                0.0f,
                                63,
                                null
                            ),
                            ColorResources_androidKt.colorResource(
                                R.color.gray100tr40,
                                composer,
                                0
                            ),
                            null,
                            2,
                            null
                        ).constrainAs(topRef, FilterDescriptionConstraints)
                    },
                    textColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    overflow,
                    false,
                    0,
                    0,
                    null,
                    descriptionStyle,
                    composer,
                    0,
                    0b110000,
                    63480
                )
                // When the filter extension is disabled, a gray20 box is emitted after all other
                // children, so it draws on top of the image, check and caption.
                if (!this.isEnabledFilterExtension) {
                    BoxKt.Box(
                        BackgroundKt.background(
                            a_2.a(
                                SizeKt.f(Modifier, 0.0f, 1, null),
                                0.8f
                            ),
                            ColorResources_androidKt.colorResource(
                                R.color.gray20,
                                composer,
                                0
                            ),
                            null,
                            2,
                            null
                        ),
                        composer,
                        0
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
                EffectsKt.SideEffect(
                    onHelpersChanged,
                    composer,
                    0
                )
            }
            // Closes the trace section opened at the start, so start and end stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        drawItem(composer, changed)
    }
}
