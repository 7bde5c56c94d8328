/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the long-link side of the stand-in of
 * the app's servers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonObject;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The long link: apps connect over TCP (the app's {@code nimo.longlink.address}), and the server
 * pushes frames to them: a 4-byte big-endian length (counting itself) and a JCE struct of 0 the
 * message type (uri, int), 1 the body (the message struct's bytes), 2 the group id (string,
 * optional). On each connection it pushes the data folder's pushes.json messages, each after its
 * delay.
 */
public final class LongLinkServer {

    private final ServerSocket serverSocket;
    private final DataStore data;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in-link-timer");
        thread.setDaemon(true);
        return thread;
    });
    private final Thread acceptor;
    private volatile boolean closed;

    /** Listens on the loopback address, on the port (0: any free port). */
    public LongLinkServer(int port, DataStore data) throws IOException {
        this.data = data;
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        acceptor = new Thread(this::acceptLoop, "stand-in-link");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** How many apps are connected now. */
    public int clientCount() {
        return clients.size();
    }

    private void acceptLoop() {
        while (!closed) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            clients.add(socket);
            Thread reader = new Thread(() -> drain(socket), "stand-in-link-client");
            reader.setDaemon(true);
            reader.start();
            for (DataStore.Push push : data.pushes()) {
                JceStruct message;
                try {
                    message = message(push.struct, push.fields);
                } catch (RuntimeException e) {
                    System.err.println("stand-in: pushes.json: " + e.getMessage());
                    continue;
                }
                timer.schedule(() -> send(socket, frame(push.uri, encode(message), push.groupId)),
                        Math.max(0, push.afterMillis), TimeUnit.MILLISECONDS);
            }
        }
    }

    /** Reads (and drops) what the app sends until it closes the link. */
    private void drain(Socket socket) {
        byte[] buffer = new byte[4096];
        try (InputStream in = socket.getInputStream()) {
            while (in.read(buffer) >= 0) {
                // the app sends nothing the stand-in answers on this link
            }
        } catch (IOException ignored) {
            // the link is gone
        } finally {
            clients.remove(socket);
        }
    }

    /**
     * The message struct of a class of the app (e.g. a long-link notice) with the fields given as
     * JSON (field names as the class declares them).
     */
    static JceStruct message(String struct, JsonObject fields) {
        try {
            Class<?> type = Class.forName(struct);
            JsonObject values = fields == null ? new JsonObject() : fields;
            return (JceStruct) DataStore.GSON.fromJson(values, type);
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new IllegalArgumentException("no message struct " + struct, e);
        }
    }

    static byte[] encode(JceStruct message) {
        JceOutputStream os = new JceOutputStream();
        message.writeTo(os);
        return os.b();
    }

    /** Pushes a message to every connected app; returns how many apps it reached. */
    public int push(int uri, JceStruct message, String groupId) {
        byte[] frame = frame(uri, encode(message), groupId);
        int reached = 0;
        for (Socket socket : clients) {
            if (send(socket, frame)) {
                reached++;
            }
        }
        return reached;
    }

    static byte[] frame(int uri, byte[] body, String groupId) {
        JceOutputStream os = new JceOutputStream();
        os.a(uri, 0);
        os.a(body, 1);
        if (groupId != null) {
            os.c(groupId, 2);
        }
        return os.b();
    }

    private boolean send(Socket socket, byte[] frame) {
        try {
            synchronized (socket) {
                DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                out.writeInt(frame.length + 4);
                out.write(frame);
                out.flush();
            }
            return true;
        } catch (IOException e) {
            clients.remove(socket);
            return false;
        }
    }

    public void close() {
        closed = true;
        timer.shutdownNow();
        try {
            serverSocket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Socket socket : clients) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        clients.clear();
    }
}
