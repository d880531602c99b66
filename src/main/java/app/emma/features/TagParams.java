/*
 * Empty type with no state; DeepLinkHandler passes one instance to each tag action it builds.
 */
package app.emma.features;

public class TagParams {
    public TagParams() {
    }
}
