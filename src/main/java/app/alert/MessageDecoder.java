/*
 * Turns a byte stream that may arrive split or merged across calls into complete packets, each
 * starting at '$'. Each packet is handed to the ProtocolCodec singleton, and the messages
 * delivered to the visit methods are fanned out to the registered listeners. The constructor
 * passes this decoder to the codec through setListener; each visit method relays what it receives
 * to every entry in listeners, in insertion order. feed keeps partial data between calls in
 * readBuffer, with cursor marking where the next input goes; the two buffers are swapped rather
 * than reallocated. The encode methods are pass-throughs that return frames built by the codec.
 */
package app.alert;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 消息解码器
 * 支持流消息，即单包完整消息，多包完整消息，多包不完整消息的解码，
 * 对外暴露一系列编码方法
 */
public class MessageDecoder implements MessageListener {
    public ProtocolCodec factory;
    /**
     * Duplicates are allowed: a listener added twice is called twice per message, and
     * removeListener drops only the first match.
     */
    public ArrayList<MessageListener> listeners;
    public ByteBuffer buffer = ByteBuffer.allocate(1024 * 5);//5k

    public MessageDecoder() {
        listeners = new ArrayList<MessageListener>();
        factory = ProtocolCodec.getInstance();
        factory.setListener(this);
    }

    public void addListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Each encode method only forwards to the matching ProtocolCodec builder and returns its byte
     * array unchanged. encodeStatic is the one that calls a static builder rather than going
     * through getInstance.
     */
    public byte[] encodeDefault() {
        return ProtocolCodec.getInstance().buildTimeRequest();
    }

    public byte[] encodeString(String msg) {
        return ProtocolCodec.getInstance().buildCodeCommand(msg);
    }

    public byte[] encodeInt(int distance) {
        return ProtocolCodec.getInstance().buildSettingRequest(distance);
    }

    public byte[] encodeFlag(boolean stauts) {
        return ProtocolCodec.getInstance().buildEnableMessage(stauts);
    }

    public byte[] encodeAltFlag(boolean status) {
        return ProtocolCodec.getInstance().buildSwitchMessage(status);
    }

    public byte[] encodeEmpty() {
        return ProtocolCodec.getInstance().buildQueryMessage();
    }

    public byte[] encodeStatic() {
        return ProtocolCodec.buildPollRequest();
    }

    public byte[] encodeExtendedFlag(boolean status) {
        return ProtocolCodec.getInstance().buildFlagMessage(status);
    }

    public byte[] encodeComposite(byte version, short hourly, boolean overspeed, short minutely, byte brightness,
                                  byte contrast, byte saturation, byte gain) {
        return ProtocolCodec.getInstance().buildConfigMessage(version, hourly, overspeed, minutely, brightness,
                contrast, saturation, gain);
    }

    public byte[] encodeByte(byte status) {
        return ProtocolCodec.getInstance().buildLevelMessage(status);
    }

    public byte[] encodeText(String host) {
        return ProtocolCodec.getInstance().buildCodePacket(host);
    }

    public byte[] encodeBlock(int status) {
        return ProtocolCodec.getInstance().buildChannelRequest(status);
    }


    public byte[] encodeIndexed(int status) {
        return ProtocolCodec.getInstance().buildModeMessage(status);
    }

    /**
     * Index of the '$' that opens the packet being parsed, or -1 while none is found. It is reset
     * to -1 after every packet and before feed returns.
     */
    public int start = -1;
    /**
     * Index of the '\n' that closes the current packet, or -1 while no terminator has been found.
     */
    public int end = -1;
    public int offset = 0;
    /**
     * Between calls, this is the number of carried-over bytes, i.e. where the next input is
     * appended. During parsing, it is the index just past the last '$' or terminator found.
     */
    public int cursor = 0;
    /**
     * Count of meaningful bytes in readBuffer during a feed call, reduced as each packet is taken
     * out.
     */
    public int length = 0;
    public static final int BUFFER_SIZE = 1024;//1K
    /**
     * readBuffer and spareBuffer form a pair: the unread tail is copied into spareBuffer, the
     * references are exchanged, and the retired array is zero-filled for reuse.
     */
    public byte[] readBuffer = new byte[BUFFER_SIZE];
    public byte[] spareBuffer = new byte[BUFFER_SIZE];
    /**
     * Latest complete packet, from '$' through its '\n' inclusive. A fresh array is allocated per
     * packet, so later input never overwrites one already handed over.
     */
    public byte[] packet;

