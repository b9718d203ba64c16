/*
 * Contract for a platform TLS helper: it reports whether it applies to the runtime, a socket or a
 * factory, configures a socket with hostname and protocols, reads the selected protocol and finds
 * a factory's trust manager.
 */
package tls;

import http.InsetsControllerHost;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface PlatformAdapter {
    boolean isSupported();
    boolean isSocketSupported(SSLSocket socket);
    String selectProtocol(SSLSocket socket) throws NoSuchMethodException;
    X509TrustManager findTrustManager(SSLSocketFactory factory);
    boolean isFactorySupported(SSLSocketFactory factory);
    void configureSocket(SSLSocket socket, String hostname, List<? extends InsetsControllerHost> protocols) throws IOException, NoSuchMethodException;
}
