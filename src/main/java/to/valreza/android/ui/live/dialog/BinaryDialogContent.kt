/*
 * Renders a two-choice sheet as a full-width column of two tappable text rows split by a 1dp gray
 * rule, with 40dp of empty space below. Tapping the upper row calls onConfirm and the lower row
 * calls onCancel. The composable keeps no state and never dismisses anything itself, so the caller
 * must close the dialog from those callbacks.
 */
package to.valreza.android.ui.live.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R

@Composable
fun BinaryDialogContent(
    firstOptionText: String,
    secondOptionText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 40.dp)
    ) {
        // Because clickable comes before padding, the 16dp padding lies inside the touch target,
        // so the whole row width answers taps, not just the text.
        Text(
            text = firstOptionText,
            modifier = Modifier
                .clickable { onConfirm() }
                .fillMaxWidth()
                .padding(16.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                color = colorResource(id = R.color.gray100)
            )
        )

        // Thin line separating the two options
        Spacer(
            modifier = Modifier
                .background(color = colorResource(id = R.color.gray30))
                .fillMaxWidth()
                .height(1.dp)
        )

        // Styled the same as the first row; only the text and callback differ, so a style change
        // must be made in both rows.
        Text(
            text = secondOptionText,
            modifier = Modifier
                .clickable { onCancel() }
                .fillMaxWidth()
                .padding(16.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                color = colorResource(id = R.color.gray100)
            )
        )
    }
}

@Preview
@Composable
private fun BinaryDialogContentPv() {
    // Preview-only call with no-op callbacks, so taps here do nothing.
    BinaryDialogContent(
        firstOptionText = "확인",
        secondOptionText = "취소",
        onConfirm = {},
        onCancel = {}
    )
}
