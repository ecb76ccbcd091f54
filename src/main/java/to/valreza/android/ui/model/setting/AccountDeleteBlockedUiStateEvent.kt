/*
 * Events the delete-blocked screen acts on: open a URL in an external browser, or return to
 * account info.
 */
package to.valreza.android.ui.model.setting

sealed class AccountDeleteBlockedUiStateEvent {
    /**
     * 外部ブラウザを起動する
     */
    data class RunExternalBrowser(val url: String) : AccountDeleteBlockedUiStateEvent()

    /**
     * 本人情報のトップページへ戻る
     */
    object NavigateBackToAccountInfo : AccountDeleteBlockedUiStateEvent()
}
