/*
 * Inside the auth activity, sets loading and starts the Google sign-in intent for a result; with
 * no sign-in client, nothing is launched.
 */
package to.valreza.android.auth

internal suspend fun launchGoogleSignIn(fragment: LoginFragment) {
    fragment.runInAuthActivity {
        fragment.loginViewModel.setLoading(true)
        val signInIntent = fragment.googleSignInClient?.signInIntent
        if (signInIntent != null) {
            // request code of the Google sign-in result
            fragment.startActivityForResult(signInIntent, 9002)
        }
    }
}
