/*
 * Renders the pre-call setup screen of a live call: an audio/video switch, a toast banner, a small
 * triangle shape, and a layout that wraps the main content in a modal bottom sheet for fee
 * settings. The screen reads its values from the StateFlows in LiveCallPrepareState and sends user
 * actions upward as VideoCallingScreenIntent through onEvent. The same onEvent also reaches the
 * sheet content. displayNextToast times a queue of CustomToast values and passes each one, or
 * null, to a callback that the caller feeds back into ToastMessage.
 */
package to.valreza.android.ui.videoCalling

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.component.CustomToastBtn
import to.valreza.android.ui.model.mock.liveCall.SampleLiveCallPrepareState
import to.valreza.android.ui.model.videoCalling.LiveCallPrepareState
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent

/**
 * Two-option pill switch. Each label measures its own pixel size after layout, and those sizes set
 * the white highlight's width and its horizontal offset. The first frame has both sizes at zero,
 * so the highlight starts 32dp wide and then animates to its measured width.
 */
@Composable
private fun CallTypeSwitch(
    modifier: Modifier,
    selectedCallType: CallType,
    onCallTypeChanged: (CallType) -> Unit
) {
    val audioTextSize = remember { mutableStateOf(IntSize.Zero) }
    val videoTextSize = remember { mutableStateOf(IntSize.Zero) }
    // Picks the measured size of the selected label, so the highlight is as wide as the option it
    // sits behind.
    val currentTexSize = if (selectedCallType == CallType.VIDEO) videoTextSize else audioTextSize

    // The highlight rests behind the video label; for audio it slides left by the video label's width
    val backgroundOffset by animateDpAsState(
        if (selectedCallType == CallType.AUDIO) {
            -(with(LocalDensity.current) { videoTextSize.value.width.toDp() } + 32.dp)
        } else {
            // At zero offset the highlight keeps its CenterEnd alignment, so the video label must
            // stay the last child of the Row for the two to line up.
            0.dp
        },
        label = ""
    )

    // One shared source with indication set to null on both labels, so taps produce no ripple; the
    // highlight movement is the only feedback.
    val interactionSource = remember { MutableInteractionSource() }

    BoxWithConstraints(
        modifier
            .clip(CircleShape)
            .background(colorResource(R.color.gray100tr30))
            .height(50.dp)
            .padding(4.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Width is the selected label's measured width, which already includes its 16dp side
        // padding, plus 32dp. For example, a 200px label at density 2 gives 100dp + 32dp = 132dp.
        Box(
            Modifier
                .offset(x = backgroundOffset)
                .align(Alignment.CenterEnd)
                .clip(CircleShape)
                .size(
                    with(LocalDensity.current) { currentTexSize.value.width.toDp() } + 32.dp, // Dynamic width based on content
                    41.dp
                )
                .background(Color.White)
                .animateContentSize()
        )
        Row(
            modifier = Modifier
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.live_call_calltype_toggle_audio),
                color = SelectedColor(selectedCallType == CallType.AUDIO),
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        // Only reports the choice; the highlight moves when the caller passes back
                        // a new selectedCallType.
                        onCallTypeChanged(CallType.AUDIO)
                    }
                    .padding(horizontal = 16.dp)
                    .onGloballyPositioned {
                        // Runs after every layout pass. Writing the size into state triggers
                        // recomposition, so the offset and width follow text or locale changes.
                        audioTextSize.value = it.size
                    }
            )

            Text(
                text = stringResource(R.string.live_call_calltype_toggle_video),
                color = SelectedColor(selectedCallType == CallType.VIDEO),
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        onCallTypeChanged(CallType.VIDEO)
                    }
                    .padding(horizontal = 16.dp)
                    .onGloballyPositioned {
                        videoTextSize.value = it.size
                    }
            )
        }
    }
}

/**
 * Despite its name, isAudio is true for whichever label is currently selected. The selected label
 * gets gray100 and the other gets gray50.
 */
@Composable
private fun SelectedColor(isAudio: Boolean) =
    if (isAudio) colorResource(R.color.gray100) else colorResource(R.color.gray50)

