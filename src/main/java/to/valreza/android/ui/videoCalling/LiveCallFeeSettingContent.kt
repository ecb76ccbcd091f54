/*
 * Provides a composable lambda that renders one string resource in light red at 12sp with regular
 * (400) weight.
 *
 * Renders a bottom-sheet body that lets the user pick a call fee from a list of Free, Preset and
 * Custom entries, with a numeric field for the Custom amount. Choices are edited on a local copy,
 * pendingCallFeeList, seeded from callFeeList, so nothing reaches the caller until Confirm passes
 * the chosen entry to onConfirm. Typed digits go into pricePerMin, are checked against the 1..1000
 * range, and are copied into the Custom entry's fee by an effect. Item taps also emit
 * VideoCallingScreenIntent events through onEvent, and hiding the sheet resets the local copy.
 */
package to.valreza.android.ui.videoCalling

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import android.text.TextUtils
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.model.videoCalling.CallFee
import to.valreza.android.ui.model.videoCalling.CallFeeType
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent

/**
 * Typed with an AnimatedVisibilityScope receiver so it can be passed straight as
 * AnimatedVisibility content, though the lambda never uses the scope.
 */
val liveCallFeeSettingLimitLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
  Text(
    text = stringResource(id = R.string.live_call_fee_setting_limit), style = TextStyle(
      color = colorResource(id = R.color.lightRed),
      fontSize = 12.sp,
      fontWeight = FontWeight(400)
    )
  )
}

/**
 * Draws one selectable fee row: a label chosen by fee type plus a check icon. Selection is shown
 * by the gray background, the bold label and the blue check, and every tap forwards the row's
 * CallFee to onSelect.
 */
@Composable
private fun CallFeeItem(
    fee:CallFee,
    onSelect:(CallFee) -> Unit
){
    // Modifier order matters: clip comes before background so the selected fill has rounded
    // corners, and padding comes after clickable so the padded area is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .then(
                if(fee.isSelected) {
                    Modifier.background(colorResource(R.color.gray20))
                } else Modifier
            )
            .clickable {
                onSelect(fee)
            }
            .padding(16.dp)
        ,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ){
        // Free has a fixed label; Preset and Custom format fee.fee into their strings. Any other
        // type draws no label, but the row and the check icon still render.
        when(fee.callFeeType) {
            CallFeeType.Free -> {
                Text(
                    stringResource(R.string.live_call_fee_setting_free),
                    style = TextStyle(
                        color=colorResource(R.color.gray100),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(if(fee.isSelected) 700 else 400 ),
                        lineHeight = 22.4.sp
                    )
                )
            }
            CallFeeType.Preset ->{
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier.size(16.dp),
                        painter = painterResource(R.drawable.ic_heart_circle),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        stringResource(R.string.live_call_fee_setting_per_min, fee.fee),
                        style = TextStyle(
                            color=colorResource(R.color.gray100),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(if(fee.isSelected) 700 else 400 ),
                            lineHeight = 22.4.sp
                        )
                    )
                }
            }
            CallFeeType.Custom -> {
                Text(
                    stringResource(R.string.live_cal_fee_custom, fee.fee),
                    style = TextStyle(
                        color=colorResource(R.color.gray100),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(if(fee.isSelected) 700 else 400 ),
                        lineHeight = 22.4.sp
                    )
                )
            }
            else -> {}
        }

        // Stays visible in both states and only its tint changes, so the row layout does not shift
        // when selection changes.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.ic_check_20_circle),
            contentDescription = null,
            tint = if(fee.isSelected) colorResource(R.color.primaryBlue) else colorResource(R.color.gray50)

        )
    }
}

/**
 * Bottom sheet content for choosing the per-minute call fee.
 */
