/*
 * A no-argument action that asks the media listener to open the profile of the captured post's
 * author.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.Post

internal class OpenProfileAction(
    private val listener: PostMediaActionListener,
    private val post: Post
) : () -> Unit {

    override fun invoke() {
        listener.openProfile(post.authorUid)
    }
}
