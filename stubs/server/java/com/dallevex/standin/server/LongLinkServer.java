/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the long-link side of the stand-in of
 * the app's servers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The long link: apps connect over TCP (the app's {@code nimo.longlink.address}).
 *
 * <p>Frames both ways are a 4-byte big-endian length (counting itself) and a JCE struct. The server
 * pushes 0 the message type (uri, int), 1 the body (the message struct's bytes), 2 the group id
 * (string, optional). The app sends requests of 0 the command id, 1 the body, 2 the cgi, 3 the
 * sequence number (0: no answer wanted), 4 the common params; the server answers with 0 the
 * command id, 1 the body, 3 the request's sequence number, 4 the error code (0 on success).
 * Commands: {@value #CMD_HEARTBEAT} heartbeat (no answer), {@value #CMD_REGISTER} and
 * {@value #CMD_UNREGISTER} register and unregister the connection for push groups (body: 0 the
 * group names, list of strings; 1 the data type, int). Another command that wants an answer gets
 * the error code {@value WupServants#CODE_NO_FUNCTION} (no such function).
 *
 * <p>A message pushed with a group id goes to the connections registered for that group, one
 * without a group to every connection. On each connection it pushes the data folder's pushes.json
 * messages, each after its delay.
 */
public final class LongLinkServer {

    static final int CMD_HEARTBEAT = 6;
    static final int CMD_REGISTER = 16;
    static final int CMD_UNREGISTER = 17;
    private static final int MAX_FRAME = 8 * 1024 * 1024;

    /** One connected app and the push groups it registered for. */
    private static final class Client {
        final Socket socket;
        final DataOutputStream out;
        final Set<String> groups = ConcurrentHashMap.newKeySet();

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }
    }

    private final ServerSocket serverSocket;
    private final DataStore data;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in-link-timer");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean closed;

    /** Listens on the loopback address, on the port (0: any free port). */
    public LongLinkServer(int port, DataStore data) throws IOException {
        this.data = data;
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread acceptor = new Thread(this::acceptLoop, "stand-in-link");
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

    /** How many connected apps are registered for the push group. */
    public int groupMembers(String groupId) {
        int members = 0;
        for (Client client : clients) {
            if (client.groups.contains(groupId)) {
                members++;
            }
        }
        return members;
    }

    private void acceptLoop() {
        while (!closed) {
            Client client;
            try {
                client = new Client(serverSocket.accept());
            } catch (IOException e) {
                if (closed) {
                    return;
                }
                continue;
            }
            clients.add(client);
            Thread reader = new Thread(() -> read(client), "stand-in-link-client");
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
                byte[] frame = frame(push.uri, encode(message), push.groupId);
                timer.schedule(() -> {
                    if (push.groupId == null || client.groups.contains(push.groupId)) {
                        send(client, frame);
                    }
                }, Math.max(0, push.afterMillis), TimeUnit.MILLISECONDS);
            }
        }
    }

    /** Reads the app's requests until it closes the link. */
    private void read(Client client) {
        try (DataInputStream in = new DataInputStream(client.socket.getInputStream())) {
            while (!closed) {
                int length = in.readInt();
                if (length < 4 || length > MAX_FRAME) {
                    throw new IOException("bad frame length " + length);
                }
                byte[] frame = new byte[length - 4];
                in.readFully(frame);
                request(client, frame);
            }
        } catch (IOException | RuntimeException ignored) {
            // the link is gone (or sent what is no frame): drop it
        } finally {
            clients.remove(client);
            try {
                client.socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void request(Client client, byte[] frame) {
        JceInputStream is = new JceInputStream(frame);
        int cmd = is.a(0, 0, true);
        byte[] body = is.a(new byte[0], 1, false);
        int seq = is.a(0, 3, false);
        int code = 0;
        switch (cmd) {
            case CMD_HEARTBEAT:
                break;
            case CMD_REGISTER:
            case CMD_UNREGISTER:
                List<String> proto = new ArrayList<>();
                proto.add("");
                List<String> groups = body == null || body.length == 0 ? null
                        : (List<String>) new JceInputStream(body).a(proto, 0, false);
                if (groups != null) {
                    if (cmd == CMD_REGISTER) {
                        client.groups.addAll(groups);
                    } else {
                        client.groups.removeAll(groups);
                    }
                }
                break;
            default:
                code = WupServants.CODE_NO_FUNCTION;
                break;
        }
        if (seq != 0) {
            JceOutputStream os = new JceOutputStream();
            os.a(cmd, 0);
            os.a(new byte[0], 1);
            os.a(seq, 3);
            os.a(code, 4);
            send(client, os.b());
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

    /**
     * Pushes a message to the apps registered for the group (every app when the group is null);
     * returns how many apps it reached.
     */
    public int push(int uri, JceStruct message, String groupId) {
        byte[] frame = frame(uri, encode(message), groupId);
        int reached = 0;
        for (Client client : clients) {
            if ((groupId == null || client.groups.contains(groupId)) && send(client, frame)) {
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

    private boolean send(Client client, byte[] frame) {
        try {
            synchronized (client) {
                client.out.writeInt(frame.length + 4);
                client.out.write(frame);
                client.out.flush();
            }
            return true;
        } catch (IOException e) {
            clients.remove(client);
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
        for (Client client : clients) {
            try {
                client.socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        clients.clear();
    }
}
