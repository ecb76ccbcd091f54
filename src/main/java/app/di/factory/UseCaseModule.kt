/*
 * Singleton module the application component lists beside the coroutine and delegate modules
 * (DaggerAppComponent's builder takes it; AppComponents names it in @Component). None of its
 * bindings are reached from the generated graph, so it declares none.
 */
package app.di.factory

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class UseCaseModule
