/*
 * Renders a stateless audio-call settings screen with Jetpack Compose: a per-minute price field, a
 * base-duration dropdown with a derived price preview, and an on/off toggle. Every value shown
 * comes from parameters, and every edit is handed back through callbacks, so the caller must
 * update its state and recompose for any change to appear. The screen composable only lays out the
 * sections and threads the same pricePerMin into both the price and the duration sections, so the
 * preview tracks price edits. The only local state is whether the duration dropdown is open.
 * CelebAudioCallSettingFragment hosts it with CelebAudioCallSettingViewModel's values; the
 * activity's complete button, enabled while the values differ from the saved ones, posts them.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.CelebAudioCallSettingBinding
import kotlinx.coroutines.launch
import to.valreza.android.ui.setting.SettingActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape

import to.valreza.android.R
import to.valreza.android.model.VideoChatBaseDurationType
import to.valreza.android.ui.setting.notification.MenuItem

/**
 * Holds no state of its own; pricePerMin and minMinutes feed both sections, and the three
 * callbacks are passed through unchanged.
 */
@Composable
private fun CelebAudioCallSettingScreen(
    pricePerMin: Int,
    minMinutes: Int,
    enabled: Boolean,
    onValueChanged: (Int) -> Unit,
    onDefaultTimeItemClick: (Int) -> Unit,
    onCheckedChange: (Boolean) -> Unit
) {
    // Each section is its own lazy item, so the list can scroll when the keyboard opens for the
    // price field.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(vertical = 16.dp)) {
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }

        // The price range string is passed separately so the section can show it in red after the
        // title.
        item {
            AudioCallPriceSettingSection(
                title = stringResource(R.string.text_setting_audio_chat_price_per_minute),
                priceDesc = stringResource(R.string.text_setting_audio_chat_price_per_minute_desc),
                priceRange = stringResource(R.string.text_setting_live_call_price_range),
                pricePerMin = pricePerMin,
                onValueChanged = onValueChanged
            )
        }

        // This section gets the same pricePerMin as the price field, so the base price preview
        // follows typed edits on the next recomposition.
        item {
            AudioCallDefaultTimeSettingSection(
                title = stringResource(R.string.text_setting_audio_chat_base_duration),
                basePriceDesc = stringResource(R.string.setting_audio_chat_base_price_desc),
                pricePerMin = pricePerMin,
                minMinutes = minMinutes,
                onDefaultTimeItemClick = onDefaultTimeItemClick
            )
        }

        // The divider and toggle share one item, so they always scroll together.
        item {
            Spacer(
                modifier = Modifier
                    .background(colorResource(R.color.gray30))
                    .fillMaxWidth()
                    .height(1.dp))

            // The toggle reflects enabled as given; a tap only reports the new value through
            // onCheckedChange, and the caller must flip enabled for the switch to change.
            MenuItem(
                title = stringResource(R.string.text_turn_on_voice_chat),
                desc = stringResource(R.string.text_accept_voice_chat),
                enabled = enabled,
                onCheckedChange = onCheckedChange
            )

        }

    }
}

/**
 * Shows the title with a highlighted range on the left and a compact numeric field on the right.
 * The field holds no text state of its own and always shows pricePerMin.
 */
