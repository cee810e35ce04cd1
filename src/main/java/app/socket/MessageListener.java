/*
 * Callback that receives one text line together with the host and port it came from.
 */
package app.socket;

public interface MessageListener {
    void onMessage(String host, int port, String data);
}
