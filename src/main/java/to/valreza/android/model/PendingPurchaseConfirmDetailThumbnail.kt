package to.valreza.android.model

//サムネイル
data class PendingPurchaseConfirmDetailThumbnail(
    val url: String?,
    val width: Int?,
    val height: Int?,
)
