/*
 * Qualifier that marks a CoroutineDispatcher parameter as the IO dispatcher, the one
 * CoroutineModule provides through ioDispatcher().
 */
package app.di.factory

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
