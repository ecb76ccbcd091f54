/*
 * Stores the auth user and sets the flag from its isCeleb, null without a user.
 */
package to.valreza.android.repo

import to.valreza.android.model.AuthUser

internal class AuthUserCallback(private val outer: ValrezaRepository.Static) : (AuthUser?) -> Unit {
    override fun invoke(user: AuthUser?) {
        outer.authUser = user
        outer.flag = user?.isCeleb
    }
}
