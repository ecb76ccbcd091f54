package to.valreza.android.ui.model.post.wall

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.model.PostListData

/**
 * 게시글 리스트 화면 데이터 상태 롤업 객체.
 *
 * @param data 게시글 리스트 데이터
 */
@StabilityInferred(parameters = 0)
data class PostListUiData(
    val data: PostListData? = null,
)
