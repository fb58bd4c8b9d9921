/*
 * Indexes CA certificates by subject name so an issuer can be found while building a certificate
 * chain. A lookup matches the issuer name first, then checks the signature.
 */
package security.trust

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal
import okhttp3.internal.tls.TrustRootIndex as CertificateLookup

internal class TrustAnchorIndex(vararg caCerts: X509Certificate) :
    CertificateLookup {
    // Map issuers by subject for fast lookup
    private val certificatesBySubject = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (c in caCerts) {
            // Several CAs can share one subject, so each subject maps to a set.
            certificatesBySubject.computeIfAbsent(c.subjectX500Principal) { mutableSetOf() }.add(c)
        }
    }

    override fun findByIssuerAndSignature(certificate: X509Certificate): X509Certificate? {
        // Each same-named candidate is tried in turn; verify throws on a mismatch, which counts as
        // no match, and null means none verified.
        return certificatesBySubject[certificate.issuerX500Principal]?.firstOrNull { issuer ->
            try {
                certificate.verify(issuer.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Two indexes are equal when they hold the same subject-to-certificate sets.
        return this === other || other is TrustAnchorIndex && other.certificatesBySubject == this.certificatesBySubject
    }


    override fun hashCode(): Int {
        return certificatesBySubject.hashCode()
    }
}
