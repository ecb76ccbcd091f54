/*
 * Models a single post as it arrives in JSON through a Moshi-generated adapter and as it travels
 * between Android components as a Parcelable. It carries the post's text, counts, replies,
 * attachments, membership and price limits, visibility flags and timestamps. The two count strings
 * below are derived from the stored counts for display.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import org.threeten.bp.Instant
import to.valreza.android.utils.formatShortCount

/**
 * 投稿を表すデータクラス
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Post(

    /**
     * id
     */
    val id: String,

    /**
     * 作成者のuid
     */
    val authorUid: String,

    /**
     * 本文
     */
    val content: String? = null,

    /**
     * いいね数
     */
    val likedCount: Int,

    /**
     * 返信一覧
     */
    val replies: List<Reply>,

    /**
     * 返信数
     */
    val replyCount: Int,

    /**
     * メディア一覧
     */
    val attachments: List<PostAttachment>,

    /**
     * メディアリンク
     */
    val mediaLink: String? = null,

    /**
     * 全体公開
     */
    val isPublic: Boolean,

    /**
     * 下限メンバーシップのID
     */
    val lowerLimitMembershipId: String? = null,

    /**
     * 利用可能な下限メンバーシップのID
     */
    val availableLowerLimitMembershipId: String? = null,

    /**
     * 全員向け表示可能なメンバーシッププランが一つもないかどうか
     */
    val isAvailableMembershipNotExistForAllUser: Boolean? = null,

    /**
     * 価格
     */
    val price: Int? = null,

    /**
     * 削除されたかどうか
     */
    val isDeleted: Boolean,

    /**
     * UpdatedAt
     */
    val updatedAt: Instant,

    /**
     * CreatedAt
     */
    val createdAt: Instant,

    /**
     * 本文を隠すかどうか
     */
    val hideContent: Boolean? = null,

    /**
     * 返信を隠すかどうか
     */
    val hideReplies: Boolean? = null,

    /**
     * すべてのリンクを許可するかどうか
     */
    val allowAllLink: Boolean
) : Parcelable {

    /**
     * Recomputed on every read from likedCount, with no backing field, so it is not parcelled and
     * takes no part in equals or hashCode.
     */
    val likeCountString: String
        get() = likedCount.formatShortCount()

    /**
     * Derived from replyCount, not from replies.size, so the two values can differ.
     */
    val replyCountString: String
        get() = replyCount.formatShortCount()

}
