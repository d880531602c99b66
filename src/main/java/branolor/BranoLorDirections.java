/*
 * Empty final class with no members, so it defines no navigation actions.
 */
package branolor;

public final class BranoLorDirections {
}
