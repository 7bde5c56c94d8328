/*
 * Wraps the default TLS socket factory from an SSLContext and, for each socket it creates, limits
 * the enabled protocol versions to TLS 1.1 and TLS 1.2. Cipher suite queries go straight to the
 * wrapped factory, and each createSocket overload delegates creation before passing the result
 * through enableTlsProtocols.
 */
package huya.com.image.util.https;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * 使用该类来支持使用 TLS12协议的https
 */
public class TLS12SocketFactory extends SSLSocketFactory {
    private SSLSocketFactory sslSocketFactory;

    public TLS12SocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make JSSE fall back to its installed
        // defaults.
        context.init(null, null, null);
        this.sslSocketFactory = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return sslSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return sslSocketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // This layered overload wraps an already connected socket; autoClose decides whether
        // closing the SSL socket also closes the underlying one.
        return enableTlsProtocols(sslSocketFactory.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTlsProtocols(sslSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTlsProtocols(sslSocketFactory.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTlsProtocols(sslSocketFactory.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTlsProtocols(sslSocketFactory.createSocket(address, port, localAddress, localPort));
    }

    /**
     * 为SSLSocket启用TLS1.1 TLS1.2两个协议版本
     */
    private Socket enableTlsProtocols(Socket socket) {
        // Null and plain sockets are returned unchanged; only an SSLSocket has protocol versions
        // to set, and the list given replaces any versions it had enabled.
        if (socket == null || !(socket instanceof SSLSocket)) return socket;
        ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        return socket;
    }
}
