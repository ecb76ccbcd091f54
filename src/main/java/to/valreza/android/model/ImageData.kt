/*
 * Holds one image attachment as read from JSON: full-size and thumbnail URLs with their pixel
 * sizes, plus the attachment fields it overrides from AttachmentDataWithThumbnail. Every property
 * except type and status has a default, so JSON may omit them.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
data class ImageData(
    override val thumbnailUrl: String = "", // 画像のサムネイルのURL
    val url: String = "", // 画像のURL
    override val thumbnailWidth: Int = 0, // サムネイル画像の幅
    override val thumbnailHeight: Int = 0, // サムネイル画像の高さ
    val width: Int = 0, // 画像の幅
    val height: Int = 0, // 画像の高さ
    override val type: String, // 添付ファイルの種別
    override val status: String?, // 添付ファイルの公開状態
    override val price: Int = 0, // 添付ファイルの価格
    override val paid: Boolean? = null, // 現在のログイン状態で添付ファイルがすでに購入済みかの指標
    override val expiresOn: Instant? = null, // 添付ファイルの公開期限
    override val caption: String? = null // コンテンツに設定されたキャプション
) : AttachmentDataWithThumbnail()
