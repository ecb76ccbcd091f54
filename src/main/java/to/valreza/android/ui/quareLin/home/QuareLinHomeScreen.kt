/*
 * Draws the creator setup home screen: a toolbar, a badge and title, then one card per entry of
 * menuList, each with a check when that step is completed or a chevron when it isn't. Tapping a
 * card does not navigate by itself. It sends a QuareLinHomeUiIntent through onIntent, and
 * the navigation comes back as a side effect on sideEffectFlow.
 * QuareLinHomeSideEffectCollector turns that side effect into either a callback from the
 * caller or an activity launch through the NavigateTo helpers at the end of this file. Messages
 * come back the same way on messageEventFlow and are shown in the snackbar at the bottom of the
 * screen.
 */
package to.valreza.android.ui.quareLin.home

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.R
import to.valreza.android.component.ValrezaTooltipDirection
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.ui.component.snackbar.DefaultValrezaSnackbar
import to.valreza.android.ui.component.tooltip.ValrezaTooltip
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeMenu
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeSideEffect
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeUiIntent
import to.valreza.android.utils.IntentUtils

/**
 * Holds no state of its own apart from the snackbar host; all data and actions come in as
 * parameters. Each of the two flows holds at most one pending event, and null means there is none.
 * The matching collector calls setSideEffectHandled or setMessageEventHandled as soon as it takes
 * a non-null value.
 */
