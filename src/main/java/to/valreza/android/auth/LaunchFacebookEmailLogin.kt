/*
 * Inside the auth activity, sets loading, then calls the login manager's N with the fragment and
 * email.
 */
package to.valreza.android.auth

import com.facebook.login.LoginManager

internal suspend fun launchFacebookEmailLogin(fragment: LoginFragment) {
    fragment.runInAuthActivity {
        fragment.loginViewModel.setLoading(true)
        LoginManager.getInstance().N(fragment, listOf("email"))
    }
}
