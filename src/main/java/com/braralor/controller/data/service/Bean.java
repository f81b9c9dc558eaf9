/*
 * One command to the device and its reply: prepare makes the request [cmd, arg], and the data of
 * the reply [cmd, length, data] is left in getReturnBytes.
 */
package com.braralor.controller.data.service;

public class Bean {
    byte cmd;
    byte arg;
    byte[] returnBytes;

    public void prepare(byte cmd, byte arg) {
        this.cmd = cmd;
        this.arg = arg;
    }

    public byte getCmd() {
        return cmd;
    }

    public byte[] getReturnBytes() {
        return returnBytes;
    }
}
