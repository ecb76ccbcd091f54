package to.valreza.android.ui.model.post.wall

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import to.valreza.android.model.PostListReservedAction

/**
 * 게시글 리스트 진입 타겟 모델.
 *
 * @param uid 게시글 리스트 대상 회원 UID
 * @param tab 게시물 탭 종류
 * @param reservedAction 진입 직후 예약된 액션 (nullable)
 */
@StabilityInferred(parameters = 0)
@Parcelize
data class PostListTarget(
    val uid: String,
    val tab: PostListTab? = null,
    val reservedAction: PostListReservedAction? = null,
) : Parcelable
