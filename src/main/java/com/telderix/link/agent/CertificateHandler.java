package com.telderix.link.agent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lombok.extern.slf4j.Slf4j;

/**
 * Loads a PEM certificate chain from a file into an in-memory keystore. It also records whether
 * the last certificate in the chain verifies against a CA in the JVM default trust store.
 */
@Slf4j
public class CertificateHandler {

    private Path certPath = null;
    private List<String> pemCertificates;
    private KeyStore keyStore;
    private boolean hasCertBeenLoaded = false;
    private boolean certIsSignedByOfficialCertAuthority = false;

    private CertificateHandler() {
    }

    public CertificateHandler(Path certPath) {
        this.certPath = certPath;
    }

    /**
     * The cast assumes every trust manager from the default algorithm is an X509TrustManager.
     */
    public static void logDefaultTruststore() throws Exception {
        final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (final TrustManager m : tmf.getTrustManagers()) {
            final X509TrustManager mgr = (X509TrustManager) m;
            for (final X509Certificate c : mgr.getAcceptedIssuers()) {
                log.debug("Trusted CA Certificate: {}", c.getSubjectX500Principal());
            }
        }
    }

    /**
     * A null path or an unreadable file returns quietly and leaves hasCertBeenLoaded false. Parse
     * or verification errors throw and also leave it false, because the flag is set only after
     * both steps succeed.
     */
    public void load() throws Exception {
        // If no path is configured, skip loading certificate and return
        if (certPath == null) {
            log.debug("SSL certificate ({}) not found - continuing without loading any certificate");
            return;
        }

        // If file isn't readable, skip loading certificate and return
        if (!Files.isReadable(certPath)) {
            log.error("SSL certificate ({}) is not readable - attempting to continue without loading any certificate!",
                    certPath);
            return;
        }

        loadPemFile();
        validateAndLoadPemCertificatesIntoKeyStore();

        // If we got here, then everything is good!
        hasCertBeenLoaded = true;
    }

    /**
     * Lines between BEGIN and END markers are joined without line breaks, so each entry is plain
     * base64. The patterns accept any run of dashes and labels such as TRUSTED CERTIFICATE. Text
     * outside a block is ignored, and a BEGIN with no END adds nothing.
     */
    private void loadPemFile() throws IOException {
        // Get the certificate by reading the cert file
        final Pattern pemBeginPattern = Pattern.compile("-+BEGIN.*?CERTIFICATE-+");
        final Pattern pemEndPattern = Pattern.compile("-+END.*?CERTIFICATE-+");

        // Parse the file into a list of PEM certificates
        pemCertificates = new ArrayList<>();
        // Each call replaces pemCertificates, so reloading never keeps certificates from an
        // earlier file.
        try (final Stream<String> lines = Files.lines(certPath)) {
            // The lambda can only capture effectively final locals, so these objects act as
            // mutable holders for the parse state.
            final AtomicBoolean inCertificate = new AtomicBoolean(false);
            final StringBuffer pemString = new StringBuffer();
            lines.forEach(line -> {
                if (!inCertificate.get()) {
                    if (pemBeginPattern.matcher(line).find()) {
                        inCertificate.set(true);
                        // Clears the previous certificate's text before collecting the next one.
                        pemString.setLength(0);
                    }
                } else {
                    if (pemEndPattern.matcher(line).find()) {
                        inCertificate.set(false);
                        pemCertificates.add(pemString.toString());
                    } else {
                        pemString.append(line);
                    }
                }
            });
        }
    }

