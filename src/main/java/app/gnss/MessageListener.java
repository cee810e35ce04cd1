package app.gnss;

/**
 * Listener for parsed messages.
 */
public interface MessageListener {
    /**
     * Ephemeris messages arrive here only after dispatchParsed has decoded their stored bits.
     */
    void onEphemeris(EphemerisMessage message);

    void onTypedMessage(TypedMessage message);
}
