/*
 * Renders the paid-post setting page: a toolbar with a back button, a row with a label and a
 * switch, and a description text below. The screen holds no state of its own. The caller passes
 * the checked and loading flags, receives each toggle through a callback and must pass the new
 * value back as isChecked. The switch is a View-based SwitchCompat embedded in Compose, so its
 * state is pushed into the view on every recomposition.
 */
package to.valreza.android.ui.setting.paidPost

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType

@Composable
fun PaidPostConfigScreen(
    isLoading: Boolean,
    isChecked: Boolean,
    onPaidPostConfigCheckChanged: (Boolean) -> Unit,
    onBackButtonClicked: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ValrezaToolbar(
                title = stringResource(R.string.setting_paid_post_config_title),
                startButtonType = ValrezaToolbarStartButtonType.BACK,
                onClickStartButton = onBackButtonClicked
            )
        }
    ) {
        // padding(it) applies the Scaffold's inner padding so the content starts below the
        // toolbar. The later padding(16.dp) is applied inside the scroll container and gives the
        // content its margin.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // Switch height: 31dp converted to pixels
            val activity = LocalContext.current
            // Converts 31dp to pixels using the display density. At density 2.0 this gives 62f,
            // and toInt() below truncates any fraction to make the view's fixed height.
            val pixelHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                31f,
                activity.resources.displayMetrics
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(end = 4.dp),
                    text = stringResource(R.string.setting_paid_post_config_config_label),
                    color = colorResource(R.color.newColorBlack87),
                    fontSize = 18.sp
                )
                // factory runs once to create the view, while update runs again on each
                // recomposition, so anything that must follow the latest parameters is set in
                // update.
                AndroidView(modifier = Modifier
                    .padding(4.dp),
                    factory = { context ->
                        val switch = SwitchCompat(context).apply {
                            // Setting the state here makes the view's first frame match before
                            // update runs.
                            this.isChecked = isChecked
                            thumbDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.switch_thumb)
                            trackDrawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.switch_track)
                            background = null
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, pixelHeight.toInt()
                            )
                        }
                        switch
                    },
                    update = { switch ->
                        switch.setOnClickListener {
                            // SwitchCompat has already toggled itself when the click listener
                            // fires, so this reports the new value. The switch keeps showing that
                            // value until a recomposition resets it to isChecked. The listener is
                            // set again on every update so it always calls the newest callback.
                            onPaidPostConfigCheckChanged(switch.isChecked)
                        }
                        switch.isChecked = isChecked
                        switch.isEnabled = isLoading.not()
                    }
                )
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = stringResource(R.string.setting_paid_post_config_config_desc_v2),
                color = colorResource(R.color.gray70),
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Previews the loading state, so the switch appears checked but disabled.
 */
@Preview
@Composable
fun PaidPostConfigScreenPreview() {
    PaidPostConfigScreen(
        isLoading = true,
        isChecked = true,
        onPaidPostConfigCheckChanged = {},
        onBackButtonClicked = {}
    )
}
