/*
 * Declares an empty final class with no fields or methods.
 */
package app.customs;

public final class CustomsSecurityDirections {
}
