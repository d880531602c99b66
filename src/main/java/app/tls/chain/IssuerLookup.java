/*
 * Indexes a fixed set of CA certificates by subject principal and answers issuer queries against
 * them. The constructor builds the index once. findIssuer narrows to the candidates whose subject
 * matches the certificate's issuer principal, then confirms the match by checking the signature.
 */
package app.tls.chain;

import kotlin.jvm.internal.Intrinsics;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerLookup implements IssuerFinder {
    /**
     * Keys are subject principals. Each LinkedHashSet drops duplicate certificates and keeps them
     * in constructor order, which is the order findIssuer tries them.
     */
    public final Map<X500Principal, Set<X509Certificate>> issuersByPrincipal;

    public IssuerLookup(X509Certificate... caCerts) {
        Intrinsics.checkParameterIsNotNull(caCerts, "caCerts");
        Map issuersByPrincipal = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkExpressionValueIsNotNull(subjectX500Principal, "caCert.subjectX500Principal");
            // Several CAs can share one subject, for example after a key rollover, so each
            // principal maps to a set rather than to a single certificate.
            Object issuers = issuersByPrincipal.get(subjectX500Principal);
            if (issuers == null) {
                issuers = new LinkedHashSet();
                issuersByPrincipal.put(subjectX500Principal, issuers);
            }
            ((Set) issuers).add(caCert);
        }
        this.issuersByPrincipal = issuersByPrincipal;
    }

    @Override // app.tls.chain.IssuerFinder
    public X509Certificate findIssuer(X509Certificate cert) {
        Intrinsics.checkParameterIsNotNull(cert, "cert");
        // A name match alone is not enough; with no CA under that name, this yields null and the
        // method returns null.
        Set<X509Certificate> issuerCandidates = this.issuersByPrincipal.get(cert.getIssuerX500Principal());
        if (issuerCandidates != null) {
            for (X509Certificate it : issuerCandidates) {
                boolean satisfies = true;
                try {
                    // Succeeds only if the candidate's public key verifies the certificate's
                    // signature. Any exception, whether from a wrong key or an unsupported
                    // algorithm, just rejects that candidate.
                    cert.verify(it.getPublicKey());
                } catch (Exception unused) {
                    satisfies = false;
                }

                if (satisfies) {
                    return it;
                }
            }
        }
        // Null means no indexed CA both carries the right name and verifies the signature.
        return null;
    }

    public boolean equals(Object obj) {
        if (obj != this) {
            // Equality depends only on the index contents, so two lookups built from the same
            // certificates compare equal.
            return (obj instanceof IssuerLookup) && Intrinsics.areEqual(((IssuerLookup) obj).issuersByPrincipal, this.issuersByPrincipal);
        }
        return true;
    }

    public int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
