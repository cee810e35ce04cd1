/*
 * Fans out key events from one selectable input parser to a list of listeners. The router
 * registers itself as the listener of the current parser in selectDevice. Each onPress, onRelease
 * or onRepeat it receives goes, in registration order, to every non-null registered listener while
 * the list's lock is held. Listeners are added and removed under the same lock, so a change made
 * from another thread waits for a running dispatch to finish. Raw bytes given to send go to
 * whichever parser is current.
 */
package input;

import app.input.InputParser;
import app.input.KeypadParser;
import app.input.RemoteParser;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *         Forwards events of the selected input parser to all registered listeners
 */
public class InputRouter implements InputParser.Listener {

    public ArrayList<InputParser.Listener> listeners;
    public InputParser device;

    /**
     * The default parser made here is not given this router as its listener; only selectDevice
     * does that.
     */
    public InputRouter() {
        listeners = new ArrayList<>();
        device = new InputParser();
    }

    public InputRouter( String deviceName ) {
        this();
        selectDevice( deviceName );
    }

    public static InputRouter create( String deviceName ) {
        return new InputRouter( deviceName );
    }

    @Override
    public void onRepeat( InputParser.KeySource source, int key, int count ) {
        // Null entries are skipped, since addListener accepts null.
        synchronized( listeners ) {
            for( int i = 0; i < listeners.size(); i++ ) {
                InputParser.Listener l = listeners.get( i );
                if( l != null ) {
                    l.onRepeat( source, key, count );
                }
            }
        }
    }

    @Override
    public void onPress( InputParser.KeySource source, int key ) {
        synchronized( listeners ) {
            for( int i = 0; i < listeners.size(); i++ ) {
                InputParser.Listener l = listeners.get( i );
                if( l != null ) {
                    l.onPress( source, key );
                }
            }
        }
    }

    @Override
    public void onRelease( InputParser.KeySource source, int key ) {
        synchronized( listeners ) {
            for( int i = 0; i < listeners.size(); i++ ) {
                InputParser.Listener l = listeners.get( i );
                if( l != null ) {
                    l.onRelease( source, key );
                }
            }
        }
    }

    public InputRouter addListener( InputParser.Listener l ) {
        synchronized( listeners ) {
            listeners.add( l );
        }
        return this;
    }

    /**
     * Each call builds a new one-element list, so the returned iterator is independent of other
     * calls.
     */
    public Iterator<String> keyboardNames() {
        ArrayList<String> names = new ArrayList<>();
        names.add( KEYBOARD_NAME );
        return names.iterator();
    }

    public Iterator<String> remoteNames() {
        ArrayList<String> names = new ArrayList<>();
        names.add( REMOTE_NAME );
        return names.iterator();
    }

    public void send( byte[] data ) {
        device.append( data );
    }

    public InputRouter removeListener( InputParser.Listener l ) {
        synchronized( listeners ) {
            listeners.remove( l );
        }
        return this;
    }

    /**
     * Any name other than the two constants, including null, falls back to a plain InputParser.
     * The previous parser is simply dropped and replaced.
     */
    public void selectDevice( String name ) {
        if( KEYBOARD_NAME.equals( name ) ) {
            device = new KeypadParser();
        } else if( REMOTE_NAME.equals( name ) ) {
            device = new RemoteParser();
        } else {
            device = new InputParser();
        }
        device.setListener( this );
    }

    public static final String KEYBOARD_NAME = "Keyboard1";
    public static final String REMOTE_NAME   = "Remote1";
}
