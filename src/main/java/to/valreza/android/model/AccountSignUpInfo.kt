/*
 * Models a closed set of account identifiers, each variant supplying a default drawable for its
 * icon. Facebook, Google, Twitter and Apple hold an optional email. Email and PhoneNumb require
 * their value, so a when over the variants can be exhaustive.
 */
package to.valreza.android.model

import to.valreza.android.R

sealed class AccountSignUpInfo {
    abstract val iconResId: Int

    data class Facebook(
        override val iconResId: Int = R.drawable.ic_logo_facebook_invert,
        val email: String? = null
    ) : AccountSignUpInfo()

    data class Google(
        override val iconResId: Int = R.drawable.ic_logo_google,
        val email: String? = null
    ): AccountSignUpInfo()

    data class Twitter(
        override val iconResId: Int = R.drawable.ic_logo_twitter_invert_login,
        val email: String? = null
    ): AccountSignUpInfo()

    data class Apple(
        override val iconResId: Int = R.drawable.ic_logo_apple_gray_100,
        val email: String? = null
    ): AccountSignUpInfo()

    /**
     * Unlike the four variants above, email here is non-null and has no default, so it must be
     * passed at construction.
     */
    data class Email(
        override val iconResId: Int = R.drawable.ic_email_gray_100,
        val email: String,
    ): AccountSignUpInfo()

    data class PhoneNumb(
        override val iconResId: Int = R.drawable.ic_phone_invert,
        val phoneNumb: String,
    ): AccountSignUpInfo()
}
