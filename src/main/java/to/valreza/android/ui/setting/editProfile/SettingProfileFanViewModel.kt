/*
 * Backs a fan's profile edit screen. It loads the current profile once, keeps each field in the
 * SavedStateHandle, and derives validation alerts and per-field dirty flags from those fields. It
 * then submits only the fields that changed. The initialize method runs at construction, posts the
 * fetched values and stores initialProfile as the baseline for the dirty comparisons. The view
 * writes fields through the mutable LiveData and supplies prohibited-word results through the
 * setters, which submit checks again before calling updateProfile, resyncing the profile and
 * emitting result and saved events.
 */
package to.valreza.android.ui.setting.editProfile

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import javax.inject.Inject
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.UpdateProfileRequest
import to.valreza.android.data.model.upload.UnsupportedUploadMediaTypeException
import to.valreza.android.model.InputValidationException
import to.valreza.android.model.ProfileEditDirtyInfo
import to.valreza.android.model.ProfileEditState
import to.valreza.android.model.ProfileImageConfig
import to.valreza.android.model.ResultEvent
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.UploadRepository
import to.valreza.android.repo.setting.MyProfileConfigRepository
import to.valreza.android.ui.model.media.SelectedMedia
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.SnackBarDuration
import to.valreza.android.utils.Validator
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.getTag

/**
 * Every field lives in savedStateHandle under the KEY_ constants, so the LiveData and StateFlow
 * views of one key see each other's writes, and edits survive process recreation.
 */
