/*
 * Declares the contract for turning a peer's unverified certificate chain for a hostname into a
 * cleaned chain, or failing with SSLPeerUnverifiedException.
 */
package app.tls.chain;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateCleaner {
    public abstract List<Certificate> cleanChain(List<? extends Certificate> unverifiedChain, String hostname) throws SSLPeerUnverifiedException;
}