    /**
     * The file must list the leaf first, and each certificate must be signed by the one that
     * follows it. verify throws on a mismatch, which aborts load().
     */
    private void validateAndLoadPemCertificatesIntoKeyStore() throws Exception {
        // Ensure all certificates in chain are valid
        final String CERT_TYPE = "X.509";
        final String CERT_NAME_FORMAT = "RFC2253";
        log.info("Verifying certificate '{}'...", certPath);

        // Ensure we have at least 1 certificate here
        if (pemCertificates.size() == 0) {
            throw new Exception("No certificates were found in PEM file " + certPath + "!");
        }
        log.info("Number of certificates found in PEM file: {}", pemCertificates.size());

        // Let's verify the chain is valid
        keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty keystore, which must be initialised before entries
        // can be set.
        keyStore.load(null, null);

        final String serverCert = pemCertificates.get(0);
        if (pemCertificates.size() > 1) {
            // For example, with three certificates the pairs (0,1) and (1,2) are verified and
            // entries 0 and 1 are stored here. Entry 2 is stored below with the last certificate.
            for (int i = 0; i < pemCertificates.size() - 1; i++) {
                final String currentPemCert = pemCertificates.get(i);
                final String nextPemCert = pemCertificates.get(i + 1);

                final X509Certificate currentCert = (X509Certificate) CertificateFactory.getInstance(CERT_TYPE)
                        .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(currentPemCert)));
                final X509Certificate nextCert = (X509Certificate) CertificateFactory.getInstance(CERT_TYPE)
                        .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(nextPemCert)));

                log.info("Verifying #{}: '{}' (valid until {}), issued by '{}' against '{}' (valid until {})...", i,
                        currentCert.getSubjectDN(), currentCert.getNotAfter(), currentCert.getIssuerX500Principal(),
                        nextCert.getSubjectDN(), nextCert.getNotAfter());
                currentCert.verify(nextCert.getPublicKey());

                // The alias is the subject DN in RFC 2253 form, so two certificates with the same
                // subject share one entry and the later one replaces it.
                final String currentCertAlias = currentCert.getSubjectX500Principal().getName(CERT_NAME_FORMAT);
                keyStore.setCertificateEntry(currentCertAlias, currentCert);
            }
        }

        // Check if the last certificate in the chain is signed by a known CA
        // by verifying against the trusted CAs currently loaded into the JVM
        final String lastPemCert = pemCertificates.get(pemCertificates.size() - 1);
        // With a single certificate the loop above is skipped, and this is also the first
        // certificate.
        final X509Certificate lastCert = (X509Certificate) CertificateFactory.getInstance(CERT_TYPE)
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(lastPemCert)));
        final String lastCertAlias = lastCert.getSubjectX500Principal().getName(CERT_NAME_FORMAT);

        keyStore.setCertificateEntry(lastCertAlias, lastCert);

        log.info("Verifying #{}: '{}' (valid until {}), issued by '{}' against CA trust store...",
                pemCertificates.size() - 1, lastCert.getSubjectDN(), lastCert.getNotAfter(),
                lastCert.getIssuerX500Principal());

        // First initialize to false. If we find that it's valid, then set the flag back to true
        certIsSignedByOfficialCertAuthority = false;

        final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the JVM default trust store.
        tmf.init((KeyStore) null);

        final TrustManager managers[] = tmf.getTrustManagers();
        for (final TrustManager m : managers) {
            final X509TrustManager mgr = (X509TrustManager) m;
            for (final X509Certificate caCert : mgr.getAcceptedIssuers()) {
                try {
                    // This throws unless the CA's key signed lastCert. Only the signature is
                    // checked; subject and issuer names are not compared.
                    lastCert.verify(caCert.getPublicKey());

                    log.info("Successfully verified '{}' against CA '{}'/'{}'", lastCert.getSubjectDN(),
                            caCert.getSubjectDN(), caCert.getIssuerX500Principal().getName());
                    certIsSignedByOfficialCertAuthority = true;
                } catch (final Exception e) {
                    // This certificate wasn't from the CA we checked - keep looking
                    continue;
                }
            }
        }

        if (certIsSignedByOfficialCertAuthority) {
            log.info("Certificate chain verification complete. Certificate is signed by an official CA.");
        } else {
            log.info(
                    "Certificate chain verification complete. Certificate is NOT signed by an official CA (self-issued or self-signed).");
        }
    }

    /**
     * Gets the path of the certificate, regardless of whether it exists or not.
     * For a valid, correctly-configured certificate, use {@code hasCertBeenLoaded()}.
     * @return the path of the certificate
     */
    public Path getCertPath() {
        return certPath;
    }

    /**
     * A valid, correctly-configured certificate still exists. This {@code CertificateHandler} has
     * loaded certificates and verified whether they are signed by an official CA.
     * @return true if all supplied certificates are valid.
     */
    public boolean hasCertBeenLoaded() {
        return hasCertBeenLoaded;
    }

    /**
     * A valid, correctly-configured certificate exists. This {@code CertificateHandler} has also
     * has detected that these certificates belong to an official CA.
     * @return true if all supplied certificates are valid and signed by an official CA.
     */
    public boolean isCertSignedByOfficialCertAuthority() {
        return certIsSignedByOfficialCertAuthority;
    }

    /**
     * A valid, correctly-configured keystore with certificates loaded.
     * @return the keystore with certificates loaded
     */
    public KeyStore getCertificateKeyStore() {
        // Throws until load() has completed, so a missing or unreadable file never yields a
        // keystore.
        if (!hasCertBeenLoaded) {
            throw new IllegalStateException("Certificate at '" + certPath + "' has not yet been loaded!");
        }

        return keyStore;
    }
}
