/*
 * Holds only a STABLE constant of zero, under RepositoryBindingModule's annotations.
 */
package app.di.factory

import androidx.compose.runtime.internal.StabilityInferred

@aq.h_2
@StabilityInferred(parameters = 0)
@eq.e_2(tq.a_2::class)
object RepositoryBindingModuleCompanion {
  const val STABLE = 0
}