/**
 * Shows a toast row only while customToast is non-null. A null value hides it completely.
 */
@Composable
fun ToastMessage(
    modifier: Modifier = Modifier,
    customToast: CustomToast?,
    onBtnClicked: ((CustomToastBtn?) -> Unit)? = null
) {
    // Holds the last non-null toast. The title and message below read from here, and whenever the
    // row is drawn this value matches customToast.
    var toastResource by remember {
        mutableStateOf(customToast)
    }

    customToast?.let {
        toastResource = it
    }

    // The painter is created on every composition, even without an icon, so the number of
    // remembered slots does not depend on whether leadingIcon is null.
    val toastImage = rememberAsyncImagePainter(
        model = customToast?.leadingIcon
    )

    customToast?.let { t ->
        Row(
            modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(8.dp))
                .alpha(0.96f)
                .background(colorResource(R.color.gray90))
                .padding(16.dp, 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            t.leadingIcon?.let {
                Image(
                    painter = toastImage,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp)
                )
            }

            Column(
                modifier = Modifier.weight(1f)
            ) {
                toastResource?.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = colorResource(R.color.white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                        )
                    )
                }

                toastResource?.msg?.let { msg ->
                    Text(
                        text = msg,
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(
                            color = colorResource(R.color.white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                        )
                    )
                }
            }

            // btnText is a string resource id. The click reports the toast's own button, and it
            // does nothing when onBtnClicked is null.
            t.customToastBtn?.let { btn ->
                Text(
                    text = stringResource(btn.btnText),
                    modifier = Modifier
                        .clickable { onBtnClicked?.invoke(t.customToastBtn) }
                        .padding(start = 16.dp),
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                    )
                )
            }
        }
    }
}

/**
 * Draws a filled triangle with its apex at the top center and its base along the bottom edge of a
 * width-by-height canvas. The rotation turns the triangle about the canvas center, so 180 degrees
 * points it down.
 */
@Composable
fun CustomTriangle(
    modifier: Modifier = Modifier,
    color: Color,
    width: Dp,
    height: Dp,
    rotationDegrees: Float
) {
    Canvas(modifier = modifier.size(width, height)) {
        rotate(rotationDegrees) {
            val path = Path().apply {
                moveTo(size.width / 2f, 0f) // Top point
                lineTo(0f, size.height) // Bottom-left point
                lineTo(size.width, size.height) // Bottom-right point
                close()
            }
            drawPath(path = path, color = color, style = Fill)
        }
    }
}

/**
 * Root of the prepare screen. It collects three state flows once here and passes their plain
 * values to composeContent, so reading those flows triggers recomposition at this level.
 */
@Composable
fun LiveCallPrepareSkinScreen(
    liveCallPrepareState: LiveCallPrepareState,
    modalBottomSheetState: ModalBottomSheetState,
    onEvent: (VideoCallingScreenIntent) -> Unit,
    onSideEffect: (VideoCallingUiEvent) -> Unit,
) {
    val bottomSheetCoroutineScope = rememberCoroutineScope()

    val isVisibleFeeTooltip = liveCallPrepareState.isVisibleFeeTooltip.collectAsState().value

    val callType = liveCallPrepareState.callType.collectAsState().value

    val localCameraEnabled = liveCallPrepareState.localCameraEnabled.collectAsState().value

    // The Unit key runs this effect once per entry into composition. The exit intent is sent only
    // when the screen leaves the composition, not on recomposition.
    DisposableEffect(Unit) {
        onDispose {
            onEvent(VideoCallingScreenIntent.PrepareScreenDisposed)
        }
    }

    // The sheet's open and closed state is owned by the caller through modalBottomSheetState, so
    // other code can open or close the same sheet.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
        scrimColor = colorResource(R.color.gray100tr40),
        sheetContent = {
            val callFeeList by liveCallPrepareState.callFeeList.collectAsState()

            LiveCallFeeSettingContent(
                callFeeList = callFeeList,
                modalBottomSheetState = modalBottomSheetState,
                onConfirm = { callFee ->
                    bottomSheetCoroutineScope.launch {
                        // The chosen fee is sent before hide() suspends for the closing animation.
                        onEvent(VideoCallingScreenIntent.FeeSetting(callFee))
                        modalBottomSheetState.hide()
                    }
                },
                onCancel = {
                    bottomSheetCoroutineScope.launch {
                        // Runs in a scope tied to this composition; leaving the screen cancels a
                        // hide that is still in progress.
                        modalBottomSheetState.hide()
                    }
                },
                onEvent = onEvent,
            )
        },
        content = {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                // Receives the values already collected above plus the shared scope and sheet
                // state, so the content can open the sheet without collecting the flows again.
                composeContent(
                    state = liveCallPrepareState,
                    onEvent = onEvent,
                    onSideEffect = onSideEffect,
                    callType = callType,
                    localCameraEnabled = localCameraEnabled,
                    isVisibleFeeTooltip = isVisibleFeeTooltip,
                    bottomSheetCoroutineScope = bottomSheetCoroutineScope,
                    modalBottomSheetState = modalBottomSheetState
                )
            }
        }
    )
}

