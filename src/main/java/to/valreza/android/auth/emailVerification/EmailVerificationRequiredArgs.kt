/*
 * Carries the one required login-info argument for the verification-required screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "loginInfo". The writers, toBundle
 * and toSavedStateHandle, test the model class at runtime and store the value as Parcelable if
 * possible, otherwise as Serializable. The readers, fromBundle and fromSavedStateHandle, throw
 * IllegalArgumentException when the key is absent or holds null. Both sides throw
 * UnsupportedOperationException if the class implements neither interface. All four methods must
 * use the same key for a round trip to work.
 */
package to.valreza.android.auth.emailVerification

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import to.valreza.android.model.EmailVerificationLoginInfo

/**
 * loginInfo is non-null, so the readers throw rather than build args without it.
 */
data class EmailVerificationRequiredArgs(
    val loginInfo: EmailVerificationLoginInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is always written
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(EmailVerificationLoginInfo::class.java)) {
            result.putParcelable("loginInfo", this.loginInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmailVerificationLoginInfo::class.java)) {
            result.putSerializable("loginInfo", this.loginInfo as Serializable)
        } else {
            // The test is on the class, not the instance, so this branch either never runs or runs
            // on every call.
            throw UnsupportedOperationException(EmailVerificationLoginInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EmailVerificationLoginInfo::class.java)) {
            result.set("loginInfo", this.loginInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EmailVerificationLoginInfo::class.java)) {
            result.set("loginInfo", this.loginInfo as Serializable)
        } else {
            throw UnsupportedOperationException(EmailVerificationLoginInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String {
        return "EmailVerificationRequiredFragmentArgs(loginInfo=" + this.loginInfo + ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailVerificationRequiredArgs {
            // Sets the class loader before reading so the stored Parcelable can be rebuilt as the
            // app's model class.
            bundle.classLoader = EmailVerificationRequiredArgs::class.java.getClassLoader()
            if (bundle.containsKey("loginInfo")) {
                if (!Parcelable::class.java.isAssignableFrom(EmailVerificationLoginInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        EmailVerificationLoginInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(EmailVerificationLoginInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but mapped to null passes containsKey and becomes null
                    // here, which the next check rejects.
                    val loginInfo = bundle["loginInfo"] as EmailVerificationLoginInfo?
                    if (loginInfo == null) {
                        throw IllegalArgumentException("Argument \"loginInfo\" is marked as non-null but was passed a null value.")
                    } else {
                        return EmailVerificationRequiredArgs(loginInfo)
                    }
                }
            } else {
                // No default value exists, so a missing key always ends here.
                throw IllegalArgumentException("Required argument \"loginInfo\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailVerificationRequiredArgs {
            if (savedStateHandle.contains("loginInfo")) {
                if (!Parcelable::class.java.isAssignableFrom(EmailVerificationLoginInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        EmailVerificationLoginInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(EmailVerificationLoginInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val loginInfo = savedStateHandle.get<EmailVerificationLoginInfo>("loginInfo")
                    // contains is true even when the stored value is null, so this check is still
                    // needed.
                    if (loginInfo == null) {
                        throw IllegalArgumentException("Argument \"loginInfo\" is marked as non-null but was passed a null value")
                    } else {
                        return EmailVerificationRequiredArgs(loginInfo)
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginInfo\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
