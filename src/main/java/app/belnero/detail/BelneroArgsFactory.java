/*
 * Declares an empty final class; its body declares nothing.
 */
package app.belnero.detail;

public final class BelneroArgsFactory {
}