@Preview
@Composable
fun LiveCallPrepareSkinScreenPv() {
    // Preview with sample state and a hidden sheet; the callbacks ignore all events.
    Box(modifier = Modifier.background(colorResource(R.color.blueDark))) {
        LiveCallPrepareSkinScreen(
            liveCallPrepareState = SampleLiveCallPrepareState,
            modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
            ),
            onEvent = {},
            onSideEffect = {}
        )
    }
}

@Preview
@Composable
fun ToastMessagePv() {
    ToastMessage(Modifier, customToast = CustomToast(
        title = null,
        msg = "메세지",
        customToastBtn = CustomToastBtn.HEART_CHARGE,
        leadingIcon = R.drawable.ic_toast_check
    ))
}

/**
 * Shows toasts one after another by passing each one, then null, to updateMessage. Example: a
 * queue that starts with a HEART_CHARGE toast shows it for 10 000 ms, clears it, then checks the
 * queue again. An empty queue does nothing and leaves the current message as it is.
 */
fun displayNextToast(
    scope: CoroutineScope,
    queue: List<CustomToast>,
    updateMessage: (CustomToast?) -> Unit
) {
    if (queue.isNotEmpty()) {
        // Only reads the list and never removes from it. The caller must remove the shown item, or
        // the next pass will show the same toast again.
        val message = queue.first()
        updateMessage(message)

        // Each step runs in its own coroutine in the given scope, so cancelling that scope stops
        // the chain during any delay.
        scope.launch {
            // Toasts with the HEART_CHARGE button stay for 10 seconds so there is time to tap the
            // button; all others stay for 2 seconds.
            val duration = if (message.customToastBtn == CustomToastBtn.HEART_CHARGE) {
                10_000L
            } else {
                2_000L
            }

            delay(duration)
            updateMessage(null)

            // The queue is checked again after the delay, so items the caller changed in the
            // meantime are seen by the next call.
            if (queue.isNotEmpty()) {
                displayNextToast(scope, queue, updateMessage)
            }
        }
    }
}

/**
 * The prepare screen's controls in the root ConstraintLayout: the close button at the top start,
 * the call type switch at the top centre with the fee under it (a celeb taps it to open the fee
 * sheet; the fee tip shows while isVisibleFeeTooltip), the camera buttons at the end on video
 * calls, and at the bottom the call button with the filter button and its tip above it.
 */
