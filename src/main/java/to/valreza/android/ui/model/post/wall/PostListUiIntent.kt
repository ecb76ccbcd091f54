package to.valreza.android.ui.model.post.wall

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem
import to.valreza.android.ui.model.post.wall.activeMedia.ActiveMediaItemUi

/**
 * 게시글 리스트 화면 UI 의도 모델.
 *
 * 화면 이벤트를 표현하는 sealed 모델이다.
 */
@StabilityInferred(parameters = 0)
sealed class PostListUiIntent {
    /**
     * 툴바의 옵션 버튼을 눌렀음
     */
    @StabilityInferred(parameters = 0)
    object OnClickToolbarOptionButton : PostListUiIntent()

    /**
     * 프로필 이미지를 눌렀음
     */
    @StabilityInferred(parameters = 0)
    data class OnClickProfileImage(val item: ActiveMediaItemUi) : PostListUiIntent()

    /**
     * 툴바 옵션 메뉴 아이템을 선택했음
     */
    @StabilityInferred(parameters = 0)
    data class OnSelectWallToolbarOption(val item: WallToolbarOptionMenuItem) : PostListUiIntent()

    /**
     * 게시물의 작업 옵션 메뉴 아이템을 눌렀음
     */
    @StabilityInferred(parameters = 0)
    data class OnClickPostActionOption(val postId: String, val item: PostActionOptionMenuItem) : PostListUiIntent()

    /**
     * 게시물의 고정표시를 확정했음
     */
    @StabilityInferred(parameters = 0)
    data class OnConfirmPostPin(val postId: String) : PostListUiIntent()

    /**
     * 게시물의 고정표시를 해제 확정했음
     */
    @StabilityInferred(parameters = 0)
    data class OnConfirmPostUnpin(val postId: String) : PostListUiIntent()

    /**
     * 팔로우 버튼을 눌렀음
     */
    @StabilityInferred(parameters = 0)
    object OnClickFollow : PostListUiIntent()

    /**
     * 라이브 버튼을 눌렀음
     */
    @StabilityInferred(parameters = 0)
    object OnClickLiveButton : PostListUiIntent()
}
