/*
 * Runs as a worker thread that takes cache entries from the shared PendingTileQueue and downloads
 * each bitmap entry over HTTP or HTTPS, loading the stream into the entry. After a successful load
 * it sends a message carrying the entry and its key to the handler inherited from TileLoader, and
 * on failure it marks the entry ERROR. Entries of other types are removed from the queue without a
 * download. Both those entries and an empty queue lead to a 100 ms sleep before the next poll, and
 * the loop has no exit.
 */
package tiles;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import app.cache.BitmapCacheEntry;
import app.cache.CacheEntry;

import ais.AppContext;

import app.util.SslFactories;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class ImageTileLoader extends TileLoader {
    /**
     * The entry being worked on, kept in a field so the catch block and the handler message can
     * reach it.
     */
    public CacheEntry currentRequest;
    public BitmapCacheEntry currentImageRequest;

    @Override
    public void run(){
        while(true) {
            CacheEntry request = PendingTileQueue.dequeue();
            currentRequest = request;
            // Entries of other types have already left the queue here and are simply dropped; only
            // BitmapCacheEntry instances are fetched.
            currentImageRequest = request instanceof BitmapCacheEntry ? (BitmapCacheEntry) request : null;
            if(currentImageRequest != null){
                try{
                    URL url = new URL(currentImageRequest.uri);
                    URLConnection urlConnection = url.openConnection();
                    // Casting a connection that is not HTTP throws ClassCastException, which the
                    // catch below turns into an ERROR state.
                    this.connection = urlConnection instanceof HttpsURLConnection ?
                            (HttpsURLConnection) urlConnection :
                            (HttpURLConnection) urlConnection;

                    if(urlConnection instanceof HttpsURLConnection){
                        HostnameVerifier hostnameVerifier;
                        SSLSocketFactory tty;
                        // Both branches install a verifier that logs the host and defers to the
                        // platform default verifier. They differ only in the socket factory: one
                        // is built by SslFactories from the app context, the other is the platform
                        // default.
                        if(customSsl){
                            hostnameVerifier = new HostnameVerifier() {
                            @Override
                            public boolean verify(String s, SSLSession sslSession) {
                                Log.d(getClass().getSimpleName() , "hostname=" + s);
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                            }
                            };
                            tty = SslFactories.createSocketFactoryFromCertificate(
                                AppContext.getContext(), threadPriority);
                        } else{
                            hostnameVerifier = new HostnameVerifier() {
                                @Override
                                public boolean verify(String s, SSLSession sslSession) {
                                    Log.d(getClass().getSimpleName() , "hostname=" + s);
                                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                                }
                            };
                            tty = HttpsURLConnection.getDefaultSSLSocketFactory();
                        }
                        HttpsURLConnection huc = (HttpsURLConnection)urlConnection;
                        huc.setHostnameVerifier(hostnameVerifier);
                        huc.setSSLSocketFactory(tty);
                    }

                    if(connection != null){
                        // Connect and read each time out after 10 seconds; a timeout ends in the
                        // catch block and marks the entry ERROR.
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        connection.setRequestMethod("GET");
                        connection.setDoInput(true);
                        connection.connect();
                        try {
                            inputStream = connection.getInputStream();
                            // The entry reads the bitmap from the open stream before the message
                            // is sent, so the receiver gets an already loaded entry.
                            currentImageRequest.loadBitmap(inputStream);
                            if(handler != null){
                                // The message has what 0 and the entry as obj, and its bundle
                                // repeats the entry's key under "tileKey".
                                Message msg = handler.obtainMessage(0, currentRequest);
                                Bundle b = new Bundle();
                                b.putString("tileKey", currentRequest.key);
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }
                        } finally {
                            // Closing and disconnecting in finally runs even when loading throws;
                            // the exception still reaches the outer catch.
                            if(inputStream != null){
                                inputStream.close();
                            }
                            connection.disconnect();
                        }
                    }
                }catch (Exception ex){
                    // Any failure from URL parsing to bitmap loading lands here. The entry is not
                    // put back in the queue and keeps the state ERROR.
                    currentRequest.state = CacheEntry.LoadState.ERROR;
                    Log.e(getClass().getSimpleName(), ex.getMessage());
                }
            }else{
                try {
                    // nothing to do nap for 100ms
                    Thread.sleep(100);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
