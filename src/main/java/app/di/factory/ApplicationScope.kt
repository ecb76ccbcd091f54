/*
 * Qualifier that marks a CoroutineScope parameter as the application-wide scope, the one
 * CoroutineModule builds in applicationScope() and that lives as long as the process.
 */
package app.di.factory

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
