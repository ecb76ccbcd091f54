/*
 * Runs the initial load by handing this holder and its own saved inputs to getConfig on the owning
 * delegate.
 */
package to.valreza.android.ui.delegate.creatorProfileEditor

internal suspend fun EditorStateHolder.initializeBlock() {
    delegate.getConfig(
        state = this,
        savedNicknameInput = this.savedNicknameInput,
        savedUsernameInput = this.savedUsernameInput,
        savedBioInput = this.savedBioInput,
        savedCoverImage = this.savedCoverImage,
        savedProfileImage = this.savedProfileImage,
    )
}
