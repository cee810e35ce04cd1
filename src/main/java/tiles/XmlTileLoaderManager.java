/*
 * Holds a single lazily created manager that starts XmlTileLoader threads. With the default of one
 * thread, XML requests are fetched one after another. Defaults are read once by initialize.
 * setDefaultPriority and setDefaultHandler also reach the live instance, while setDefaultEnabled
 * does not.
 */
package tiles;

import android.os.Handler;

public class XmlTileLoaderManager extends TileLoaderManager {

    public static XmlTileLoaderManager instance;

    public static int defaultThreadCount = 1;
    public static boolean defaultEnabled = true;
    public static int defaultPriority = 0;
    private static Handler defaultHandler = null;

    public XmlTileLoaderManager(){
        super();
    }
    public static void initialize(){
        // Later calls return without effect, so the thread count is fixed by the value present at
        // the first call.
        if(instance == null){
            instance = new XmlTileLoaderManager();
            instance.setEnabled(defaultEnabled);
            instance.setPriority(defaultPriority);
            if(defaultHandler != null) instance.setHandler(defaultHandler);
            instance.startLoaders();
        }
    }
    public static void setDefaultPriority(int newPriority){
        defaultPriority = newPriority;
        if(instance != null) instance.setPriority(newPriority);
    }
    public static void setDefaultHandler(Handler handler){
        defaultHandler = handler;
        // The handler is passed on to each running loader through TileLoaderManager.setHandler,
        // under the loader list lock.
        if(instance != null) instance.setHandler(handler);
    }

    public static void setDefaultEnabled(boolean enabled){
        defaultEnabled = enabled;
    }

    @Override
    public int getThreadCount() {
        return defaultThreadCount;
    }

    @Override
    public TileLoader createLoader(){
        return new XmlTileLoader();
    }

}
