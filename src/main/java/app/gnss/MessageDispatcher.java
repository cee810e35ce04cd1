/*
 * Turns a bit source into a message and hands decoded messages to one listener. parseMessage
 * builds EphemerisMessage objects only, and only from a PayloadBitReader; other sources yield
 * null. dispatchParsed decodes the stored body before calling onEphemeris, so the message's bits
 * must already be set. dispatchMessage forwards TypedMessage objects as they are.
 */
package app.gnss;

import bitstream.BitSource;
import bitstream.BitStreamException;
import bitstream.MessageException;
import bitstream.PaddedBitReader;
import bitstream.PayloadBitReader;

/**
 * Routes parsed messages to registered listeners.
 */
public class MessageDispatcher {

    public MessageListener listener;

    public static BaseMessage parseMessage(BitSource source) throws MessageException, BitStreamException {
        Message8 message = null;
        if (source instanceof PaddedBitReader) {
            PaddedBitReader reader = (PaddedBitReader) source;
            reader.getId();
            reader.getId();

        } else if (source instanceof PayloadBitReader) {
            PayloadBitReader payload = (PayloadBitReader) source;
            // The id splits into a 6-bit low part and the 10 bits above it; only v2 = 1 with v =
            // 31 (95 in the low 16 bits) selects an ephemeris message.
            int v = payload.getId() & 0b00111111;
            int v2 = (payload.getId()>>>6)& 0b1111111111;
            if ((v2 == 1) && (v == 31)) {
                message = new EphemerisMessage();
                message.week = payload.getId();

                message.flag = payload.getFlag();
                message.bits = payload.getBitReader();
            }

        }

        return message;
    }

    public void dispatchMessage(TypedMessage typedMessage) {
        if (typedMessage == null) {
            return;
        }
        if (listener != null) {
            listener.onTypedMessage(typedMessage);
        }

    }

    public void dispatchParsed(Message8 message8) throws MessageException, BitStreamException {
        if (message8 == null) {
            return;
        }
        if (message8 instanceof EphemerisMessage) {
            EphemerisMessage eph = (EphemerisMessage) message8;

            eph.decodeStored();
            if (listener != null) {
                listener.onEphemeris(eph);
            }

        }
    }


    public void setListener(MessageListener l){
        listener = l;
    }

}
