/*
 * Base thread for the loaders. It holds the per-thread settings that TileLoaderManager sets before
 * start, plus the connection and stream fields the subclasses fill during a download.
 */
package tiles;

import android.os.Handler;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class TileLoader extends Thread {

    public int threadPriority;
    public HttpURLConnection connection;
    public InputStream inputStream;
    public Handler handler = null;
    /**
     * When true, the subclasses build their HTTPS socket factory through SslFactories instead of
     * using the platform default.
     */
    public boolean customSsl = false;

    public int getThreadPriority() {
        return threadPriority;
    }

    public boolean isCustomSsl() {
        return customSsl;
    }

    public void setCustomSsl(boolean customSsl) {
        this.customSsl = customSsl;
    }

    public void setThreadPriority(int threadPriority) {
        this.threadPriority = threadPriority;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
