/*
 * Contract for bookmark data: suspend calls fetch the management home and change bookmarks, either
 * in bulk by uid list or for one uid via setBookmarked.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.bookmarkManagement.BookmarkListItem
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeData
import to.valreza.android.utils.paging.PagingList

/**
 * 북마크 관련 데이터 조작(북마크 목록 조회/등록/해제) 담당
 */
interface BookmarkRepository {
    suspend fun getBookmarkManagementHome(): BookmarkManagementHomeData
    suspend fun addBookmarks(uidList: List<String>)
    suspend fun removeBookmarks(uidList: List<String>)

    /**
     * This call does not suspend; it returns a PagingList built against the caller's
     * CoroutineScope.
     */
    fun getBookmarkList(scope: CoroutineScope): PagingList<BookmarkListItem>

    /**
     * 특정 유저에 대한 북마크 상태를 업데이트(북마크 등록/해제 처리)한다.
     *
     * @param uid 업데이트할 유저의 Uid
     * @param isBookmarked 북마크 상태
     */
    suspend fun setBookmarked(uid: String, isBookmarked: Boolean)
}
