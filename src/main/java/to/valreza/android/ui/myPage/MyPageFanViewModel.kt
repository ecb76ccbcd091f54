/*
 * Maps the inherited authUserData into two LiveData display values that recompute whenever the
 * user changes: the username inserted into a string resource format, and a badge flag that is true
 * only for country KR or JP.
 */
package to.valreza.android.ui.myPage

import android.app.Application
import android.content.Intent
import androidx.lifecycle.map
import to.valreza.android.R
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebActivity

class MyPageFanViewModel(
    app: Application,
) : MyPageViewModel(app) {
    companion object {
        const val TAG = "MyPageFanVM"
    }

    val usernameTextBinding = authUserData.map { user ->
        app.getString(R.string.usernameFormat, user.username)
    }

    /**
     * Starts the creator application: opens SwitchToCelebActivity, which holds the switch-to-creator
     * flow, from the application context (no activity is held here).
     */
    fun enteringCelebration() {
        val app = getApplication<Application>()
        app.startActivity(Intent(app, SwitchToCelebActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * 무료 하트 이벤트 배지 표시 여부
     */
    val freeHeartEventBadgeVisibility = authUserData.map { user ->
        listOf(
            "KR", // 한국
            "JP", // 일본
        ).contains(user.country)
    }
}
