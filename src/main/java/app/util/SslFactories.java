/*
 * Builds TLS socket factories: one whose server checks go to the platform default trust store, and
 * one that trusts only the X.509 certificate read from a raw resource. Both print the stack trace
 * and return null on failure, so callers must check for null.
 */
package app.util;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslFactories {
    public static SSLSocketFactory createTrustAllSocketFactory() {
        try {
            CertificateFactory.getInstance("X.509");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null keystore makes the factory use the system default CA store.
            tmf.init((KeyStore) null);
            final X509TrustManager defaultTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // A server chain passes or fails exactly as under the default trust manager,
                    // which throws CertificateException on rejection.
                    defaultTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // Advertises no accepted issuers.
                    return new X509Certificate[0];
                }
            }}, new SecureRandom());
            return context.getSocketFactory();
        } catch (NoSuchAlgorithmException | CertificateException | KeyManagementException | KeyStoreException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static SSLSocketFactory createSocketFactoryFromCertificate(Context c, int resourceId) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream inputStream = c.getResources().openRawResource(resourceId);
            Certificate ca = null;
            try {
                // If parsing fails, ca stays null and the method returns null after the keystore
                // has been created.
                ca = cf.generateCertificate(inputStream);
                System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
            } catch (CertificateException e) {
                e.printStackTrace();
            } finally {
                // Closes the resource stream whether or not parsing succeeded.
                inputStream.close();
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) starts an empty keystore, and this must happen before
            // setCertificateEntry, which throws on an unloaded store.
            keyStore.load(null, null);
            if (ca == null) {
                return null;
            }
            // This is the only entry, so only chains that lead to this certificate are accepted.
            keyStore.setCertificateEntry("ca", ca);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent, and a null random source makes
            // the context use its default.
            context.init(null, tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
