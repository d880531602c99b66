/*
 * Declares the single dismissal call that LoaderDialog implements.
 */
package app.customs.loader;

public interface LoaderContract {
    void dismissLoader();
}
