/*
 * Talks to the steam-bath devices on the local network. getDevices sends one UDP datagram to the
 * discovery address and port, and each reply within the wait ("#host\nport") goes to the
 * DeviceCallback. Beans go out in order, one at a time, over one TCP connection to the chosen
 * address, opened when needed and dropped on any error. Callbacks run on the main thread, to the
 * callback set at that moment; with none set the result is dropped.
 */
package com.braralor.controller.data.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataService {
    static final int DISCOVERY_PORT = 48899;
    private static final int TIMEOUT = 2000;
    private static final String HOST = "host";
    private static final String PORT = "port";

    public interface DeviceCallback {
        void onSucceed(String device);

        void onFailed();
    }

    public interface DataCallback {
        void onSucceed(Bean bean);

        void onFailed();
    }

    private final SharedPreferences preferences;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile DeviceCallback deviceCallback;
    private volatile DataCallback dataCallback;
    /**
     * The current device and its connection, used on the executor's thread only.
     */
    private String host;
    private int port;
    private Socket socket;

    public DataService(Context context) {
        preferences = context.getSharedPreferences("data_service", Context.MODE_PRIVATE);
    }

    public void setDeviceCallback(DeviceCallback deviceCallback) {
        this.deviceCallback = deviceCallback;
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    /**
     * The discovery address is the setting discovery.address, by default the LAN broadcast address.
     */
    public void getDevices() {
        new Thread(() -> {
            int found = 0;
            try (DatagramSocket udp = new DatagramSocket()) {
                udp.setBroadcast(true);
                udp.setSoTimeout(TIMEOUT);
                InetAddress address = InetAddress.getByName(System.getProperty("discovery.address", "255.255.255.255"));
                udp.send(new DatagramPacket(new byte[]{'?'}, 1, address, DISCOVERY_PORT));
                byte[] buffer = new byte[256];
                while (true) {
                    DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                    udp.receive(reply);
                    String device = new String(reply.getData(), 0, reply.getLength(), "UTF-8");
                    found++;
                    handler.post(() -> {
                        DeviceCallback callback = deviceCallback;
                        if (callback != null) callback.onSucceed(device);
                    });
                }
            } catch (SocketTimeoutException e) {
                // The wait for replies is over.
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (found == 0) {
                handler.post(() -> {
                    DeviceCallback callback = deviceCallback;
                    if (callback != null) callback.onFailed();
                });
            }
        }).start();
    }

    public void setAddress(String host, int port) {
        preferences.edit().putString(HOST, host).putInt(PORT, port).apply();
        useAddress(host, port);
    }

    public void setLastAddress() {
        useAddress(preferences.getString(HOST, null), preferences.getInt(PORT, 0));
    }

    /**
     * Sends [cmd, arg] and reads the reply [cmd, length, data] into the bean.
     */
    public void addBean(Bean bean) {
        executor.execute(() -> {
            try {
                if (socket == null) {
                    if (host == null) {
                        throw new IOException("No device chosen");
                    }
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(host, port), TIMEOUT);
                    socket.setSoTimeout(TIMEOUT);
                }
                socket.getOutputStream().write(new byte[]{bean.cmd, bean.arg});
                DataInputStream in = new DataInputStream(socket.getInputStream());
                in.readByte();
                byte[] data = new byte[in.readUnsignedByte()];
                in.readFully(data);
                bean.returnBytes = data;
                handler.post(() -> {
                    DataCallback callback = dataCallback;
                    if (callback != null) callback.onSucceed(bean);
                });
            } catch (IOException e) {
                close();
                handler.post(() -> {
                    DataCallback callback = dataCallback;
                    if (callback != null) callback.onFailed();
                });
            }
        });
    }

    /**
     * Closes the connection; the next bean connects again.
     */
    public void release() {
        executor.execute(this::close);
    }

    private void useAddress(String host, int port) {
        executor.execute(() -> {
            close();
            this.host = host;
            this.port = port;
        });
    }

    private void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            socket = null;
        }
    }
}
