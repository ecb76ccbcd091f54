/*
 * One-shot events for the account info edit screen: open a date picker, go to email verification
 * or the delete survey, handle back, show messages, vibrate, or exit.
 */
package to.valreza.android.ui.model.setting

import org.threeten.bp.Instant

/**
 * The object cases carry no data and are singletons; the data class cases compare by their fields.
 */
sealed class AccountInfoEditUiEvent {
    /**
     * 日付選択ダイアログを表示する
     */
    data class OpenDateTimePickerDialog(val defaultDate: Instant? = null) : AccountInfoEditUiEvent()

    /**
     * メールアドレス検証画面へ遷移する
     */
    data class GoToEmailVerification(val email: String) : AccountInfoEditUiEvent()

    /**
     * アカウント削除アンケートフォームに遷移する
     */
    object GoToAccountDeleteSurvey : AccountInfoEditUiEvent()

    /**
     * 戻るボタンが押された
     */
    object OnBackButtonPressed : AccountInfoEditUiEvent()

    /**
     * エラーメッセージを表示する
     */
    data class ShowErrorMessage(val message: String?) : AccountInfoEditUiEvent()

    /**
     * メッセージを表示する
     */
    data class ShowDefaultMessage(val message: String) : AccountInfoEditUiEvent()

    /**
     * 振動を発生させる
     */
    object PerformHapticFeedback : AccountInfoEditUiEvent()

    /**
     * 画面を閉じる
     */
    object Exit : AccountInfoEditUiEvent()
}
