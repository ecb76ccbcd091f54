/*
 * Draws a pair of side-by-side pill-shaped buttons for a bottom sheet: an outlined cancel button
 * on the left and a filled confirm button on the right. The caller owns the loading flag. While it
 * is true, both buttons stop taking clicks and the confirm label is replaced by a spinning
 * indicator, so the caller must clear the flag to make them usable again. Taps go straight to the
 * two callbacks, and no state is kept here.
 */
package to.valreza.android.ui.component.modalBottomSheet.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R
import to.valreza.android.ui.component.indicator.RotatingProgressIndicator
import to.valreza.android.ui.compose.theme.fixedSp

/**
 * Preview of the idle state, with both labels visible.
 */
@Preview
@Composable
private fun BottomSheetHorizontalBinaryBtnsPv() {
    BottomSheetHorizontalBinaryBtns(
        cancelText = "닫기",
        confirmText = "대화 재시작",
        isLoading = false,
        onCancel = {},
        onConfirm = {}
    )
}

/**
 * Preview of the loading state, where the confirm label gives way to the indicator and both
 * buttons ignore taps.
 */
@Preview
@Composable
private fun BottomSheetHorizontalBinaryBtnsPvLoading() {
    BottomSheetHorizontalBinaryBtns(
        cancelText = "닫기",
        confirmText = "대화 재시작",
        isLoading = true,
        onCancel = {},
        onConfirm = {}
    )
}

@Composable
fun BottomSheetHorizontalBinaryBtns(
    cancelText: String,
    confirmText: String,
    isLoading: Boolean,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
){
    // The 20dp padding insets the whole pair from the sheet edges.
    Row(modifier = Modifier
        .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal weights split the space left after the spacer evenly. For example, a 360dp-wide
        // Row minus 40dp of padding and the 8dp spacer leaves 312dp, so each button is 156dp wide.
        // Clipping comes before clickable, which keeps the press ripple inside the pill shape. The
        // horizontal padding comes after clickable, so it stays inside the touch area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .height(50.dp)
                .clip(CircleShape)
                .border(1.dp, colorResource(R.color.gray30), CircleShape)
                .clickable(enabled = !isLoading) { onCancel() }
                .padding(horizontal = 14.dp)
            ,
            contentAlignment = Alignment.Center
        ){
            Text(
                text = cancelText,
                style = TextStyle(
                    fontSize = 14.fixedSp,
                    fontWeight = FontWeight(700),
                    color = colorResource(R.color.gray100),
                    textAlign = TextAlign.Center,
                )
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        // Sized the same as the cancel button. The clip comes before the fill, so the blue
        // background is rounded too.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .height(50.dp)
                .clip(CircleShape)
                .clickable(enabled = !isLoading) { onConfirm() }
                .background(colorResource(R.color.primary_blue))
                .padding(horizontal = 16.dp)
            ,
            contentAlignment = Alignment.Center
        ){
            // The fixed 50dp height keeps the button the same size when the label is swapped for
            // the 24dp indicator.
            if(isLoading){
                RotatingProgressIndicator(24.dp)
            }else{
                Text(
                    text = confirmText,
                    style = TextStyle(
                        fontSize = 14.fixedSp,
                        fontWeight = FontWeight(700),
                        color = colorResource(R.color.white),
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }
}
