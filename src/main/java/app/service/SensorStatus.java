package app.service;

/** The client event manager's side of a client: GmsClient implements its Listener. */
public class SensorStatus {
    public interface Listener {
    }
}
