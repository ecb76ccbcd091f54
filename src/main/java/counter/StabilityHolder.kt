/*
 * A member-less singleton that carries nothing but its single identity.
 */
package counter

object StabilityHolder