@HiltViewModel
class SettingProfileFanViewModel @Inject constructor(
  @ApplicationContext app: Context,
  private val savedStateHandle: SavedStateHandle,
  private val myProfileConfigRepository: MyProfileConfigRepository,
) : AndroidViewModel(app as Application)
{
  companion object {
    const val TAG = "SettingProfileFanVM"
    const val KEY_PROFILE_IMAGE = "profileImage"
    const val KEY_NICKNAME = "nickname"
    const val KEY_USERNAME = "username"
    const val KEY_USERNAME_EDITABLE = "usernameEditable"
    const val KEY_BIO = "bio"
    const val KEY_INITIAL_PROFILE = "initialProfile"
    const val BIO_MAX_LENGTH = 200

    // Accessors for the profile-edit helpers of this package (flows, collectors, submitProfile).
    internal fun getEditState(vm: SettingProfileFanViewModel) = vm.initialProfile
    internal fun getLocalImage(vm: SettingProfileFanViewModel, dirtyInfo: ProfileEditDirtyInfo) = vm.toProfileImageLocal(dirtyInfo)
    internal fun getUploadRepo(vm: SettingProfileFanViewModel) = vm.uploadRepo
    internal fun getMyProfileConfigRepo(vm: SettingProfileFanViewModel) = vm.myProfileConfigRepository
    internal fun buildUpdateRequest(vm: SettingProfileFanViewModel, dirtyInfo: ProfileEditDirtyInfo) = vm.toUpdateRequest(dirtyInfo)
    internal fun getProfileRepo(vm: SettingProfileFanViewModel) = vm.profileRepository
  }

  internal val context = app

  private val valrezaRepository = ValrezaRepository.getInstance()

  /**
   * Stays null until the first successful fetch. While null, every dirty flow compares a field
   * against null, so any loaded field counts as changed. The value is read each time a field
   * emits, not observed.
   */
  private var initialProfile: ProfileEditState?
    get() = savedStateHandle.get<ProfileEditState?>(KEY_INITIAL_PROFILE)
    set(state) { savedStateHandle[KEY_INITIAL_PROFILE] = state }

  private val profileRepository = valrezaRepository.profileRepository
  private val prohibitedWordsRepository = valrezaRepository.prohibitedWordsRepository

  private val uploadRepo: UploadRepository by lazy { ValrezaRepository.getInstance().uploadRepository }

  // -- 全般 --
  private val mutableProfileImage = savedStateHandle.getLiveData<ProfileImageConfig?>(KEY_PROFILE_IMAGE, null)
  val profileImage: LiveData<ProfileImageConfig?> = mutableProfileImage

  fun selectProfileImage(selectedMedia: SelectedMedia) {
    // Only a Local config counts as a changed image for profileImageDirty; the posted value
    // reaches saved state on the main thread later.
    mutableProfileImage.postValue(ProfileImageConfig.Local(media = selectedMedia))
  }

  /**
   * The field is null before loading and Empty for a default profile; both show the add button,
   * and isProfileImageVisible is its exact complement.
   */
  val isAddProfileImageButtonVisible = profileImage.map { profileImage ->
    profileImage == null || profileImage is ProfileImageConfig.Empty
  }
  val isProfileImageVisible = profileImage.map { profileImage ->
    profileImage != null && profileImage !is ProfileImageConfig.Empty
  }

  // -- ニックネーム --
  val mutableNickname = savedStateHandle.getLiveData<String>(KEY_NICKNAME)
  /**
   * Reads the same saved-state key that mutableNickname writes, so typing in the field and
   * clearNickname both emit here.
   */
  private val nicknameFlow = savedStateHandle.getStateFlow<String?>(KEY_NICKNAME, null)
  /**
   * A null list means the words have not been checked yet, and an empty list means they were
   * checked and none were found. Submitting a changed nickname or username requires an empty list.
   */
  private val prohibitedWords = MutableStateFlow<List<String>?>(null)

  private val nicknameValidator = Validator.forNickname(app.applicationContext)
  internal val validator: Validator get() = nicknameValidator
  /**
   * Merged into nicknameAlert, so the shown alert is whichever of the two sources emitted last.
   */
  private val nicknameAlertFlow = MutableStateFlow<String?>(null)

  // 入力チェックと禁止語チェック
  val nicknameAlert = listOf(
    combine(nicknameFlow, prohibitedWords) { nickname, words ->
      val isValid = nickname?.let { nicknameValidator.validate(it) }
      when {
        // A validator failure takes priority over prohibited words. For example, an invalid
        // nickname with words ["x"] shows the validator message. A null nickname gives isValid
        // null and falls through to the word check.
        isValid == false -> nicknameValidator.errorMessage
        !words.isNullOrEmpty() -> context.getString(R.string.text_prohibited_words_exist)
        else -> null
      }
    },
    nicknameAlertFlow
  ).merge().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  fun setProhibitedWords(list: List<String>) {
    prohibitedWords.value = list
  }

  fun clearNickname() {
    // Posts an empty string rather than null, so nicknameFlow emits "" and the validator judges
    // the empty name.
    mutableNickname.postValue("")
  }

  private val mutableNicknameFocused = MutableStateFlow(false)
  val nicknameFocused = mutableNicknameFocused.asStateFlow()
  fun setNicknameFocused(isFocused: Boolean) {
    mutableNicknameFocused.value = isFocused
  }

  /**
   * Null and empty both hide the button, since neither leaves anything to clear.
   */
  val isNicknameClearButtonVisible = mutableNickname.map { nickname ->
    !(nickname.isNullOrEmpty())
  }

  // -- ユーザーネーム --
  private val mutableUsernameEditable = savedStateHandle.getLiveData<Boolean?>(KEY_USERNAME_EDITABLE, null)
  val usernameEditable: LiveData<Boolean?> = mutableUsernameEditable
  /**
   * While the profile is not yet loaded the flag is null and the description is empty.
   */
  val usernameDesc = usernameEditable.map {
    when (it) {
      true -> context.getString(R.string.setting_profile_edit_username_desc_editable)
      false -> context.getString(R.string.setting_profile_edit_username_desc_not_editable)
      else -> ""
    }
  }

  val mutableUsername = savedStateHandle.getLiveData<String?>(KEY_USERNAME)
  private val usernameFlow = savedStateHandle.getStateFlow<String?>(KEY_USERNAME, null)

  private val usernameValidator = Validator.forUsername(app.applicationContext)
  /**
   * Defaults to true while the username is still null, so the field does not look invalid before
   * loading.
   */
  val usernameEnabled = usernameFlow.map { username ->
    username?.let {
      usernameValidator.validate(username)
    } ?: true
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
  /**
   * A null flag is styled the same as false, the not-editable look.
   */
  val usernameBgTint = usernameEditable.map {
    when (it) {
      true -> R.color.black500
      else -> R.color.black400
    }
  }
  val atSignIconTint = usernameEditable.map {
    when (it) {
      true -> R.color.brand500
      else -> R.color.black400
    }
  }

  private val mutableUsernameFocused = MutableStateFlow(false)
  val usernameFocused = mutableUsernameFocused.asStateFlow()
  fun setUsernameFocused(isFocused: Boolean) {
    mutableUsernameFocused.value = isFocused
  }

  // ユーザーネーム全般のエラーメッセージ
  private val usernameAlertFlow = MutableStateFlow<String?>(null)
  /**
   * Alerts only for a loaded username that fails validation; usernameAlertFlow is merged in the
   * same way as the nickname alert.
   */
  val usernameAlert = listOf(
    usernameFlow.map { username ->
      if (username != null && !usernameValidator.validate(username)) usernameValidator.errorMessage else null
    },
    usernameAlertFlow
  ).merge().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  // -- 自己紹介の編集 --
  val mutableBioLive = savedStateHandle.getLiveData<String>(KEY_BIO)
  /**
   * Formats the current length against the limit. For example, the bio "hello" yields the
   * arguments "5" and "200".
   */
  val bioLengthText = mutableBioLive.map {
    context.getString(R.string.setting_profile_edit_bio_length_format, it.length.toString(), BIO_MAX_LENGTH.toString())
  }

  private val isBioFocused = MutableStateFlow(false)
  fun setBioFocused(isFocused: Boolean) {
    isBioFocused.value = isFocused
  }

  val bioFocused = isBioFocused.asStateFlow()

  private val bioProhibitedWords = MutableStateFlow<List<String>?>(null)
  fun setBioProhibitedWords(list: List<String>) {
    bioProhibitedWords.value = list
  }
  /**
   * Both null (not checked) and an empty list give no alert, although submit rejects a changed bio
   * while the list is still null.
   */
  val bioProhibitedAlert = bioProhibitedWords.map {
    if (it.isNullOrEmpty()) null else context.getString(R.string.text_prohibited_words_exist)
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  // -- ボタン --
  private val profileImageDirty = profileImage.map { config -> config is ProfileImageConfig.Local }.asFlow()
  /**
   * Each flag compares a field with the baseline; initialProfile holds no image, so image
   * dirtiness depends only on the config being Local.
   */
  private val nameDirtyFlow = nicknameFlow.map { nickname -> nickname != initialProfile?.name }
  private val usernameDirtyFlow = usernameFlow.map { username -> username != initialProfile?.username }
  private val bioDirtyFlow = mutableBioLive.map { bio -> bio != initialProfile?.bio }.asFlow()
  /**
   * Combine emits only after all four flows have emitted once. Until then the value is null, and
   * submit fails with "invalid dirtyInfo". For example, editing only the bio gives isBioDirty true
   * and the other flags false.
   */
  val dirtyInfo = combine(profileImageDirty, nameDirtyFlow, usernameDirtyFlow, bioDirtyFlow) {
      profileImage, name, username, bio,
    ->
    ProfileEditDirtyInfo(
      isProfileImageDirty = profileImage,
      isNameDirty = name,
      isUsernameDirty = username,
      isBioDirty = bio,
    )
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

  // -- 保存ボタン押下 --
  private val submitting = MutableLiveData(false)
  val submittingLive: LiveData<Boolean> = submitting
  private val mutableResultEvent = SingleLiveEvent<ResultEvent>()
  val resultEvent: LiveData<ResultEvent> = mutableResultEvent
  private val mutableSaved = SingleLiveEvent<Unit>()
  val savedEvent: LiveData<Unit> = mutableSaved

  /**
   * The mutex and reportedWords set are handed to every report call, so they persist across calls
   * for the lifetime of this view model.
   */
  private val mutex = Mutex()
  private val reportedWords = mutableSetOf<String>()

  val prohibitedWordsLive: LiveData<List<String>>
    get() = prohibitedWordsRepository.getProhibitedWordsLive()

  fun reportProhibitedWords(words: List<String>) {
    prohibitedWordsRepository.reportWordUses(mutex, reportedWords, words)
  }

  // 変更された項目のみ検証してリクエストに含める。禁止語リストが未取得(null)の場合も不正とする
  private fun toUpdateRequest(dirtyInfo: ProfileEditDirtyInfo): UpdateProfileRequest {
    // Unchanged fields become null and are left out of the request. A changed name must pass its
    // validator and have a non-null, empty prohibitedWords list, or the method throws.
    val name = if (dirtyInfo.isNameDirty) nicknameValue else null
    name?.let {
      if (!(nicknameValidator.validate(name) && prohibitedWords.value?.isEmpty() == true)) throw InputValidationException("invalid name: $name")
    }
    val username = if (dirtyInfo.isUsernameDirty) usernameValue else null
    username?.let {
      // The username is checked against the nickname's prohibitedWords list, because there is no
      // separate list for usernames.
      if (!(usernameValidator.validate(username) && prohibitedWords.value?.isEmpty() == true)) throw InputValidationException("invalid username: $username")
    }
    val desc = if (dirtyInfo.isBioDirty) bioValue else null
    desc?.let {
      // A changed bio needs bioProhibitedWords to be non-null and empty. A list still null after
      // an edit therefore throws, even though no alert was shown.
      if (bioProhibitedWords.value?.isEmpty() != true) throw InputValidationException("invalid bio: $desc")
    }
    return UpdateProfileRequest(
      name = name,
      username = username,
      description = desc,
    )
  }

  /**
   * Returns null when the image is unchanged. Otherwise the saved value must still be Local; any
   * other config throws InputValidationException.
   */
  private fun toProfileImageLocal(dirtyInfo: ProfileEditDirtyInfo): ProfileImageConfig.Local? {
    val profileImage = if (dirtyInfo.isProfileImageDirty) {
      profileImageValue
    } else null
    return when (profileImage) {
      is ProfileImageConfig.Local -> profileImage
      null -> null
      else -> throw InputValidationException("invalid profileImage: $profileImage")
    }
  }

  /**
   * These getters read saved state directly at submit time rather than through the flows, so they
   * see the latest delivered value.
   */
  private val nicknameValue: String? get() = savedStateHandle.get<String?>(KEY_NICKNAME)
  private val usernameValue: String? get() = savedStateHandle.get<String?>(KEY_USERNAME)
  private val bioValue: String? get() = savedStateHandle.get<String?>(KEY_BIO)
  private val profileImageValue: ProfileImageConfig? get() = savedStateHandle.get<ProfileImageConfig?>(KEY_PROFILE_IMAGE)
  /**
   * Sets submitting right away so the UI can block resubmits, and the finally block clears it on
   * every path.
   */
  fun submit() {
    submitting.postValue(true)
    viewModelScope.valrezaLaunch {
      try {
        val dirtyInfo = dirtyInfo.value ?: error("invalid dirtyInfo")
        // Validation and the update call both run on the main dispatcher; a validation exception
        // is thrown before any request is sent.
        withContext(Dispatchers.Main) {
          val profileImage = toProfileImageLocal(dirtyInfo)?.media
          profileRepository.updateProfile(toUpdateRequest(dirtyInfo), profileImage = profileImage)
        }
        // syncProfile catches its own errors, so a failed refresh still leads to the success
        // event.
        syncProfile()
        mutableResultEvent.postValue(ResultEvent.Succeeded)
        // Waits one snackbar duration after the success event before emitting savedEvent.
        delay(SnackBarDuration.SNACK_BAR_DURATION.duration)
        mutableSaved.postValue(Unit)
      } catch (e: InputValidationException) {
        Log.warnWithThrowable(getTag(), "submit failed, invalid input", e)
        mutableResultEvent.postValue(ResultEvent.Failed(context.getString(R.string.error_msg_invalid_input)))
      } catch (e: UnsupportedUploadMediaTypeException) {
        Log.errorWithThrowable(getTag(), "submit failed", e)
        mutableResultEvent.postValue(ResultEvent.Failed(e.getDescription(context)))
        ValrezaSentry.capture(e)
      } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(getTag(), "submit failed, api", e)
        mutableResultEvent.postValue(ResultEvent.Failed(e.apiError?.desc))
      } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "submit failed", e)
        mutableResultEvent.postValue(ResultEvent.Failed())
        ValrezaSentry.capture(e)
      } finally {
        submitting.postValue(false)
      }
    }
  }

  /**
   * Refetches the profile and stores it in valrezaRepository; failures are only logged, and non-API
   * failures are also reported to Sentry.
   */
  private suspend fun syncProfile() {
    try {
      val user = valrezaRepository.getMyProfile().user
      valrezaRepository.updateMe(user)
    } catch (e: ValrezaApiErrorException) {
      Log.errorWithThrowable(getTag(), "syncProfile failed, api", e)
    } catch (e: Exception) {
      Log.errorWithThrowable(getTag(), "syncProfile failed", e)
      ValrezaSentry.capture(e)
    }
  }

  /**
   * Loading starts as soon as the view model is constructed.
   */
  init {
    initialize()
  }

  fun initialize() {
    submitting.postValue(true)
    viewModelScope.valrezaLaunch {
      try {
        // Once a baseline exists, as after process recreation, the fetch is skipped and the
        // restored fields are kept. The finally block still clears submitting.
        initialProfile?.let { return@valrezaLaunch }
        val config = valrezaRepository.getMyProfile()
        val profile = config.user
        // A default profile maps to Empty, so the add button shows instead of a remote image.
        mutableProfileImage.postValue(if (!profile.isDefaultProfile) {
          ProfileImageConfig.Remote(url = profile.profileUrl)
        } else {
          ProfileImageConfig.Empty
        })
        mutableNickname.postValue(profile.name)
        mutableUsername.postValue(profile.username)
        // The username is editable only if it has never been changed before.
        mutableUsernameEditable.postValue(!profile.isUsernameChanged)
        mutableBioLive.postValue(profile.description)
        // 初回処理のみ
        initialProfile = ProfileEditState(
          name = profile.name,
          username = profile.username,
          bio = profile.description,
        )
      } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(getTag(), "initialize failed, api", e)
        mutableResultEvent.postValue(ResultEvent.Failed(e.apiError?.desc))
      } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "initialize failed", e)
        mutableResultEvent.postValue(ResultEvent.Failed(null))
        ValrezaSentry.capture(e)
      } finally {
        submitting.postValue(false)
      }
    }
  }
}
