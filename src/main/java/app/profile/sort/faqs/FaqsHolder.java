/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.profile.sort.faqs;

public final class FaqsHolder {
}
