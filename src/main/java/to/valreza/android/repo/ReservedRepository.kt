/*
 * Declares an empty class with no members, constructor arguments or supertype.
 */
package to.valreza.android.repo

class ReservedRepository
