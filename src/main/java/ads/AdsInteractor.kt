/*
 * Holds the ads repository as a public property for callers.
 */
package ads

class AdsInteractor(val repository: AdsRepository)
