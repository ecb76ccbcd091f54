/*
 * Results of an account delete attempt: go to login, show an error, or show why deletion is
 * blocked.
 */
package to.valreza.android.ui.model.setting

import to.valreza.android.model.AccountDeleteBlockedInfo

/**
 * ShowErrorMessage defaults its message to null, so a handler has to cope with a missing text.
 */
sealed class AccountDeleteUiStateEvent {
    // ログインに遷移する
    object GoToLogin : AccountDeleteUiStateEvent()

    // エラーメッセージを表示する
    data class ShowErrorMessage(val message: String? = null) : AccountDeleteUiStateEvent()

    // 削除不可の理由を確認する
    data class GoToAccountDeleteBlocked(
        val info: AccountDeleteBlockedInfo
    ) : AccountDeleteUiStateEvent()
}
