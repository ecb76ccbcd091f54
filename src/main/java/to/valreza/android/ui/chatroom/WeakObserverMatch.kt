/*
 * Predicate for pruning weak observer references: true when the reference was cleared or points to
 * the given observer, so one pass drops both.
 */
package to.valreza.android.ui.chatroom

import java.lang.ref.WeakReference

// Matches cleared references and the observer being removed.
internal class WeakObserverMatch(private val observer: MediaAlbumDataSource.AlbumChangeObserver) :
    Function1<WeakReference<MediaAlbumDataSource.AlbumChangeObserver>, Boolean> {
    override fun invoke(it: WeakReference<MediaAlbumDataSource.AlbumChangeObserver>): Boolean {
        return it.get() == null || it.get() == observer
    }
}