@Composable
fun AudioCallPriceSettingSection(
    title: String,
    priceDesc: String,
    priceRange: String,
    pricePerMin: Int,
    onValueChanged: (Int) -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(top = 16.dp, bottom = 24.dp)
            .padding(horizontal = 16.dp)) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween) {
            // Weight lets the title wrap inside the leftover width instead of pushing the price
            // field off the row.
            Row(modifier = Modifier.weight(1f)) {
                Text(
                    text =  buildAnnotatedString {
                        // Three spans make up one line of text: the title in gray, one unstyled
                        // space, then the range in red.
                        withStyle(style = SpanStyle(color = colorResource(R.color.gray90))) {
                            append(title)
                        }
                        withStyle(style = SpanStyle())
                        {
                            append(" ")
                        }

                        withStyle(style = SpanStyle(color = colorResource(R.color.newColorRed90)))
                        {
                            append(priceRange)
                        }
                    }
                    ,
                    color = colorResource(R.color.gray90), fontSize = 16.sp,
                )

                Spacer(modifier = Modifier.width(24.dp))
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.foundation.Image(
                    modifier = Modifier
                        .size(15.dp),
                    painter = painterResource(com.tnkfactory.offerrer.R.drawable.ic_heart), contentDescription = null
                )
                Spacer(modifier = Modifier.width(4.dp))

                // The field is controlled: its text is always pricePerMin.toString(), so rejected
                // input disappears on recomposition and accepted input is shown in normalized
                // form. For example, typing "05" reports 5 and the field then shows "5".
                BasicTextField(value = pricePerMin.toString(),
                    onValueChange = {
                        // Only digits are accepted; an empty field counts as 0
                        if (TextUtils.isDigitsOnly(it) && (it.isEmpty() || it.toIntOrNull() != null)) {
                            // Clearing the field reports 0, so the field then shows "0" rather
                            // than staying empty.
                            onValueChanged(
                                if (it.isNotEmpty()) {
                                    it.toInt()
                                } else {
                                    0
                                }
                            )
                        }
                    },
                    modifier = Modifier
                        .width(48.dp)
                        .border(
                            width = 1.dp,
                            color = colorResource(R.color.gray20),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    textStyle = TextStyle(
                        color = colorResource(R.color.gray90),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    maxLines = 1)

                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = stringResource(R.string.text_video_chat_per_min),
                    color = colorResource(R.color.gray90),
                    fontSize = 14.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = priceDesc,
            color = colorResource(R.color.gray70),
            fontSize = 12.sp
        )
    }
}

/**
 * Shows a duration dropdown and a preview box with the minimum price for the chosen duration.
 * minMinutes selects which labels appear, and the one-minute choice gets a default label and a
 * dimmed preview.
 */
@Composable
fun AudioCallDefaultTimeSettingSection(
    title: String,
    basePriceDesc: String,
    pricePerMin: Int,
    minMinutes: Int,
    onDefaultTimeItemClick: (Int) -> Unit
) {
    // The menu lists every duration type in declaration order, and each entry reports its minutes
    // value.
    val items = VideoChatBaseDurationType.values().toList()


    // Only this flag lives here; the chosen duration itself comes from minMinutes.
    val isExpanded = remember { mutableStateOf(false) }
    // A duration of one minute is treated as having no minimum, which switches both labels to the
    // default text.
    val isOneMin = minMinutes == 1
    // The price box is dimmed while the one-minute option is selected
    val alpha = remember(isOneMin) { if (isOneMin) 0.2f else 1f }
    val minutes = stringResource(R.string.setting_video_chat_base_duration_minutes, minMinutes)
    val noMinMinutesString = stringResource(R.string.setting_video_chat_base_duration_minutes_default)
    // The price is pricePerMin times minMinutes. For example, 30 per minute with 5 minutes formats
    // 150 and 5 into the result string.
    val calcResult = stringResource(R.string.setting_video_chat_base_price_calc_result, pricePerMin * minMinutes, minMinutes)
    // The dropdown label shows the chosen minutes, or the default text when the duration is one
    // minute.
    val firstLabel = remember(minMinutes) { if (isOneMin) noMinMinutesString else minutes }
    // Keyed on both inputs so the preview updates when either the price or the duration changes.
    // With minMinutes 1, it shows the default text whatever the price.
    val secondLabel = remember(minMinutes, pricePerMin) { if (isOneMin) noMinMinutesString else calcResult }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 24.dp)
            .padding(horizontal = 16.dp)) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                text = title,
                color = colorResource(R.color.gray90), fontSize = 16.sp
            )

            // Tapping anywhere on the box opens the menu. The menu is declared inside the same
            // Box, so it anchors below this box.
            Box(modifier = Modifier.clickable {
                    isExpanded.value = true
                },
                contentAlignment = Alignment.Center) {

                Row(modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.gray20),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 11.dp, vertical = 5.dp)
                    .defaultMinSize(minWidth = 96.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(text = firstLabel,
                        color = colorResource(R.color.gray90),
                        fontSize = 14.sp)

                    Spacer(modifier = Modifier.width(8.dp))

                    androidx.compose.foundation.Image(
                        painter = painterResource(id = R.drawable.ic_dropdown),
                        contentDescription = null,
                        modifier = Modifier.size(8.dp))
                }

                // Dismissing the menu by tapping outside or pressing back only closes it; the
                // selection stays the same.
                DropdownMenu(
                    expanded = isExpanded.value,
                    onDismissRequest = { isExpanded.value = false },
                ) {
                    items.forEach {
                        // Reports the picked minutes and then closes the menu. The visible label
                        // changes only after the caller passes back a new minMinutes.
                        DropdownMenuItem(onClick = {
                            onDefaultTimeItemClick(it.minutes)
                            isExpanded.value = false
                        }) {
                            // The one-minute entry uses the default label, matching how the closed
                            // box shows that choice.
                            when (it){
                                VideoChatBaseDurationType.MIN_1 ->{
                                    Text(text = noMinMinutesString,
                                        color = colorResource(R.color.gray100),
                                        fontSize = 14.sp)
                                }

                                else -> {
                                    Text(text = stringResource(R.string.setting_video_chat_base_duration_minutes, it.minutes),
                                        color = colorResource(R.color.gray100),
                                        fontSize = 14.sp)
                                }
                            }
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The modifier order matters here: background comes before alpha and padding, so the gray
        // panel is dimmed together with its contents when the one-minute option is selected.
        Row(
            Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(R.color.gray10),
                    shape = RoundedCornerShape(
                        8.dp
                    )
                )
                .alpha(alpha)
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically) {
                // As in the price section, the weighted left side lets the label wrap while the
                // value stays on the right.
                Row(modifier = Modifier.weight(1f)) {
                    Text(
                        text =  buildAnnotatedString {
                            withStyle(style = SpanStyle(color = colorResource(R.color.gray90))) {
                                // Both the label and the highlighted value here are fixed resource
                                // strings; they do not depend on price or duration.
                                append(stringResource(R.string.text_setting_audio_chat_min_price))
                            }
                            withStyle(style = SpanStyle())
                            {
                                append(" ")
                            }

                            withStyle(style = SpanStyle(color = colorResource(R.color.newColorRed90)))
                            {
                                append(stringResource(R.string.text_setting_audio_chat_min_price_value))
                            }
                        }
                    ,
                        color = colorResource(R.color.gray90), fontSize = 16.sp,
                    )

                    Spacer(modifier = Modifier.width(24.dp))
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    androidx.compose.foundation.Image(
                        modifier = Modifier
                            .size(15.dp),
                        painter = painterResource(com.tnkfactory.offerrer.R.drawable.ic_heart), contentDescription = null
                    )
                    Spacer(modifier = Modifier.width(3.dp))

                    // This shows the derived minimum price, or the default text when the duration
                    // is one minute.
                    Text(
                        text = secondLabel
                    )
                }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // The description below the preview is the caller-supplied base price text.
        Text(
            text =  basePriceDesc,
            color = colorResource(R.color.gray70),
            fontSize = 12.sp
        )
    }
}

class CelebAudioCallSettingFragment : CelebAudioCallSettingFragmentBase() {
    private val viewModel: CelebAudioCallSettingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CelebAudioCallSettingBinding.inflate(inflater, container, false).apply {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                val fee by viewModel.fee.collectAsState()
                val minMinutes by viewModel.minMinutes.collectAsState()
                val available by viewModel.available.collectAsState()
                CelebAudioCallSettingScreen(
                    pricePerMin = fee,
                    minMinutes = minMinutes,
                    enabled = available,
                    onValueChanged = viewModel::setFee,
                    onDefaultTimeItemClick = viewModel::setMinMinutes,
                    onCheckedChange = viewModel::setAvailable
                )
            }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? SettingActivity ?: return
        activity.setToolbarButton(getString(R.string.complete)) {
            viewModel.complete { findNavController().popBackStack() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sameSetting.collect { same ->
                if (same) activity.disableToolbarButton(R.color.gray50) else activity.enableToolbarButton(R.color.primaryRed)
            }
        }
    }
}
