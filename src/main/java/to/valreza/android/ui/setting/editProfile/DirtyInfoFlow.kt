package to.valreza.android.ui.setting.editProfile

import to.valreza.android.model.ProfileEditDirtyInfo

// The nickname validity comes first, but is passed last to ProfileEditDirtyInfo.
fun buildDirtyInfo(
    validNickname: Boolean,
    nicknameDirty: Boolean,
    descriptionDirty: Boolean,
    profileImageDirty: Boolean,
) = ProfileEditDirtyInfo(
    isNameDirty = nicknameDirty,
    isBioDirty = descriptionDirty,
    isProfileImageDirty = profileImageDirty,
    validNickname = validNickname
)
