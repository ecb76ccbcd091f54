/*
 * The app-wide shared repository the repository binding module supplies as a singleton. No class
 * of the app calls a member of it, so it declares none.
 */
package shared

interface SharedRepository
