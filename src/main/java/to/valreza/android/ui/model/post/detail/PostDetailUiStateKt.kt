@file:JvmName("PostDetailUiStateKt")

package to.valreza.android.ui.model.post.detail

/** Returns a copy whose creator relation, if present, carries the given following flag. */
fun PostDetailUiData.updateAndGet(isFollowing: Boolean): PostDetailUiData = copy(
    creatorRelation = creatorRelation?.copy(isFollowing = isFollowing),
)
