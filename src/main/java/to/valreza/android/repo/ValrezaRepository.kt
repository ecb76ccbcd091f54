/*
 * Suspends until the auth flow emits its first user, giving up after the timeout.
 */
package to.valreza.android.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import to.valreza.android.model.AuthUser

/**
 * timeout is in milliseconds, 15000 by default; a null result can only mean the timeout expired,
 * so it becomes an IllegalStateException.
 */
suspend fun Flow<AuthUser>.onReady(timeout: Long = 15000L): AuthUser =
    withTimeoutOrNull(timeout) { first() } ?: throw IllegalStateException("onAuthReady timeout")
