/*
 * Keeps the membership config icon in step with the chosen broadcasting target: public targets
 * show the non-membership icon and membership targets show the coloured membership icon.
 */
package to.valreza.android.ui.live

import to.valreza.android.R
import to.valreza.android.model.LiveCastConfiguringTarget

/** LiveCastActivity.initBroadcastingLayout 에서 수집한 방송 대상을 처리한다(추출). */
internal fun handleBroadcastingTarget(activity: LiveCastActivity, target: LiveCastConfiguringTarget) {
    // 라이브 채널 컨피그 선택된 멤버십 대상 변경 반영
    when (target) {
        is LiveCastConfiguringTarget.Public -> {
            // The when covers both target kinds, so every emitted target sets an icon.
            activity.binding.configLayoutMembershipConfigIcon.setImageResource(R.drawable.ic_nonmembership)
        }
        is LiveCastConfiguringTarget.Membership -> {
            // Each emission replaces the icon, so the latest target always wins.
            activity.binding.configLayoutMembershipConfigIcon.setImageResource(R.drawable.ic_membership_color)
        }
    }
}
