/*
 * Builds an OkHttp client whose TLS trust comes only from the certificate bundled as an asset. The
 * certificate is parsed as X.509 and put into an empty in-memory key store, and a trust manager
 * from the default factory over that store backs a TLS context whose socket factory the client
 * uses. Any certificate, key store or I/O failure is rethrown as IllegalStateException, so a
 * constructed instance always has a client.
 */
package com.welnenia.freerdpcore.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class CustomTrust {
    public OkHttpClient client;

    public CustomTrust(Context context) {
        try {
            Certificate certificate;
            InputStream in = context.getAssets().open("sms_server.crt");
            try {
                certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
            } finally {
                in.close();
            }
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store; a key store must be loaded
            // before entries can be set.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("sms_server", certificate);
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            // The same trust manager goes to both the context and the builder, so OkHttp checks
            // chains with the store that holds the bundled certificate.
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                    .build();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