@Composable
private fun ConstraintLayoutScope.composeContent(
    state: LiveCallPrepareState,
    onEvent: (VideoCallingScreenIntent) -> Unit,
    onSideEffect: (VideoCallingUiEvent) -> Unit,
    callType: CallType,
    localCameraEnabled: Boolean,
    isVisibleFeeTooltip: Boolean,
    bottomSheetCoroutineScope: CoroutineScope,
    modalBottomSheetState: ModalBottomSheetState,
) {
    val (closeRef, toggleRef, feeRef, cameraRef, callBtnRef, filterRef, filterTipRef) = createRefs()
    val isCeleb = state.isCeleb.collectAsState().value
    val currentCallFee = state.currentCallFee.collectAsState().value
    val isConfigLoading = state.isConfigLoading.collectAsState().value

    Image(
        painter = painterResource(R.drawable.ic_close_white),
        contentDescription = null,
        modifier = Modifier
            .constrainAs(closeRef, ParentEdgesConstraint)
            .padding(16.dp)
            .clickable { onEvent(VideoCallingScreenIntent.PrepareScreenCancelBtnClicked) }
    )

    CallTypeSwitch(
        modifier = Modifier
            .constrainAs(toggleRef, ParentTopStartConstraint)
            .padding(top = 16.dp),
        selectedCallType = callType,
        onCallTypeChanged = remember(onEvent) { CallTypeToggleAction(onEvent) }
    )

    Column(
        modifier = Modifier.constrainAs(feeRef, CallToggleConstraint(toggleRef)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .clickable(enabled = isCeleb) {
                    onEvent(VideoCallingScreenIntent.PrepareCallPriceClick)
                    onEvent(VideoCallingScreenIntent.OnUserInteraction)
                    bottomSheetCoroutineScope.launch { modalBottomSheetState.show() }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(R.drawable.ic_heart_circle), contentDescription = null)
            Text(
                text = stringResource(R.string.live_call_fee_setting_per_min, currentCallFee.fee.toString()),
                style = TextStyle(color = colorResource(R.color.white), fontSize = 14.sp, fontWeight = FontWeight(700))
            )
        }
        if (isVisibleFeeTooltip && isCeleb) {
            CustomTriangle(color = colorResource(R.color.gray90), width = 12.dp, height = 6.dp, rotationDegrees = 0f)
            Text(
                text = stringResource(R.string.live_call_fee_setting_title),
                style = TextStyle(color = colorResource(R.color.white), fontSize = 14.sp),
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.gray90))
                    .clickable { onEvent(VideoCallingScreenIntent.OnUserInteraction) }
                    .padding(horizontal = 14.dp, vertical = 12.dp)
            )
        }
    }

    if (callType == CallType.VIDEO) {
        Column(
            modifier = Modifier
                .constrainAs(cameraRef, BottomSectionConstraint)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_camera_on),
                contentDescription = null,
                modifier = Modifier
                    .alpha(if (localCameraEnabled) 1f else 0.4f)
                    .clickable(onClick = remember(onEvent) { ToggleLocalCameraAction(onEvent) })
            )
            Image(
                painter = painterResource(R.drawable.ic_horizontal_flip),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = remember(onSideEffect) { SwitchCameraAction(onSideEffect) })
            )
        }
    }

    Text(
        text = stringResource(R.string.live_call_call_btn_text),
        style = TextStyle(
            color = if (isConfigLoading) colorResource(R.color.gray100tr30) else colorResource(R.color.gray100),
            fontSize = 14.sp,
            fontWeight = FontWeight(700)
        ),
        modifier = Modifier
            .constrainAs(callBtnRef, ParentBottomEndConstraint)
            .padding(bottom = 32.dp)
            .clip(CircleShape)
            .clickable(!isConfigLoading, onClick = remember(onEvent) { CreateCallButtonAction(onEvent) })
            .background(colorResource(R.color.white))
            .padding(horizontal = 83.dp, vertical = 16.5.dp)
    )

    if (callType == CallType.VIDEO) {
        Image(
            painter = painterResource(
                if (localCameraEnabled) R.drawable.ic_facefilter_active else R.drawable.ic_facefilter_deactive
            ),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(filterRef, FilterButtonConstraint(callBtnRef))
                .padding(bottom = 16.dp)
                .size(48.dp)
                .clip(CircleShape)
                .clickable { onEvent(VideoCallingScreenIntent.FilterPanelOpenIntent) }
                .background(colorResource(R.color.gray100tr20))
                .padding(8.dp)
        )
        if (state.isVisibleFilterTooltip.collectAsState().value) {
            LiveCallPrepareSkinScreenConstraintContent(
                modifier = Modifier.constrainAs(filterTipRef, FilterTipConstraint(filterRef)),
                onEvent = onEvent
            )
        }
    }
}
