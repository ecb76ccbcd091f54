/*
 * Composes the call-preparation controls inside a constraint layout scope: a face-filter toggle
 * for video calls, the start-call button and, while the tooltip flag is set, a nested constraint
 * layout that hosts the filter tooltip. Each composition writes the content tracker and resets the
 * scope before it creates refs, so every child is constrained again from scratch. Clicks reach
 * onEvent through FilterIconClick and StartButtonClick. The nested tooltip layout combines
 * ConstraintMeasurePolicy, RemeasureRequest and ConstraintSemantics with its own remembered
 * measurer and scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package to.valreza.android.ui.videoCalling

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

import to.valreza.android.R
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.ui.model.videoCalling.LiveCallPrepareState
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent

/**
 * callType, localCameraEnabled and liveCallPrepareState decide which children appear and how they
 * look; dirty is only passed on to FilterTooltipContent.
 */
internal class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val callType: CallType,
    private val localCameraEnabled: Boolean,
    private val onEvent: (VideoCallingScreenIntent) -> Unit,
    private val dirty: Int,
    private val liveCallPrepareState: LiveCallPrepareState
) {
    private val composeContent: @Composable () -> Unit = @Composable {
        // A write to a never-equal state, like the tooltip tracker below, invalidates every
        // measure pass that read it, so recomposed children get measured again.
        contentTracker.value = Unit

        // The hash is read before reset so that, after every constrainAs call below has run, it
        // can be compared to spot changed helpers.
        val helpersHash = scope.helpersHashCode
        scope.reset()

        // Refs come back in creation order, so the destructuring order fixes which id belongs to
        // the icon, the button and the tooltip.
        val refs = scope.createRefs()
        val filterIconIdLayoutId = refs.component1()
        val videoCallBtnLayoutId = refs.component2()
        val hintAreaLayoutId = refs.component3()

        if (callType == CallType.VIDEO) {
            // The drawable follows the local camera: the active filter icon when it is enabled,
            // the inactive one otherwise.
            Icon(
                painter = painterResource(
                    if (localCameraEnabled) R.drawable.ic_facefilter_active
                    else R.drawable.ic_facefilter_deactive
                ),
                contentDescription = null,
                tint = colorResource(R.color.white),
                modifier = with(scope) {
                    // Order matters: clip comes before clickable and background, so both the
                    // ripple and the fill stay circular. The padding comes last and shrinks the
                    // drawn icon to 48 - 2*8 = 32dp inside the 48dp circle. remember keyed on
                    // onEvent and on the ref reuses the handler and position objects until those
                    // keys change.
                    Modifier
                        .size(48.dp).clip(CircleShape)
                        .clickable(onClick = remember(onEvent) { FilterIconClick(onEvent) }).background(colorResource(R.color.gray100tr20)).padding(8.dp)
                        .constrainAs(filterIconIdLayoutId, remember(videoCallBtnLayoutId) { FilterButtonConstraint(videoCallBtnLayoutId) })
                }
            )
        }

        // collectAsState recomposes this block whenever the loading flag changes; while the config
        // loads, the button is disabled and its text dimmed.
        val isEnabled = !liveCallPrepareState.isConfigLoading.collectAsState().value
        Text(
            text = stringResource(R.string.live_call_call_btn_text),
            style = TextStyle(
                color = if (isEnabled) colorResource(R.color.gray100) else colorResource(R.color.gray100tr30),
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center
            ),
            modifier = with(scope) {
                // constrainAs comes first, so the layout places the whole padded pill. That pill
                // is the text plus 166dp across and plus 33dp down. clickable(isEnabled) drops
                // taps while loading.
                Modifier.constrainAs(videoCallBtnLayoutId, ParentBottomEndConstraint)
                    .clip(CircleShape)
                    .clickable(isEnabled, onClick = remember(onEvent) { CreateCallButtonAction(onEvent) })
                    .background(colorResource(R.color.white))
                    .padding(horizontal = 83.dp, vertical = 16.5.dp)
            }
        )

        // When the flag turns false, the remembered tooltip objects leave composition and are
        // created afresh the next time it shows.
        if (liveCallPrepareState.isVisibleFilterTooltip.collectAsState().value) {
            val tooltipModifier = with(scope) {
                Modifier.constrainAs(hintAreaLayoutId, remember(filterIconIdLayoutId) { FilterTipConstraint(filterIconIdLayoutId) })
            }

            // Nested constraint layout that hosts the filter tooltip
            val density = LocalDensity.current
            // The density is captured once, on the first composition of this block, and is not
            // refreshed later.
            val measurer = remember { Measurer(density) }
            val tooltipScope = remember { ConstraintLayoutScope() }
            val remeasureState = remember { mutableStateOf(false) }
            val constraintSet = remember { ConstraintSetForInlineDsl(tooltipScope) }
            // neverEqualPolicy makes every Unit write count as a change, which is what lets the
            // tracker trigger re-measurement.
            val tooltipContentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
            // The policy is rebuilt on every composition but wraps only remembered objects; the
            // flag value is passed unchanged to performMeasure.
            val measurePolicy = ConstraintMeasurePolicy(tooltipContentTracker, measurer, constraintSet, 257, remeasureState)
            // Given to the tooltip content as its helpers-changed callback, so the tooltip's own
            // helper changes re-measure only this nested layout.
            val onTooltipHelpersChanged = RemeasureRequest(remeasureState, constraintSet)
            // MultiMeasureLayout lets the measurer measure the same child more than once during a
            // single pass.
            MultiMeasureLayout(
                modifier = tooltipModifier.semantics(properties = ConstraintSemantics(measurer)),
                content = {
                    FilterTooltipContent(tooltipContentTracker, tooltipScope, onTooltipHelpersChanged, onEvent, dirty)()
                },
                measurePolicy = measurePolicy
            )
        }

        // Helpers changed during this composition: request a re-measure
        if (scope.helpersHashCode != helpersHash) {
            // SideEffect defers the callback until composition commits, so its state writes don't
            // happen mid-composition.
            SideEffect(onHelpersChanged)
        }
    }

    /**
     * Lets an instance be composed by calling it like a function.
     */
    @Composable
    operator fun invoke() {
        composeContent()
    }
}