    //对流进来的字符进行拼接，实现从不完整消息到完整消息的转换
    public void feed(byte[] message) {
        //超出缓存区容量的输入分段处理
        int consumed = 0;
        // Input that would overflow readBuffer is split. Each pass recursively feeds only as many
        // bytes as still fit, letting that call extract packets and shrink cursor before the next
        // slice. Example: with cursor 1000 and 100 new bytes, 1000 + 100 > 1024, so 24 bytes are
        // fed first and the remaining 76 are handled on a later pass or below.
        while (cursor + message.length - consumed > readBuffer.length) {
            // The buffer is full and the recursive call freed no space, so the carried-over bytes
            // are discarded. Without this, room would be 0 and the loop would never advance.
            if (cursor >= readBuffer.length) {
                //缓存区已满仍无完整消息，丢弃已缓存的字符
                Arrays.fill(readBuffer, (byte) 0);
                cursor = 0;
            }
            int room = Math.min(readBuffer.length - cursor, message.length - consumed);
            feed(Arrays.copyOfRange(message, consumed, consumed + room));
            consumed += room;
        }
        if (consumed > 0) {
            // Only the bytes not yet fed by the loop remain for the normal path.
            message = Arrays.copyOfRange(message, consumed, message.length);
        }
        // Also catches a buffer left exactly full, e.g. by the last recursive slice or by an empty
        // message, where the loop condition is not met.
        if (cursor >= readBuffer.length) {
            Arrays.fill(readBuffer, (byte) 0);
            cursor = 0;
        }
        //读入字符，追加在上次剩余的字符之后
        length = cursor + message.length;
        System.arraycopy(message, 0, readBuffer, cursor, message.length);
        // From here on, cursor stops being the append position and becomes the scan position, so
        // it restarts at 0.
        cursor = 0;
        while (true) {
            // Each pass scans from index 0 because the remainder is always shifted to the front of
            // the swapped buffer. Bytes before the first '$' are never kept: the packet copy and
            // the leftover copy both start at '$', and with no '$' nothing is kept.
            for (int index = 0; index < readBuffer.length; index++) {
                if (readBuffer[index] == (byte) '$') {
                    start = index;
                    cursor = index + 1;
                    break;
                }
            }
            if (start >= 0) {
                //控制通道包结束符为\n\0,其他为\n
                if (start + 5 < readBuffer.length && readBuffer[start + 5] == '8') {
                    // Stops one short of the array end so index + 1 stays in range. end is the
                    // '\n', so the '\0' is not part of the packet; it is carried to the front of
                    // the remainder, where the next '$' scan steps past it.
                    for (int index = cursor; index < readBuffer.length - 1; index++) {
                        if ((readBuffer[index] == (byte) '\n') && (readBuffer[index + 1] == (byte) '\0')) {
                            end = index;
                            cursor = index + 1;
                            break;
                        }
                    }

                } else {
                    for (int index = cursor; index < readBuffer.length; index++) {
                        if (readBuffer[index] == (byte) '\n') {
                            end = index;
                            cursor = index + 1;
                            break;
                        }
                    }
                }


            }
            //判断一个完整消息出现
            if (start >= 0 && end >= 0) {
                // The packet spans start..end inclusive, e.g. start 0 and end 4 give the 5 bytes
                // "$A,1\n".
                packet = new byte[end - start + 1];
                System.arraycopy(readBuffer, start, packet, 0, end - start + 1);
                //将数据转发到用户自定义的解码器
                factory.onPacketReceived(packet);
                // cursor is end + 1 for both terminator kinds, so the count readBuffer.length -
                // end - 1 is exactly the bytes from cursor to the array end, and the tail lands at
                // index 0.
                System.arraycopy(readBuffer, cursor, spareBuffer, 0, (readBuffer.length - end - 1));
                //计算还有多少个字符
                length -= cursor;
                // Needed because the '$' scan only assigns start when it finds one; stale indices
                // would otherwise make the next pass cut a packet that is not there.
                start = -1;
                end = -1;
                byte[] tmp = readBuffer;
                readBuffer = spareBuffer;
                spareBuffer = tmp;
                // The retired buffer is zeroed so its old bytes cannot be taken for a '$' or a
                // terminator on a later pass.
                Arrays.fill(spareBuffer, (byte) 0);
                //继续处理剩余的字符
                continue;
            }

            //交换缓存区，保留不完整消息
            byte[] tmp = readBuffer;
            // With no complete packet, the bytes from '$' onward are kept as the partial, and
            // cursor is set to their size so the next feed appends after them. With no '$' at all,
            // everything is dropped. Continuing the example, "$B" (start 0, length 2) is kept and
            // cursor becomes 2, so a later feed of "\n" completes it.
            if (start >= 0) {
                System.arraycopy(tmp, start, spareBuffer, 0, length - start);
                cursor = length - start;
            } else
                cursor = 0;
            readBuffer = spareBuffer;
            spareBuffer = tmp;
            //擦除缓存区
            Arrays.fill(spareBuffer, (byte) 0);
            // start and end are -1 on every return, so each call begins fresh apart from the
            // carried-over bytes and cursor.
            start = -1;
            end = -1;
            return;
        }
    }

