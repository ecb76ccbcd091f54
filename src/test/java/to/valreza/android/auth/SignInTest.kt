/*
 * Signing in with email and password (job B): the repository the application builds logs in
 * against the backend replacement and keeps the session; a wrong password keeps none.
 */
package to.valreza.android.auth

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import to.valreza.android.repo.ValrezaRepository
import to.valreza.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signsInAndKeepsTheSession() = runBlocking {
        val user = BackendServer.shared().store.createUser("fan@example.test", "secret123", "fan")
        val repository = ValrezaRepository.getInstance()
        try {
            repository.logInByEmail("fan@example.test", "wrong-password")
            fail("a wrong password signs in")
        } catch (expected: Exception) {
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(user.uid, repository.authUserLiveData.value?.uid)
        val me = repository.logInByEmail("fan@example.test", "secret123")
        assertEquals(user.uid, me.uid)
        // The session is posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(user.uid, repository.authUserLiveData.value?.uid)
    }
}
