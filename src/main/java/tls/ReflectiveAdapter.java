/*
 * TLS adapter that recognises socket factories by a given class and pulls the X509 trust manager
 * out of them by reading fields reflectively. findTrustManager reads the factory's sslParameters
 * field, then tries x509TrustManager on that object and falls back to trustManager.
 */
package tls;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import reflection.Fields;

public final class ReflectiveAdapter extends SocketClassAdapter {
    public final Class<? super SSLSocketFactory> factoryType;
    public final Class<?> parametersType;

    public ReflectiveAdapter(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> factoryType, Class<?> parametersType) throws NoSuchMethodException {
        super(sslSocketClass);
        this.factoryType = factoryType;
        this.parametersType = parametersType;
    }

    @Override
    public final X509TrustManager findTrustManager(SSLSocketFactory factory) {
        Object parameters = Fields.readFieldOrNull(factory, parametersType, "sslParameters");
        // If the sslParameters read gives null, getClass throws NullPointerException here, before
        // any trust-manager field is read.
        parameters.getClass();
        X509TrustManager trustManager = Fields.readFieldOrNull(parameters, X509TrustManager.class, "x509TrustManager");
        return trustManager == null ? Fields.readFieldOrNull(parameters, X509TrustManager.class, "trustManager") : trustManager;
    }

    @Override
    public final boolean isFactorySupported(SSLSocketFactory factory) {
        return factoryType.isInstance(factory);
    }
}