@Composable
fun QuareLinHomeScreen(
    menuList: List<QuareLinHomeMenu>,
    isTooltipVisible: Boolean,
    onIntent: (QuareLinHomeUiIntent) -> Unit,
    sideEffectFlow: StateFlow<QuareLinHomeSideEffect?>,
    setSideEffectHandled: () -> Unit,
    messageEventFlow: StateFlow<DefaultUiStateMessageEvent?>,
    setMessageEventHandled: () -> Unit,
    onNavigateToBack: () -> Unit,
    onNavigateToProfileEditor: () -> Unit,
    onNavigateToWelcomeMessageEditor: () -> Unit,
    onNavigateToMembershipPlanGenerator: () -> Unit,
    onNavigateToPostEditor: () -> Unit,
) {
    // Captured here so the collectors below can start activities and build snackbar visuals
    // outside composition, where LocalContext can't be read.
    val context = LocalContext.current

    // This scope is tied to this composition, so a snackbar the message collector launches is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same host survives recomposition. DefaultValrezaSnackbar displays from it
    // and the message collector posts to it, so both must get this one instance.
    val state = remember { SnackbarHostState() }

    // The navigation bar and IME insets are joined with union, which pads each side by the larger
    // of the two. The content therefore lifts above the keyboard when it is open and above the
    // navigation bar otherwise. The Box lets the snackbar overlay the column.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .windowInsetsPadding(WindowInsets.navigationBars.union(WindowInsets.ime))
            .fillMaxSize()
            .background(color = ColorPalette.cream)
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The close button calls onNavigateToBack directly instead of going through onIntent,
            // so leaving the screen never waits on a side effect.
            ValrezaToolbar(
                startButtonType = ValrezaToolbarStartButtonType.CLOSE,
                onClickStartButton = { onNavigateToBack() }
            )

            // The scroll keeps the lower cards reachable on short screens or when the keyboard
            // inset takes space.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // The badge is decorative, so it has no content description.
                Image(
                    modifier = Modifier
                        .padding(top = 36.dp)
                        .size(88.dp)
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.drawable.img_verifed_badge),
                    contentDescription = null
                )

                Text(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(id = R.string.creator_setting_home_title),
                    color = ColorPalette.darkBlue,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                // Cards appear in the order of menuList. Menu subtypes other than the four matched
                // below render nothing.
                menuList.forEach {
                    when (it) {
                        is QuareLinHomeMenu.ProfileEdit -> {
                            // Only the profile card is wrapped in the tooltip, and the 40dp top
                            // padding on the wrapper also spaces this card from the title. Whether
                            // the tooltip shows depends entirely on isTooltipVisible. Dismissing
                            // it and tapping it both send OnClickTooltip, so it stays visible
                            // until the intent handler changes that flag. The wrapper passes its
                            // own modifier into content, and that modifier must reach
                            // SettingHomeMenu so the tooltip anchors to the card.
                            ValrezaTooltip(
                                modifier = Modifier.padding(top = 40.dp),
                                anchor = { modifier ->
                                    SettingHomeMenu(
                                        icon = R.drawable.ic_follower_circle,
                                        title = stringResource(id = R.string.creator_setting_home_profile_button_title),
                                        isCheckIconVisible = it.isCompleted,
                                        modifier = modifier
                                    ) {
                                        onIntent(QuareLinHomeUiIntent.OnClickProfileEdit)
                                    }
                                },
                                direction = ValrezaTooltipDirection.TOP,
                                isVisible = isTooltipVisible,
                                onClickOutside = { onIntent(QuareLinHomeUiIntent.OnClickTooltip) },
                                onClick = { onIntent(QuareLinHomeUiIntent.OnClickTooltip) },
                                tooltipContent = {
                                    ComposableSingletonsQuareLinHomeScreenKt.tooltipComposable()
                                }
                            )
                        }

                        is QuareLinHomeMenu.WelcomeMessageCreate -> run {
                            // A 12dp top gap separates each following card from the one above it.
                            SettingHomeMenu(
                                modifier = Modifier.padding(top = 12.dp),
                                icon = R.drawable.ic_membership_message,
                                title = stringResource(
                                    id = R.string.creator_setting_home_welcome_message_button_title
                                ),
                                isCheckIconVisible = it.isCompleted
                            ) {
                                onIntent(QuareLinHomeUiIntent.OnClickWelcomeMessageEdit)
                            }
                        }

                        is QuareLinHomeMenu.MembershipPlanCreate -> run {
                            SettingHomeMenu(
                                modifier = Modifier.padding(top = 12.dp),
                                icon = R.drawable.ic_membership_circle,
                                title = stringResource(id = R.string.creator_setting_home_membership_plan_button_title),
                                isCheckIconVisible = it.isCompleted
                            ) {
                                onIntent(QuareLinHomeUiIntent.OnClickMembershipPlanCreate)
                            }
                        }

                        is QuareLinHomeMenu.PostCreate -> run {
                            // Only this card adds bottom padding, which leaves space below it at
                            // the scroll end when it is the last entry in menuList.
                            SettingHomeMenu(
                                modifier = Modifier.padding(
                                    top = 12.dp,
                                    bottom = 12.dp
                                ),
                                icon = R.drawable.ic_round_img,
                                title = stringResource(id = R.string.creator_setting_home_post_button_title),
                                isCheckIconVisible = it.isCompleted
                            ) {
                                onIntent(QuareLinHomeUiIntent.OnClickPostCreate)
                            }
                        }

                        else -> Unit
                    }
                }
            }

        }

        // The snackbar is placed inside the Box and after the Column, so it draws on top of the
        // cards at the bottom edge, above the inset padding.
        DefaultValrezaSnackbar(
            state = state,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }

    // The effect is keyed on the flow instance, so it restarts only when a different flow is
    // passed in. The collector keeps the callbacks and context it was built with. A StateFlow
    // gives its current value to each new collector, so an event still stored when the effect
    // restarts would be handled again unless the handled callback has cleared it.
    LaunchedEffect(key1 = sideEffectFlow) {
        sideEffectFlow.collect(
            QuareLinHomeSideEffectCollector(
                setSideEffectHandled,
                onNavigateToProfileEditor,
                context,
                onNavigateToWelcomeMessageEditor,
                onNavigateToMembershipPlanGenerator,
                onNavigateToPostEditor
            )
        )
    }

    // Collects messages the same way as the side effects above. The coroutine scope and snackbar
    // state are passed in so each message can be shown without holding up this collection.
    LaunchedEffect(key1 = messageEventFlow) {
        messageEventFlow.collect(
            QuareLinHomeMessageEventCollector(
                setMessageEventHandled,
                coroutineScope,
                state,
                context
            )
        )
    }

}

