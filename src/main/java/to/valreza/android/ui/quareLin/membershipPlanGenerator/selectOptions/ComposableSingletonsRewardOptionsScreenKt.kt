/*
 * Two fixed title composables, each a lambda with an AnimatedVisibilityScope receiver, so they can
 * be passed directly as the content of an AnimatedVisibility block. Both render a localized string
 * in bold 24sp primary-coloured text with 24dp side padding and 16dp top padding, and differ only
 * in which string resource they show.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.compose.theme.primaryText

/**
 * As vals on an object, each lambda is created once and the same instance is reused on every
 * recomposition.
 */
object ComposableSingletonsRewardOptionsScreenKt {

    // Title shown while the membership plan generator step is visible.
    val membershipGeneratorTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.creator_setting_membership_generator_title),
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
            color = primaryText,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // Title shown while the reward options step is visible.
    val rewardOptionsTitle: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.creator_setting_reward_options_title),
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
            color = primaryText,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
