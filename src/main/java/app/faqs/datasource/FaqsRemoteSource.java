/*
 * Keeps the FAQ error-handling datasource in a public field and has no behaviour of its own.
 */
package app.faqs.datasource;

public final class FaqsRemoteSource {
    public final FaqsApiErrorHandler dataNetworkDatasource;

    public FaqsRemoteSource(FaqsApiErrorHandler dataNetworkDatasource) {
        this.dataNetworkDatasource = dataNetworkDatasource;
    }
}
