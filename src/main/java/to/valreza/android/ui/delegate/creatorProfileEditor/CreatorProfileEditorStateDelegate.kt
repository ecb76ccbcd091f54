/*
 * Builds the editor state for a creator's profile. createState wraps a view model's coroutine
 * scope, the five saved inputs and this delegate into a CreatorProfileEditorStateImpl. That state
 * reaches back through its delegate to use the repositories held here. Injected repositories
 * arrive through the constructor, while valrezaRepo, uploadRepo and profileImageRepo are looked
 * up on first access, once per delegate instance.
 */
package to.valreza.android.ui.delegate.creatorProfileEditor

import android.content.Context
import accessor.ValueAccessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import to.valreza.android.model.ProfileImageConfig
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileImageRepository
import to.valreza.android.repo.UploadRepository
import to.valreza.android.repo.quareLin.QuareLinInfoRepository
import to.valreza.android.repo.prohibitedWords.ProhibitedWordsRepository2
import to.valreza.android.repo.setting.MyProfileConfigRepository
import to.valreza.android.ui.model.setting.creatorProfileEditor.CreatorProfileEditorState
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher

class CreatorProfileEditorStateDelegate @Inject constructor(
    @ApplicationContext
    val context: Context,
    @DefaultDispatcher
    val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher
    val ioDispatcher: CoroutineDispatcher,
    val myProfileConfigRepo: MyProfileConfigRepository,
    val prohibitedWordsRepo: ProhibitedWordsRepository2,
    val quareLinInfoRepo: QuareLinInfoRepository,
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads from different dispatchers
     * still produce a single instance.
     */
    val valrezaRepo: ValrezaRepository by lazy {
        ValrezaRepository.getInstance()
    }
    val uploadRepo: UploadRepository by lazy {
        UploadRepository()
    }
    val profileImageRepo: ProfileImageRepository by lazy {
        ProfileImageRepository.getInstance()
    }

    /**
     * The delegate passes itself in, so code working on the holder can call extension functions
     * such as getConfig on it.
     */
    internal fun createState(
        viewModelScope: CoroutineScope,

        savedNicknameInput: ValueAccessor<String>,
        savedUsernameInput: ValueAccessor<String>,
        savedBioInput: ValueAccessor<String>,
        savedCoverImage: ValueAccessor<ProfileImageConfig.Local>,
        savedProfileImage: ValueAccessor<ProfileImageConfig.Local>,
    ): CreatorProfileEditorState = CreatorProfileEditorStateImpl(
        scope = viewModelScope,
        delegate = this,
        coverImageHolder = savedCoverImage,
        profileImageHolder = savedProfileImage,
        nicknameHolder = savedNicknameInput,
        usernameHolder = savedUsernameInput,
        bioHolder = savedBioInput,
    )
}
