/*
 * Wraps one serial device together with the buffers that pass data between the polling thread and
 * callers. open creates the port and its streams, adds a reader and writer only in string mode,
 * and marks the connection opened only when no IOException occurred. Callers enqueue output
 * through queueLine or queueBytes, and the polling thread removes it with takeOutgoing or
 * takePendingBytes; these four methods share the object's monitor. Incoming text is appended with
 * appendInput and split back out by readLine on lineSeparator, which is also appended to each
 * queued line.
 */
package app.serial;

import ais.DataFormat;

import app.log.AppLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;

import kr.dorronia.eyeframework.communicate.serial.android_serialport_api.SerialPort;

public class SerialConnection {

    public static final String TAG = "a";

    public SerialPort port;

    public String devicePath;
    public int baudRate;

    public InputStream input;
    public OutputStream output;

    public BufferedReader reader;
    public BufferedWriter writer;

    public DataFormat dataMode = DataFormat.DATA_STRING;

    public boolean opened = false;

    public StringBuffer inBuffer;
    public StringBuffer outBuffer;
    /**
     * Used both to split incoming text and to end each queued line. Changing it affects only text
     * handled afterwards.
     */
    public String lineSeparator = "\r\n";

    public ByteBuffer byteBuffer;
    /**
     * Output waiting in byte mode; null means nothing is queued.
     */
    public byte[] pendingBytes;

    public SerialConnection(final String devicePath, final int baudRate, final DataFormat dataMode) {
        this.outBuffer = new StringBuffer(10240);
        this.inBuffer = new StringBuffer(10240);
        this.byteBuffer = ByteBuffer.allocate(10240);
        this.devicePath = devicePath;
        this.baudRate = baudRate;
        this.dataMode = dataMode;
    }

    public void appendInput(String text){
        if(this.inBuffer != null) {
            this.inBuffer.append(text);
        }
    }

    public synchronized void queueLine(final String line) {
        this.outBuffer.append(line + this.lineSeparator);
    }

    public synchronized void queueBytes(final byte[] bytes) {
        // The caller's array is kept by reference until more bytes arrive. For example, 3 pending
        // bytes plus 2 new ones yield a fresh 5-byte array with the older bytes first.
        if(this.pendingBytes == null){
            this.pendingBytes = bytes;
        }
        else{
            byte[] newBytes = new byte[this.pendingBytes.length + bytes.length];
            System.arraycopy(this.pendingBytes, 0, newBytes, 0, this.pendingBytes.length);
            System.arraycopy(bytes, 0, newBytes, this.pendingBytes.length, bytes.length);
            this.pendingBytes = newBytes;
        }
    }

    public SerialConnection open() {
        try {
            SerialPort port;
            this.port = port = new SerialPort(new File(this.devicePath), this.baudRate, 0);
            this.input = port.a();
            this.output = this.port.b();
            // In byte mode no reader or writer is built, so getReader and getWriter return null.
            if(this.dataMode == DataFormat.DATA_STRING) {
                this.reader = new BufferedReader(new InputStreamReader(this.input));
                this.writer = new BufferedWriter(new OutputStreamWriter(this.output));
            }
            // Reached only if creating the port and both stream calls succeeded. Otherwise the
            // connection is returned unopened and the polling thread skips it.
            this.opened = true;
        }
        catch(IOException e) {
            AppLog.error(TAG, e.getMessage());
        }
        return this;
    }

    public DataFormat getDataMode() {
        return this.dataMode;
    }

    public String getLineSeparator() {
        return this.lineSeparator;
    }

    public InputStream getInputStream() {
        return this.input;
    }

    public OutputStream getOutputStream() {
        return this.output;
    }

    public BufferedReader getReader() {
        return this.reader;
    }

    public BufferedWriter getWriter() {
        return this.writer;
    }

    public synchronized byte[] takePendingBytes(){
        // Hands over the whole queue and clears it under the same lock, so concurrently queued
        // bytes land in either this batch or the next.
        byte[] data = this.pendingBytes;
        if(this.pendingBytes != null){
            this.pendingBytes = null;
            return data;
        }
        return null;
    }

    public synchronized String takeOutgoing(){
        String data = null;
        // Copies all queued text and resets the buffer in one locked step; returns null rather
        // than an empty string when nothing is queued.
        if(this.outBuffer.length() > 0){
            data = this.outBuffer.toString();
            this.outBuffer.setLength(0);
        }
        return data;
    }

    // Removes and returns the first complete line, or null if none is buffered yet
    public String readLine(){
        String line = null;
        // With the default separator, "AB\r\nC" yields "AB" and leaves "C"; the separator is not
        // part of the result. Unlike the output queues this is not synchronized, and the polling
        // thread calls it right after appendInput.
        int index = this.inBuffer.indexOf(this.lineSeparator);
        if(index >= 0){
            line = this.inBuffer.substring(0, index);
            this.inBuffer.delete(0, index + this.lineSeparator.length());
        }
        return line;
    }

    public SerialConnection setInBufferSize(int size){
        // The constructor already creates inBuffer, so on such a connection this just grows the
        // capacity.
        if(this.inBuffer == null) {
            this.inBuffer = new StringBuffer(size);
        }
        else{
            this.inBuffer.ensureCapacity(size);
        }
        return this;
    }

    public void setDataMode(DataFormat mode) {
        this.dataMode = mode;
    }

    public SerialConnection setLineSeparator(final String lineSeparator) {
        this.lineSeparator = lineSeparator;
        return this;
    }

}