    /**
     * Each visit method passes the same message object to every listener, one after another. A
     * change one listener makes to its public fields is seen by the listeners after it.
     */
    @Override
    public void visitVPASSMessage02(VPASSMessage02 vpassMessage02) {
        for (MessageListener listener : this.listeners) {
            listener.visitVPASSMessage02(vpassMessage02);
        }
    }

    @Override
    public void visitPowerRecord(PowerRecord pr) {
        for (MessageListener listener : this.listeners) {
            listener.visitPowerRecord(pr);
        }
    }

    @Override
    public void visitAckMessage(AckMessage ackMessage) {
        for (MessageListener listener : this.listeners) {
            listener.visitAckMessage(ackMessage);
        }
    }

    @Override
    public void visitIntFieldMessage(IntFieldMessage intFieldMessage) {
        for (MessageListener listener : this.listeners) {
            listener.visitIntFieldMessage(intFieldMessage);
        }
    }

    @Override
    public void visitCountRecord(CountRecord countRecord) {
        for (MessageListener listener : this.listeners) {
            listener.visitCountRecord(countRecord);
        }

    }

    @Override
    public void visitVPASSMessage01(VPASSMessage01 vpassMessage01) {
        for (MessageListener listener : this.listeners) {
            listener.visitVPASSMessage01(vpassMessage01);
        }
    }

    @Override
    public void visitEmptyReport(EmptyReport emptyReport) {
        for (MessageListener listener : this.listeners) {
            listener.visitEmptyReport(emptyReport);
        }
    }

    @Override
    public void visitCheckRecord(CheckRecord checkRecord) {
        for (MessageListener listener : this.listeners) {
            listener.visitCheckRecord(checkRecord);
        }
    }

    @Override
    public void visitStatusMessage2(StatusMessage2 statusMessage2) {
        for (MessageListener listener : this.listeners) {
            listener.visitStatusMessage2(statusMessage2);
        }
    }

    @Override
    public void visitSensorRecord(SensorRecord sensorRecord) {
        for (MessageListener listener : this.listeners) {
            listener.visitSensorRecord(sensorRecord);
        }
    }

    @Override
    public void visitIntRecordMessage(IntRecordMessage intRecordMessage) {
        for (MessageListener listener : this.listeners) {
            listener.visitIntRecordMessage(intRecordMessage);
        }
    }

    @Override
    public void visitLockRecord(LockRecord lockRecord) {
        for (MessageListener listener : this.listeners) {
            listener.visitLockRecord(lockRecord);
        }
    }

    @Override
    public void visitPortZone(PortZone portZone) {
        for (MessageListener listener : this.listeners) {
            listener.visitPortZone(portZone);
        }
    }

    @Override
    public void visitPositionReport(PositionReport positionReport) {
        for (MessageListener listener : this.listeners) {
            listener.visitPositionReport(positionReport);
        }
    }

    @Override
    public void visitWeatherRecord(WeatherRecord weatherRecord) {
        for (MessageListener listener : this.listeners) {
            listener.visitWeatherRecord(weatherRecord);
        }
    }

    @Override
    public void visitRangeRecord(RangeRecord rangeRecord) {
        for (MessageListener listener : this.listeners) {
            listener.visitRangeRecord(rangeRecord);
        }
    }

    @Override
    public void visitBinaryRecord(BinaryRecord b) {
        for (MessageListener listener : this.listeners) {
            listener.visitBinaryRecord(b);
        }
    }

    @Override
    public void visitDangerZone(DangerZone dangerZone) {
        for (MessageListener listener : this.listeners) {
            listener.visitDangerZone(dangerZone);
        }
    }

    @Override
    public void visitPositionMessage(PositionMessage positionMessage) {
        for (MessageListener listener : this.listeners) {
            listener.visitPositionMessage(positionMessage);
        }
    }

    @Override
    public void visitStatusMessage(StatusMessage statusMessage) {
        for (MessageListener listener : this.listeners) {
            listener.visitStatusMessage(statusMessage);
        }
    }

    @Override
    public void visitAlertSettings(AlertSettings alertSettings) {
        for (MessageListener listener : this.listeners) {
            listener.visitAlertSettings(alertSettings);
        }
    }

    @Override
    public void visitCodeRecord(CodeRecord codeRecord) {
        for (MessageListener listener : this.listeners) {
            listener.visitCodeRecord(codeRecord);
        }
    }

    @Override
    public void visitStringFieldMessage(StringFieldMessage stringFieldMessage) {
        for (MessageListener listener : this.listeners) {
            listener.visitStringFieldMessage(stringFieldMessage);
        }
    }

    @Override
    public void visitDurationRecord(DurationRecord recordMessage) {
        for (MessageListener listener : this.listeners) {
            listener.visitDurationRecord(recordMessage);
        }
    }



}
