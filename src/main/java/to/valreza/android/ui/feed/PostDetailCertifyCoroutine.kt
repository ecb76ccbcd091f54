/*
 * Checks whether targetUid is certified through the fragment's checkCertified, with no profile id,
 * and sends the result to a PostDetailCertifyCallback built on that same fragment.
 */
package to.valreza.android.ui.feed

/**
 * PostDetailFragment targetUid 성인인증 확인
 */
internal class PostDetailCertifyCoroutine(
    private val postDetailFragment: PostDetailFragment,
    private val targetUid: String,
) {
    suspend fun run() {
        with(postDetailFragment) {
            checkCertified(
                isBypass = false,
                targetCelebUid = targetUid,
                callback = PostDetailCertifyCallback(this),
            )
        }
    }
}
