package to.valreza.android.model

/**
 * 本人確認結果
 */
sealed class IdentificationResult {
    /**
     * 本人確認成功
     */
    data class Succeeded(
        val gender: String?,
        val birth: String?
    ) : IdentificationResult()

    /**
     * 本人確認キャンセル
     *
     *  本人確認処理中にユーザーがキャンセルした場合に発生します
     */
    object Cancelled : IdentificationResult()

    /**
     * 本人確認失敗
     *
     *  本人確認処理に失敗した場合に発生します
     */
    object Failed : IdentificationResult()
}
