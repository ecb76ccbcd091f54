/*
 * Supplies the IO CoroutineDispatcher from CoroutineModule.CoroutineModuleHolder.ioDispatcher and
 * throws NullPointerException on a null result. It keeps no state, so create() returns the single
 * InstanceHolder instance instead of allocating a new one.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@ScopeMetadata
public final class IoDispatcherFactory implements Factory<CoroutineDispatcher> {
    public static IoDispatcherFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CoroutineDispatcher provideIoDispatcher() {
        return Preconditions.checkNotNullFromProvides(CoroutineModule.CoroutineModuleHolder.ioDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        // Each call goes back to ioDispatcher(); whether the same dispatcher object comes back is
        // up to that method.
        return provideIoDispatcher();
    }

    public static final class InstanceHolder {
        public static final IoDispatcherFactory instance = new IoDispatcherFactory();

        public static IoDispatcherFactory getInstance() {
            return instance;
        }
    }
}
