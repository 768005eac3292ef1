// Stand-in for a library internal that app.location.ui.TaggedWrapper (a merged multiplexer) names:
// called members only, as the first commit uses them.
package certs;

import java.security.cert.X509Certificate;

public class TrustIndex {
    public X509Certificate findIssuer(X509Certificate a0) {
        return null;
    }
}
