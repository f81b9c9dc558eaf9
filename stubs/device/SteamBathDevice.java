/*
 * Stand-in steam-bath device for runs and tests (the real device can't be had here); the README
 * gives its protocol. It answers discovery datagrams on UDP port 48899 with
 * "#<host>\n<TCP port>", and each command [cmd, arg] on its TCP port with [cmd, length, data],
 * read from and applied to the one state it keeps. It prints each command and what changed.
 * Run: java -cp target/classes device.SteamBathDevice [TCP port, default 7001] [host, default 127.0.0.1]
 */
package device;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SteamBathDevice {
    /** The setting commands, in the order of the reply to 99. */
    private static final byte[] SETTINGS = {4, 8, 20, 28, 36, 38, 56, 60};
    private static final String[] SETTING_NAMES =
            {"temperature", "timing", "aromatherapy", "sweep", "fan", "humidity", "salt bath", "lamp mode"};
    private static final String[] SWITCH_NAMES = {"fan", "aromatherapy", "lamp", "sweep", "salt bath", "power"};

    private final String host;
    private final ServerSocket server;
    private final DatagramSocket discovery;
    /** Temperature, timing, aromatherapy A/B, sweep, fan (61: CH), humidity, salt bath (-1: CH), lamp auto. */
    private final byte[] settings = {40, 30, 0, 3, 20, 80, -1, 0};
    /** Fan, aromatherapy, lamp, sweep, salt bath, power: 1 on, 0 off. */
    private final byte[] switches = new byte[6];
    private byte tankTemperature = 85, descaling = 100, aromatherapyTimer = 30, waterLevel = 2, inflow = 1, outflow = 0;
    public volatile int lampColor;
    public volatile int connections;

    public SteamBathDevice(int port, String host) throws IOException {
        this.host = host;
        server = new ServerSocket(port);
        discovery = new DatagramSocket(null);
        discovery.setReuseAddress(true);
        discovery.bind(new InetSocketAddress(48899));
        daemon(this::discover);
        daemon(this::accept);
        log("listening");
    }

    public static void main(String[] args) throws Exception {
        new SteamBathDevice(args.length > 0 ? Integer.parseInt(args[0]) : 7001, args.length > 1 ? args[1] : "127.0.0.1");
        Thread.sleep(Long.MAX_VALUE);
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
        discovery.close();
    }

    private void discover() {
        byte[] buffer = new byte[16];
        byte[] answer = ("#" + host + "\n" + getPort()).getBytes(StandardCharsets.UTF_8);
        try {
            while (true) {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                discovery.receive(request);
                discovery.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
            }
        } catch (IOException e) {
            log("discovery closed");
        }
    }

    private void accept() {
        try {
            while (true) {
                Socket client = server.accept();
                daemon(() -> serve(client));
            }
        } catch (IOException e) {
            log("closed");
        }
    }

    private void serve(Socket client) {
        connections++;
        log("connected");
        try (Socket socket = client) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte cmd = in.readByte();
                byte[] reply = handle(cmd, in.readByte());
                out.write(cmd);
                out.write(reply.length);
                out.write(reply);
            }
        } catch (IOException e) {
            connections--;
            log("disconnected");
        }
    }

    private synchronized byte[] handle(byte cmd, byte arg) {
        log("command " + cmd + " " + arg);
        int setting = Arrays.binarySearch(SETTINGS, cmd);
        if (cmd == 99) {
            return settings.clone();
        } else if (setting >= 0) {
            settings[setting] = arg;
            log(SETTING_NAMES[setting] + " = " + arg);
            return new byte[]{arg};
        } else if (cmd == 30) {
            lampColor = arg;
            log("lamp colour = " + arg);
            return new byte[]{arg};
        } else if (cmd >= 101 && cmd <= 106) {
            switches[cmd - 101] = arg;
            log(SWITCH_NAMES[cmd - 101] + " = " + (arg == 1 ? "on" : "off"));
        } else if (cmd == 107) {
            lampColor = (lampColor + 1) % 7;
            log("lamp colour = " + lampColor);
        } else if (cmd != 100) {
            return new byte[0];
        }
        return status();
    }

    /** The reply to 100 to 107; the README lists its bytes. */
    private byte[] status() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte fanTimer = settings[4] == 61 ? -1 : settings[4];
        out.write(new byte[]{settings[0], tankTemperature, settings[5], settings[1], settings[6], descaling, fanTimer,
                aromatherapyTimer, switches[5], waterLevel, inflow, outflow, settings[7]}, 0, 13);
        out.write(switches, 0, switches.length);
        byte[] model = "SB-100".getBytes(StandardCharsets.US_ASCII);
        out.write(model, 0, model.length);
        return out.toByteArray();
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
    }

    private void log(String what) {
        System.out.println("device " + getPort() + ": " + what);
    }
}
