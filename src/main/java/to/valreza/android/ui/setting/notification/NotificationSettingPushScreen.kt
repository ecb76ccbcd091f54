/*
 * Renders the push notification settings as a scrolling list. The state's section-list flow is
 * collected, and each entry becomes a block with an optional title, groups of toggle rows and
 * dividers. Each toggle is a platform SwitchCompat embedded in Compose. A toggle change travels
 * back up as a (checked, Opt) pair through AlarmSettingItems and AlarmSettingSection.
 * NotificationSettingPushScreen then wraps it in a NotificationCheckedChangeIntent and sends it to
 * the state's onEvent. Each switch's checked state is taken from its Opt's enabled flag whenever
 * the row recomposes.
 */
package to.valreza.android.ui.setting.notification

import android.util.TypedValue
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import to.valreza.android.R
import to.valreza.android.api.model.NotificationSettings
import to.valreza.android.api.model.Opt
import to.valreza.android.api.model.Section
import to.valreza.android.ui.model.setting.NotificationSettingScreenIntent
import to.valreza.android.ui.model.setting.NotificationSettingScreenState

@Suppress("DuplicatedCode")
@Composable
fun NotificationSettingPushScreen(
    notificationSettingScreenState: NotificationSettingScreenState
) {
    // collectAsState recomposes the list whenever the flow emits a new section list; an empty list
    // renders no rows.
    val sectionList by notificationSettingScreenState.sectionListStateFlow.collectAsState()
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // Index and total size are passed down so each item can tell whether it is the final
        // section.
        itemsIndexed(items = sectionList) { index, it ->
            NotificationSectionsItem(
                index = index,
                size = sectionList.size,
                notificationSettings = it,
            ) { isChecked, opt ->
                notificationSettingScreenState.onEvent(
                    NotificationSettingScreenIntent.NotificationCheckedChangeIntent(
                        isChecked, opt
                    )
                )
            }
        }
    }
}

@Composable
fun NotificationSectionsItem(
    index: Int,
    size: Int,
    notificationSettings: NotificationSettings,
    onCheckedChange: (Boolean, Opt) -> Unit
) {
    // Only sections before the last get the thick divider: with size 3, indices 0 and 1 give true
    // and index 2 gives false. It is keyed on index and size, so it is recomputed when either
    // changes.
    val isNotLastSection = remember(index, size) { index != size - 1 }
    Column(modifier = Modifier.fillMaxWidth()) {
        if (notificationSettings.title != null) TitleItem(notificationSettings.title)

        // This index shadows the outer one and counts groups within this section, not sections in
        // the list.
        notificationSettings.sections.forEachIndexed { index, section ->
            // true for every group except the last one of this section list
            val isLastGroup: Boolean = remember(index, notificationSettings.sections.size) { (notificationSettings.sections.size - 1) != index }
            AlarmSettingSection(section, onCheckedChange)
            // Groups are separated by the 1 dp line, while sections are separated by the 8 dp band
            // from AlarmSectionDivider.
            if (isLastGroup) AlarmGroupDivider()
        }

        if (isNotLastSection) AlarmSectionDivider()
    }
}

/**
 * Thick 8 dp band drawn only between consecutive sections, never after the last one.
 */
@Composable
fun AlarmSectionDivider() {
    Spacer(
        modifier = Modifier
            .background(colorResource(id = R.color.gray30))
            .fillMaxWidth()
            .height(8.dp)
    )
}

@Composable
fun AlarmGroupDivider() {
    Spacer(
        modifier = Modifier
            .background(colorResource(id = R.color.gray30))
            .fillMaxWidth()
            .height(1.dp)
    )
}

@Composable
fun AlarmSettingItems(opts: List<Opt>, onCheckedChange: (Boolean, Opt) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each row's callback closes over its own Opt, so the parent learns which option changed
        // along with the new checked value.
        opts.forEach {
            MenuItem(
                title = it.title, desc = it.desc, enabled = it.enabled
            ) { isChecked ->
                onCheckedChange(isChecked, it)
            }
        }
    }
}

@Composable
fun AlarmSettingSection(section: Section, onCheckedChange: (Boolean, Opt) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        // Title and description are each optional and are left out entirely when null.
        if (section.title != null) TitleItem(title = section.title)
        if (section.desc != null) DescItem(desc = section.desc)

        AlarmSettingItems(section.opts, onCheckedChange)
    }
}

@Composable
fun TitleItem(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = colorResource(id = R.color.gray100),
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun DescItem(desc: String) {
    Text(
        text = desc,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = colorResource(id = R.color.gray70),
        fontSize = 12.sp,
    )
}

/**
 * One toggle row: the title and a native switch share one line, with an optional description
 * below.
 */
@Composable
fun MenuItem(
    modifier: Modifier = Modifier,
    title: String,
    desc: String?,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // The switch height is fixed at 31 dp and converted to pixels with the screen density. At
    // density 2.0 this gives 62 px, truncated by toInt when applied to the layout params.
    val rawHeight = 31f
    val pixelHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        rawHeight,
        context.resources.displayMetrics
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.5.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    color = colorResource(id = R.color.gray90),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
                // The factory builds and styles the SwitchCompat once. The update block runs on
                // every recomposition, replacing the listener with one that wraps the current
                // callback and resetting isChecked from enabled, so the switch follows the state.
                AndroidView(
                    factory = { ctx ->
                        SwitchCompat(ctx).apply {
                            isChecked = enabled
                            thumbDrawable = androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.switch_thumb)
                            trackDrawable = androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.switch_track)
                            // Clearing the background leaves only the custom thumb and track
                            // drawables visible.
                            background = null
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, pixelHeight.toInt()
                            )
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .padding(4.dp),
                    update = {
                        it.setOnCheckedChangeListener(CheckedChangeListener(onCheckedChange))
                        it.isChecked = enabled
                    }
                )
            }

            // The description line appears only when desc is non-null, spaced 8.5 dp below the
            // title row.
            if (desc != null) {
                Text(
                    text = desc,
                    color = colorResource(id = R.color.gray70)
                )
            }
        }
    }
}
