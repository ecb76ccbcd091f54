/*
 * Singleton module for the coroutine bindings: the IO and default dispatchers and the application
 * scope. The generated factories (IoDispatcherFactory, DefaultDispatcherFactory,
 * ApplicationScopeFactory) call the provider methods of CoroutineModuleHolder statically.
 */
package app.di.factory

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
class CoroutineModule {
    object CoroutineModuleHolder {
        @JvmStatic
        fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

        @JvmStatic
        fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

        /**
         * A SupervisorJob keeps one failed child from cancelling the others; the scope is never
         * cancelled, so it lasts as long as the process.
         */
        @JvmStatic
        fun applicationScope(dispatcher: CoroutineDispatcher): CoroutineScope =
            CoroutineScope(SupervisorJob() + dispatcher)
    }
}
