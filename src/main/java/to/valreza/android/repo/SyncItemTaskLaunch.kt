/*
 * Launches two concurrent fetches of one album's messages in the receiver scope, one ascending and
 * one descending.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchSyncTasks(repo: MessageRepository, task: MessageRepository.SyncItemTask): Job {
    launch {
        repo.fetchAlbumMessagesOrderByASC(task.cid)
    }
    // Only the descending job is returned, so the ascending fetch still runs as a child of the
    // scope.
    return launch {
        repo.fetchAlbumMessagesOrderByDESC(task.cid)
    }
}
