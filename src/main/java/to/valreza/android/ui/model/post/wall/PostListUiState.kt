package to.valreza.android.ui.model.post.wall

import androidx.compose.runtime.internal.StabilityInferred
import androidx.annotation.DrawableRes

/**
 * 게시글 리스트 화면 그래픽 상태 롤업 객체.
 */
@StabilityInferred(parameters = 0)
data class PostListUiState(
    /**
     * 라이브 버튼 표시 여부
     */
    val isLiveButtonVisible: Boolean = false,
    /**
     * 라이브 버튼 배지에 표시할 리소스 ID (nullable)
     */
    @DrawableRes
    val liveButtonBadgeRes: Int? = null,
)
