/*
 * Holds only a STABLE constant of zero, under RepositoryBindingModule's annotations.
 */
package app.di.factory

import androidx.compose.runtime.internal.StabilityInferred

@dagger.Module
@StabilityInferred(parameters = 0)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object RepositoryBindingModuleCompanion {
  const val STABLE = 0
}
