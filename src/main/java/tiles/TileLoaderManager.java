/*
 * Base for managers that create and start a pool of loader threads. Subclasses supply the pool
 * size through getThreadCount and each thread through createLoader, and startLoaders names,
 * configures, starts and records them. The base versions return zero and null, so calling
 * startLoaders on the base class starts nothing.
 */
package tiles;

import android.os.Handler;

import java.util.LinkedList;

public class TileLoaderManager {
    public final LinkedList<TileLoader> loaders;
    public int priority;
    public Handler handler;
    public boolean enabled = true;
    public TileLoaderManager(){
        loaders = new LinkedList<>();
    }

    public int getThreadCount(){
        return 0;
    }
    public TileLoader createLoader(){return null;}

    public boolean isEnabled() {
        return enabled;
    }
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setHandler(Handler handler) {
        // Holding the list lock keeps a concurrent startLoaders from adding a loader that misses
        // the new handler.
        synchronized (loaders) {
            this.handler = handler;
            for (int i = 0; i < loaders.size(); i++)
                loaders.get(i).setHandler(handler);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void startLoaders(){
        TileLoader loader;
        synchronized (loaders) {
            for (int i = 0; i < getThreadCount(); i++) {
                loader = createLoader();
                if (loader == null)
                    continue;
                // Threads are named after their class plus index, for example ImageTileLoader0 to
                // ImageTileLoader5 for six threads.
                loader.setName(loader.getClass().getSimpleName() + i);
                loader.setHandler(handler);
                // This only stores the value on the loader, so changing the manager's priority
                // later does not reach loaders already started.
                loader.setThreadPriority(priority);
                loader.start();
                loaders.add(loader);
            }
        }
    }

}
