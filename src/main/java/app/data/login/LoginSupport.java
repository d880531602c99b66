/*
 * Declares an empty final class with no fields or methods.
 */
package app.data.login;

public final class LoginSupport {
}
