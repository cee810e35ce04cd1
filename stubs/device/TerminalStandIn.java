// Stand-in for the VPASS terminal on board (and the NMEA/AIS source behind it), which can't be had
// here: a TCP peer on this machine's loopback that the app's SocketService connects to. It plays
// the frames and lines given to it to the connected client and keeps every line it receives.
package device;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.ByteUtil;

public class TerminalStandIn implements Closeable {

    public static final String HOST = "localhost";

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private Socket client;

    public TerminalStandIn() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getByName(HOST));
        Thread acceptor = new Thread(this::acceptLoop, "terminal-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public String host() {
        return HOST;
    }

    public int port() {
        return server.getLocalPort();
    }

    /**
     * A frame as the terminal sends it: "$GMT" + id + 14-digit stamp + length byte + payload + '*'
     * + CRC-16 low and high byte (over '$' through the payload) + CR LF; control-channel frames
     * (id "08", "28", ...) end in LF NUL instead.
     */
    public static byte[] frame(String id, String stamp, byte... payload) {
        byte[] head = ("$GMT" + id + stamp).getBytes(StandardCharsets.US_ASCII);
        byte[] body = Arrays.copyOf(head, head.length + 1 + payload.length);
        body[head.length] = (byte) payload.length;
        System.arraycopy(payload, 0, body, head.length + 1, payload.length);
        int crc = ByteUtil.crc16(body, 0, body.length);
        byte[] out = Arrays.copyOf(body, body.length + 5);
        out[body.length] = '*';
        out[body.length + 1] = (byte) (crc & 0xFF);
        out[body.length + 2] = (byte) (crc >>> 8 & 0xFF);
        boolean control = id.charAt(1) == '8';
        out[body.length + 3] = (byte) (control ? 10 : 13);
        out[body.length + 4] = (byte) (control ? 0 : 10);
        return out;
    }

    /** A text line (NMEA, AIS) with CR LF added. */
    public void playLine(String line) throws IOException {
        play((line + "\r\n").getBytes(StandardCharsets.US_ASCII));
    }

    /** Writes the bytes to the connected client, waiting up to 5 s for it to connect. */
    public void play(byte[] bytes) throws IOException {
        OutputStream out = awaitClient().getOutputStream();
        out.write(bytes);
        out.flush();
    }

    /**
     * Lines received so far, split on CR LF and without it; waits up to timeoutMs for at least
     * count of them.
     */
    public List<byte[]> received(int count, long timeoutMs) throws InterruptedException {
        long until = System.currentTimeMillis() + timeoutMs;
        while (true) {
            List<byte[]> lines = new ArrayList<>();
            byte[] all;
            synchronized (received) {
                all = received.toByteArray();
            }
            int from = 0;
            for (int i = 0; i + 1 < all.length; i++) {
                if (all[i] == 13 && all[i + 1] == 10) {
                    lines.add(Arrays.copyOfRange(all, from, i));
                    from = i + 2;
                    i++;
                }
            }
            if (lines.size() >= count || System.currentTimeMillis() > until) {
                return lines;
            }
            Thread.sleep(20);
        }
    }

    private synchronized Socket awaitClient() throws IOException {
        long until = System.currentTimeMillis() + 5000;
        while (client == null && System.currentTimeMillis() < until) {
            try {
                wait(50);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        if (client == null) {
            throw new IOException("no client connected");
        }
        return client;
    }

    private void acceptLoop() {
        try {
            while (!server.isClosed()) {
                Socket socket = server.accept();
                synchronized (this) {
                    client = socket;
                    notifyAll();
                }
                InputStream in = socket.getInputStream();
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    synchronized (received) {
                        received.write(buf, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            // closed
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (this) {
            if (client != null) {
                client.close();
            }
        }
    }
}
