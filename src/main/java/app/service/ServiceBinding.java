/*
 * Tracks one bind request to a service and passes its connection callbacks on to every registered
 * ServiceConnection. bind starts the binding through the hub's monitor and, on success, queues a
 * delayed message keyed by the request on the hub's handler. The connected and disconnected
 * callbacks cancel that message under the hub's lock, store the binder and component, notify each
 * registered connection and update the state. unbind also cancels the message and drops back to
 * disconnected.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/** An active connection to a service binding request */
public final class ServiceBinding implements ServiceConnection {

  /**
   * Also serves as the object of the queued handler messages, so removeMessages with it cancels
   * only this binding's pending message.
   */
  public final ServiceSupervisor.BindRequest request;
  /** ServiceConnections bound through this binding. */
  public final Set<ServiceConnection> connections;

  /** The current connection state of the ServiceBinding (1 connected, 2 disconnected, 3 binding). */
  public int state;

  /**
   * Holds the boolean result of the last bind attempt; unbind resets it to false.
   */
  public boolean connected;
  public IBinder binder;
  public ComponentName componentName;

  public final ConnectionHub hub;

  public ServiceBinding(ConnectionHub hub, ServiceSupervisor.BindRequest request) {
    this.hub = hub;
    this.request = request;
    this.connections = new HashSet();
    // Starts disconnected (2) until bind is called.
    this.state = 2;
  }

  public final IBinder getBinder() {
    return this.binder;
  }

  public final ComponentName getComponentName() {
    return this.componentName;
  }

  public final int getState() {
    return this.state;
  }

  public final boolean isConnected() {
    return this.connected;
  }

  public final void addConnection(ServiceConnection conn, String caller) {
    ConnectionHub.getMonitor(this.hub);
    this.request.getIntent(hub.context);
    this.connections.add(conn);
  }

  public final boolean hasConnection(ServiceConnection conn) {
    return this.connections.contains(conn);
  }

  public final void removeConnection(ServiceConnection conn, String caller) {
    ConnectionHub.getMonitor(this.hub);
    this.connections.remove(conn);
  }

  public final void bind(String callingPackage) {
    // The state moves to binding (3) before the attempt. A false result drops it back to 2, and a
    // true result leaves it at 3 until a connected or disconnected callback arrives.
    this.state = 3;
    boolean connected = ConnectionHub.getMonitor(this.hub).d(hub.context, callingPackage, this.request.getIntent(hub.context), this, this.request.bindFlags);
    this.connected = connected;
    if (this.connected) {
      Message msg = this.hub.handler.obtainMessage(1, this.request);
      ConnectionHub hub = this.hub;
      // The message waits retryDelay on the hub's handler; a callback that arrives first removes
      // it.
      hub.handler.sendMessageDelayed(msg, hub.retryDelay);
    } else {
      this.state = 2;
      try {
        ConnectionHub hub = this.hub;
        hub.connector.c(hub.context, this);
      } catch (IllegalArgumentException ignored) {
        // Unbinding a connection that never bound may be rejected.
      }
    }
  }

  public final void unbind(String callingPackage) {
    ConnectionHub.getHandler(this.hub).removeMessages(1, this.request);
    ConnectionHub hub = this.hub;
    hub.connector.c(hub.context, this);
    this.connected = false;
    this.state = 2;
  }

  public final boolean hasNoConnections() {
    return this.connections.isEmpty();
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    synchronized(ConnectionHub.getLock(this.hub)) {
      hub.handler.removeMessages(1, this.request);
      this.binder = binder;
      this.componentName = name;
      // Connections are notified while the hub's lock is held, and the state becomes 1 only after
      // all of them return.
      Iterator<ServiceConnection> connections = this.connections.iterator();
      while (connections.hasNext()) {
        ServiceConnection connection = connections.next();
        connection.onServiceConnected(name, binder);
      }

      this.state = 1;
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    synchronized(ConnectionHub.getLock(this.hub)) {
      this.hub.handler.removeMessages(1, this.request);
      // componentName keeps the name of the disconnected component while the binder is cleared.
      this.binder = null;
      this.componentName = name;
      Iterator<ServiceConnection> connections = this.connections.iterator();
      while (connections.hasNext()) {
        ServiceConnection connection = connections.next();
        connection.onServiceDisconnected(name);
      }

      this.state = 2;
    }
  }
}
