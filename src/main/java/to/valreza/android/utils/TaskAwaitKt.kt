/*
 * Turns a Task into a suspending call. The coroutine waits for the completion listener,
 * then resumes with the result. It throws the task's exception, or a RuntimeException when the
 * task has none.
 */
package to.valreza.android.utils

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

suspend fun <T> Task<T>.await(): T {
	return suspendCoroutine { continuation ->
		addOnCompleteListener(object : OnCompleteListener<T> {
			override fun onComplete(task: Task<T>) {
				if (task.isSuccessful()) {
					continuation.resume(task.getResult())
				} else {
					val ex = task.getException()
					continuation.resumeWithException(ex ?: RuntimeException("Unknown task exception"))
				}
			}
		})
	}
}
