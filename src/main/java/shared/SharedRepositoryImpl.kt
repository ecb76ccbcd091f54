/*
 * The SharedRepository the binding module binds: built by injection, holding nothing, as no
 * caller asks the repository for anything.
 */
package shared

import javax.inject.Inject

class SharedRepositoryImpl @Inject constructor() : SharedRepository
