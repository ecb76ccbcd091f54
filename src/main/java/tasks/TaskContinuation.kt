/*
 * Single-method callback mapping a Task to a nullable continuation result; may throw.
 */
package tasks

import com.google.android.gms.tasks.Task

fun interface TaskContinuation<TTaskResult, TContinuationResult> {
    @Throws(Exception::class)
    fun continueWith(task: Task<TTaskResult>): TContinuationResult?
}
