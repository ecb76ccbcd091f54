/*
 * Supplies the default CoroutineDispatcher by delegating to
 * CoroutineModule.CoroutineModuleHolder.defaultDispatcher, and throws NullPointerException if that
 * returns null. The factory has no dependencies or state, so create() always returns the one
 * instance held by InstanceHolder.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.DefaultDispatcher")
@ScopeMetadata
public final class DefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
    public static DefaultDispatcherFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CoroutineDispatcher provideDefaultDispatcher() {
        return Preconditions.checkNotNullFromProvides(CoroutineModule.CoroutineModuleHolder.defaultDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return provideDefaultDispatcher();
    }

    public static final class InstanceHolder {
        /**
         * Built once, when the JVM first initialises InstanceHolder.
         */
        public static final DefaultDispatcherFactory instance = new DefaultDispatcherFactory();

        public static DefaultDispatcherFactory getInstance() {
            return instance;
        }
    }
}
