/*
 * Qualifier that marks a CoroutineDispatcher parameter as the default (CPU-bound) dispatcher, the
 * one CoroutineModule provides through defaultDispatcher().
 */
package app.di.factory

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
