/*
 * Listens on a port from the constructor onward: one accept thread starts a thread per connection,
 * which reads the request line, skips the headers and answers by path. A "/stream" connection
 * joins the viewers list and stays open until the client closes it, while sendFrame, called from
 * the recorder's thread, writes each JPEG part to all viewers. The viewers list is the shared
 * state, guarded by its own monitor in sendFrame, stop and changeViewers, and every real change is
 * reported to the Listener as the full list of addresses. stop closes the listening socket, ending
 * the accept loop, and every viewer socket, ending its serve thread.
 */
package com.bririlin.mobileweaver.main;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's small HTTP server: "/" is a page that shows the stream, "/stream" sends each JPEG
 * frame as the next part of a multipart/x-mixed-replace answer. The open stream connections are
 * the connected devices.
 */
class WebServer {
    interface Listener {
        /** Called with the remote address of each open stream connection, from the server's threads. */
        void onConnectionsChanged(List<String> addresses);
    }

    /**
     * Used both in the Content-Type header and, after "--", at the start of every part, so the two
     * must agree.
     */
    private static final String BOUNDARY = "frame";
    private static final String PAGE = "<!DOCTYPE html><html><body style=\"margin:0;background:#000\">"
            + "<img src=\"/stream\" style=\"width:100%\"></body></html>";

    private final ServerSocket serverSocket;
    private final Listener listener;
    /**
     * Read and changed only while holding its own lock.
     */
    private final List<Socket> viewers = new ArrayList<>();

    /** Opens the port at once, so that a port that can't be opened throws here. */
    WebServer(int port, Listener listener) throws IOException {
        // An occupied port makes this throw, which MainActivity shows as the port_unavailable
        // toast.
        this.serverSocket = new ServerSocket(port);
        this.listener = listener;
        new Thread(this::acceptLoop, "web-server").start();
    }

    private void acceptLoop() {
        try {
            while (true) {
                // Throws once stop closes the server socket, which is the only way out of this
                // loop.
                Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket), "web-client").start();
            }
        } catch (IOException closed) {
            // stop() closed the server socket
        }
    }

    private void serve(Socket socket) {
        try {
            // ISO_8859_1 maps every byte to one char, so no request bytes fail to decode.
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            // A connection closed before sending a line makes readLine give null, which becomes
            // "null", splits to one element and leads to the 404 branch. Example: "GET /stream
            // HTTP/1.1" splits to three parts, the second being the path.
            String[] requestLine = String.valueOf(in.readLine()).split(" ");
            // Stops at the blank line ending the headers, or at end of stream, since
            // TextUtils.isEmpty treats null as empty.
            while (!TextUtils.isEmpty(in.readLine())) {
                // skip the headers
            }
            // The path is compared whole, so "/?a=1" does not match "/".
            String path = requestLine.length > 1 ? requestLine[1] : "";
            OutputStream out = socket.getOutputStream();
            if (path.equals("/")) {
                // HTTP/1.0 with no Content-Length: the page ends when the finally block closes the
                // socket.
                out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/html\r\n\r\n" + PAGE).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/stream")) {
                out.write(("HTTP/1.0 200 OK\r\nCache-Control: no-cache\r\n"
                        + "Content-Type: multipart/x-mixed-replace; boundary=" + BOUNDARY + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                // Flushed so the client has the headers before any frame arrives.
                out.flush();
                // Added only after the headers are out, so sendFrame never writes a part ahead of
                // the response header.
                changeViewers(socket, true);
                // Ends at -1 when the client closes, or by exception once stop or a failed
                // sendFrame closes the socket.
                while (in.read() != -1) {
                    // the viewer stays until it closes the connection
                }
            } else {
                out.write("HTTP/1.0 404 Not Found\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            }
        } catch (IOException ignored) {
            // the connection broke
        } finally {
            // Runs for every request; removing a socket that was never a viewer returns false, so
            // no report goes out.
            changeViewers(socket, false);
            close(socket);
        }
    }

    /** Sends one JPEG frame to every viewer; a viewer that can't take it is dropped. */
    void sendFrame(byte[] jpeg) {
        // Built once per frame and shared by all viewers. Example: a 12345-byte JPEG gives
        // "--frame", then "Content-Type: image/jpeg" and "Content-Length: 12345", each ending in
        // CRLF, then a blank line.
        byte[] header = ("--" + BOUNDARY + "\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.length + "\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII);
        synchronized (viewers) {
            // Loops over a copy because a failing viewer is removed from the list inside the loop;
            // the lock is reentrant, so changeViewers can take it again here.
            for (Socket socket : new ArrayList<>(viewers)) {
                try {
                    OutputStream out = socket.getOutputStream();
                    out.write(header);
                    out.write(jpeg);
                    // Ends the part body so the next boundary starts on its own line.
                    out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                } catch (IOException e) {
                    // The viewer's serve thread then fails its read and its finally calls
                    // changeViewers again, which finds nothing to remove and stays silent.
                    changeViewers(socket, false);
                    close(socket);
                }
            }
        }
    }

    /** Closes the port and every open connection. */
    void stop() {
        // Closed first so no new connection is accepted while the viewers are shut.
        close(serverSocket);
        synchronized (viewers) {
            // Each serve thread woken by this close waits for the lock, finds the list already
            // cleared and reports nothing, so the empty list below is the only report.
            for (Socket socket : viewers) {
                close(socket);
            }
            viewers.clear();
            listener.onConnectionsChanged(new ArrayList<>());
        }
    }

    /** Reports under the lock, so that the reports keep the order of the changes. */
    private void changeViewers(Socket socket, boolean add) {
        synchronized (viewers) {
            // List.add always returns true, while remove returns false for an absent socket, so
            // only actual changes reach the listener.
            if (add ? viewers.add(socket) : viewers.remove(socket)) {
                List<String> addresses = new ArrayList<>();
                for (Socket viewer : viewers) {
                    addresses.add(viewer.getInetAddress().getHostAddress());
                }
                listener.onConnectionsChanged(addresses);
            }
        }
    }

    private static void close(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