@Composable
fun LiveCallFeeSettingContent(
    callFeeList : List<CallFee>,
    modalBottomSheetState:ModalBottomSheetState,
    onConfirm: (CallFee) -> Unit,
    onCancel: () -> Unit,
    onEvent: (VideoCallingScreenIntent)->Unit
) {
    // Keyed on callFeeList, so the caller passing a new list instance discards local edits and
    // starts again from it.
    var pendingCallFeeList:List<CallFee> by remember(callFeeList) { mutableStateOf(callFeeList) }
    // Derived from the first entry with isSelected set, and null when no entry is selected. It is
    // recomputed on every new pendingCallFeeList.
    val selectedCallFeeType = remember(pendingCallFeeList) { pendingCallFeeList.firstOrNull{ it.isSelected }?.callFeeType }
    // Null means the field is empty. It is not keyed on callFeeList, so a typed value survives a
    // list reset or a sheet hide.
    var pricePerMin: Int? by remember { mutableStateOf<Int?>(null) }
    // Only flags a range error while Custom is selected and a number is present. For example, 0 or
    // 1500 with Custom selected gives true, 500 gives false, and an empty field gives false.
    val isWrongRange = remember(pricePerMin, selectedCallFeeType) {
        pricePerMin?.let { it !in 1..1000 && selectedCallFeeType == CallFeeType.Custom } ?: false
    }
    // Confirm is blocked only for Custom with an empty or out-of-range value. For example, Preset
    // selected with pricePerMin null still allows confirming.
    val isAbleToConfirm = !(selectedCallFeeType==CallFeeType.Custom && (pricePerMin==null || isWrongRange))
    val keyboardController = LocalSoftwareKeyboardController.current
    var isFocusedTextField by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Enabled in every state except "sheet hidden while the text field still has focus". In that
    // one case the back press falls through to other handlers instead of calling onCancel.
    BackHandler(!(!modalBottomSheetState.isVisible && isFocusedTextField)) {  onCancel() }

    // When the sheet becomes hidden, the keyboard is closed and pending selections and custom fees
    // are thrown away by restoring the caller's list.
    LaunchedEffect(modalBottomSheetState.isVisible) {
        if (!modalBottomSheetState.isVisible){
            keyboardController?.hide()
            pendingCallFeeList = callFeeList
        }
    }

    // Runs after each change to pricePerMin or pendingCallFeeList. It writes the value into the
    // Custom entry only when it is in range, so an out-of-range entry such as 2000 leaves the last
    // valid fee in place. An empty field writes nothing. When Custom is not selected, isWrongRange
    // is false and the value is still written.
    LaunchedEffect(pricePerMin, pendingCallFeeList){
        if(!isWrongRange && pricePerMin != null) {
            val result = pendingCallFeeList.map {
                // Entries are matched by type, so every Custom entry receives the value and the
                // others are kept unchanged.
                when(it.callFeeType){
                    CallFeeType.Custom -> it.copy(fee = pricePerMin ?: 0)
                    else -> it
                }
            }
            pendingCallFeeList = result
        }
    }
    Column(
        // Consumes taps on the sheet without showing a ripple.
        modifier = Modifier
            .clickable(indication = null, interactionSource = MutableInteractionSource()){}
            .fillMaxWidth()
            .padding(top=24.dp,bottom = 50.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){

        Text(
            stringResource(R.string.live_call_fee_setting_title),
            style = TextStyle(
                color=colorResource(R.color.gray100),
                fontSize = 20.sp,
                fontWeight = FontWeight(700)
            )
        )


        Spacer(modifier = Modifier.height(8.dp))
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),

            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

        ){
            // Rows appear in the order of the list. Each tap rebuilds the whole list so that
            // exactly the tapped type ends up selected.
            pendingCallFeeList.forEach { callFee ->
                CallFeeItem(fee = callFee,onSelect = { selectedCallFee ->
                    pendingCallFeeList = pendingCallFeeList.map {
                        when(it.callFeeType){
                            selectedCallFee.callFeeType -> selectedCallFee.copy(isSelected = true)
                            else -> it.copy(isSelected = false)
                        }
                    }

                    when(selectedCallFee.callFeeType){
                        CallFeeType.Preset -> {
                            onEvent(VideoCallingScreenIntent.PrepareCallPriceDefaultClick(selectedCallFee.fee))
                        }
                        CallFeeType.Custom -> {
                            onEvent(VideoCallingScreenIntent.PrepareCallPriceInputClick)
                        }
                        CallFeeType.Free ->{
                            onEvent(VideoCallingScreenIntent.PrepareCallPriceFreeClick)
                        }
                        else -> {}
                    }
                })
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The input row exists only while Custom is the selected type, so switching away
            // removes the field and its focus.
            if (selectedCallFeeType==CallFeeType.Custom){
                // The border is red only when focused with an out-of-range value. It is gray100
                // when focused with a valid value and gray40 whenever unfocused.
                val edittextBorderColor =
                    if (isFocusedTextField) if (isWrongRange) colorResource(R.color.primaryRed) else colorResource(
                    R.color.gray100)
                    else colorResource(R.color.gray40)
                val innerTextColor  = if(pricePerMin==null) colorResource(R.color.gray50) else colorResource(R.color.gray90)
                // An empty, focused field shows a single space so the range hint disappears while
                // typing. An empty, unfocused field shows the hint, and otherwise the number is
                // shown. The onValueChange filter strips the space: typing 7 gives " 7", which
                // becomes 7.
                val valueOfInnerText = if (pricePerMin == null && isFocusedTextField) " " else if(pricePerMin == null) stringResource(R.string.live_call_fee_setting_range) else "$pricePerMin"
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // The field is only as wide as its text, so taps anywhere on the row
                            // are routed to it by requesting focus and opening the keyboard.
                            keyboardController?.show()
                            focusRequester.requestFocus()
                        }
                        .border(1.dp, edittextBorderColor, shape = RoundedCornerShape(8.dp))
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(R.drawable.ic_heart_circle),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        Spacer(Modifier.width(16.dp))
                        BasicTextField(
                            modifier = Modifier
                                .focusRequester(focusRequester)
                                .width(IntrinsicSize.Min)
                                .onFocusChanged { focusState ->
                                    isFocusedTextField = focusState.isFocused
                                    // Reopens the keyboard whenever focus arrives, including focus
                                    // gained by tabbing or from the row tap.
                                    if (focusState.isFocused) {
                                        keyboardController?.show()
                                    }
                                }

                            ,
                            value = valueOfInnerText,
                            onValueChange = {
                                val directUseData = it.filter { it.isDigit() }
                                if (TextUtils.isDigitsOnly(directUseData) && it.length < 5) {
                                    // The length check runs on the raw text before filtering, so
                                    // at most four characters are accepted. For example, "123"
                                    // plus "4" gives 1234, which is then flagged out of range,
                                    // while a fifth character is ignored. Clearing the digits sets
                                    // null, so the field is empty.
                                    pricePerMin = if (directUseData.isEmpty()) null else directUseData.toInt()
                                }
                            },
                            cursorBrush = SolidColor(colorResource(R.color.primaryRed)),
                            textStyle = TextStyle(
                                color = innerTextColor,
                                fontSize = 16.sp,
                                textAlign = TextAlign.End
                            ),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            maxLines = 1
                        )
                    }
                    // A fixed per-minute suffix shown outside the field, so it is never edited or
                    // parsed.
                    Text(
                        stringResource(R.string.live_call_fee_setting_edittext_per_min),
                        style = TextStyle(
                            color = colorResource(R.color.gray50),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Right,
                            lineHeight = 22.4.sp
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            // Appears and disappears with an animation as isWrongRange flips. It also occupies no
            // space when there is no error.
            AnimatedVisibility(visible = isWrongRange) {
                liveCallFeeSettingLimitLambda()
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp)
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .clickable {
                        // Only notifies the caller. Pending edits are reset by the visibility
                        // effect once the sheet is hidden.
                        onCancel()
                        keyboardController?.hide()
                    }
                    .background(colorResource(R.color.gray20))
                    .padding(vertical = 16.5.dp),
                text = stringResource(R.string.live_call_fee_setting_cancel),
                style = TextStyle(
                    color = colorResource(R.color.gray100),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center
                )
            )
            Text(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .clip(CircleShape)
                    .clickable(enabled = isAbleToConfirm) {
                        // Looks up the entry by the selected type in the pending list, so a Custom
                        // confirmation carries the fee written by the pricePerMin effect. For
                        // example, typing 250 confirms a Custom entry with fee 250.
                        val selectedCallFee: CallFee? =
                            pendingCallFeeList.firstOrNull { it.callFeeType == selectedCallFeeType }
                        // The keyboard is closed only when an entry was found and passed to
                        // onConfirm.
                        selectedCallFee?.let { onConfirm(it); keyboardController?.hide() }
                    }
                    .background(
                        if (isAbleToConfirm) colorResource(R.color.primaryBlue) else colorResource(
                            R.color.gray50
                        )
                    )
                    .padding(vertical = 16.5.dp),
                text = stringResource(R.string.live_call_fee_setting_confirm),
                style = TextStyle(
                    color = if (isAbleToConfirm) colorResource(R.color.white) else colorResource(R.color.white30Tr),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Preview with one entry per enum value, all with fee 10, and Custom selected so the input row is
 * drawn. The sheet starts hidden, so the visibility effect runs once and restores the same list.
 */
@Preview
@Composable
fun LiveCallFeeSettingContentPv(){
    val callFeeListForPreviewer = CallFeeType.values().map {
        CallFee(isSelected = it==CallFeeType.Custom,callFeeType = it, fee = 10)
    }
    LiveCallFeeSettingContent(
        callFeeList = callFeeListForPreviewer,
        modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
        onConfirm = {},
        onCancel = {},
        onEvent = {}
    )
}
