/*
 * SSLSocketFactory that wraps a TLS SSLContext built around one given X509TrustManager and
 * forwards every socket creation and cipher-suite query to it. Each created socket passes through
 * enableTLSOnSocket. Below API 22 that method enables only TLSv1.1 and TLSv1.2 on the socket; from
 * API 22 on, sockets are returned as the delegate made them.
 */
package huya.com.network.manager;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Compat ssl socket factory
 */

public class CompatSSLSocketFactory extends SSLSocketFactory {

    /**
     * Built once in the constructor and used by every overridden method.
     */
    private SSLSocketFactory delegate;

    /**
     * Throws if the platform has no "TLS" SSLContext or init fails. Key managers are passed as
     * null, so only the trust side is set explicitly, and a fresh SecureRandom seeds the context.
     */
    public CompatSSLSocketFactory(X509TrustManager trustManager) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        delegate = sslContext.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Layered variant that wraps an existing socket, for example one already connected through a
     * proxy; autoClose decides whether closing the SSL socket also closes s.
     */
    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        return enableTLSOnSocket(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException,
            UnknownHostException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost,
                               int localPort) throws IOException, UnknownHostException {
        return enableTLSOnSocket(delegate.createSocket(host, port, localHost,
                localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                               int localPort) throws IOException {
        return enableTLSOnSocket(delegate.createSocket(address, port, localAddress,
                localPort));
    }

    private Socket enableTLSOnSocket(Socket socket) {
        // The instanceof check covers a delegate returning a plain Socket. setEnabledProtocols
        // replaces the whole list, so older protocols such as TLSv1 are switched off on these
        // sockets, and the call throws if the platform does not support one of the names.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 && socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[] {"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }
}
