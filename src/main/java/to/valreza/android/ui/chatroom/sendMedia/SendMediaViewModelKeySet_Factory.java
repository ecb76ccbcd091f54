/*
 * Supplies the HiltViewModelMap key-set string for SendMediaConfigViewModel, taken from
 * SendMediaConfigViewModelModules.ViewModelKeyModule.provideViewModelKey and passed through
 * Preconditions.checkNotNullFromProvides. get() and the static provideKeySet return the same value. create always hands
 * back the one instance kept in InstanceHolder.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class SendMediaViewModelKeySet_Factory implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static SendMediaViewModelKeySet_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        return Preconditions.checkNotNullFromProvides(SendMediaConfigViewModelModules.ViewModelKeyModule.provideViewModelKey());
    }

    /**
     * A nested holder class, so INSTANCE is built the first time getInstance runs and is then
     * shared by every create() call.
     */
    public static final class InstanceHolder {
        public static final SendMediaViewModelKeySet_Factory INSTANCE = new SendMediaViewModelKeySet_Factory();

        public static SendMediaViewModelKeySet_Factory getInstance() {
            return INSTANCE;
        }
    }
}
