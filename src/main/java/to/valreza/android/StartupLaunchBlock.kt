/*
 * Hands MainActivity's startupTask to valrezaLaunchWithStart in the caller's scope; the block keeps no
 * state beyond the activity reference.
 */
package to.valreza.android

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * `MainActivity.onCreate` 에서 시작 작업을 기본 인자로 `launch` 하는 블록
 */
class StartupLaunchBlock(
    private val activity: MainActivity,
) {

    suspend fun run(scope: CoroutineScope) {
        scope.valrezaLaunchWithStart { activity.startupTask() }
    }
}