/**
 * The preview uses MutableStateFlow(null) for both flows, so both collectors return at once and
 * nothing navigates or shows a snackbar.
 */
@Composable
@Preview
fun QuareLinHomeScreenPreview() {
    QuareLinHomeScreen(
        menuList = listOf(
            QuareLinHomeMenu.ProfileEdit(true),
            QuareLinHomeMenu.WelcomeMessageCreate(false),
            QuareLinHomeMenu.MembershipPlanCreate(false),
            QuareLinHomeMenu.PostCreate(false)
        ),
        isTooltipVisible = true,
        onIntent = {},
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {},
        messageEventFlow = MutableStateFlow(null),
        setMessageEventHandled = {},
        onNavigateToBack = {},
        onNavigateToProfileEditor = {},
        onNavigateToWelcomeMessageEditor = {},
        onNavigateToMembershipPlanGenerator = {},
        onNavigateToPostEditor = {}
    )
}

/**
 * Draws one 64dp rounded white card with a leading icon, a title of up to two lines and a trailing
 * state icon. A gray check marks a completed step, and a brown chevron marks one still open. icon
 * must name a vector drawable, because it is loaded with ImageVector.vectorResource.
 */
@Composable
private fun SettingHomeMenu(
    @DrawableRes icon: Int,
    title: String,
    isCheckIconVisible: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // The caller's modifier comes first, so outer padding sits outside the white background. clip
    // runs before clickable so the press ripple stays inside the rounded corners.
    Row(
        modifier = modifier
            .background(color = ColorPalette.white, shape = RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .height(64.dp)
            .clip(RoundedCornerShape(16.dp))
            .then(
                if (onClick != null) {
                    // When onClick is null, no clickable is added, so the card has no ripple and
                    // no click semantics.
                    Modifier.clickable { onClick() }
                } else {
                    Modifier
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(16.dp),
            painter = rememberVectorPainter(image = ImageVector.vectorResource(id = icon)),
            contentDescription = null
        )

        // weight(1f) gives the title all width left over after the two icons, which keeps the
        // trailing icon at the right edge. Text beyond two lines is cut with an ellipsis so it
        // fits the fixed 64dp height.
        Text(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .weight(1f),
            text = title,
            color = ColorPalette.darkBlue,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // isCheckIconVisible comes from the menu entry's isCompleted(). Exactly one of the two
        // 24dp icons is drawn, so the title width is the same in both states.
        if (isCheckIconVisible) {
            Icon(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(24.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_check),
                tint = ColorPalette.gray,
                contentDescription = null
            )
        } else {
            Icon(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(24.dp),
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
                tint = ColorPalette.brown,
                contentDescription = null
            )
        }
    }
}

/**
 * These helpers serve the GoTo side effects. Each builds an Intent through the IntentUtils
 * instance and starts it from the given context, which opens a separate activity instead of
 * calling a navigation callback from the caller.
 */
internal fun NavigateToProfileEditor(context: Context) {
    context.startActivity(
        IntentUtils.getInstance().getSettingIntent(
            context = context,
            target = SettingActivityTarget.ProfileEditCeleb
        )
    )
}

internal fun NavigateToWelcomeMessageEditor(context: Context) {
    context.startActivity(
        IntentUtils.getInstance().getSettingIntent(
            context = context,
            target = SettingActivityTarget.WelcomeMessageConfig
        )
    )
}

internal fun NavigateToMembershipPlanManagement(context: Context) {
    context.startActivity(
        IntentUtils.getInstance().getMembershipPlanListIntent(context)
    )
}

/**
 * targetUid is passed through unchanged from the GoToWall side effect.
 */
internal fun NavigateToWall(context: Context, targetUid: String) {
    context.startActivity(
        IntentUtils.getInstance().getWallIntent(context, targetUid)
    )
}
