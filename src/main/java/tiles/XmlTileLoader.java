/*
 * Runs as a worker thread that takes entries from TileQueue and fetches each DocumentEntry over
 * HTTP or HTTPS. It parses the body as namespace-aware XML and loads the document into the entry.
 * After a load it notifies the entry's own listener and then sends a message with the entry and
 * its key to the handler. Entries of other types and an empty queue lead to a 200 ms sleep, and
 * the loop runs until the thread is interrupted. deliver is a separate route that hands a
 * FeatureList to the ResultListener on the handler's thread.
 */
package tiles;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import app.cache.CacheEntry;
import app.cache.DocumentEntry;
import app.feature.FeatureList;

import ais.AppContext;

import app.util.SslFactories;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class XmlTileLoader extends TileLoader {

    public static final String TAG = "c";

    /**
     * Posts to the handler, so the listener is read and called later on the handler's thread;
     * whichever listener is set when the runnable runs is the one used.
     */
    public void deliver(final FeatureList features) {
        // The handler must be non-null here, since post is called on it directly.
        handler.post(new  Runnable(){
            @Override
            public void run() {
                if(listener != null)
                    listener.onResult(features);
            }
        });
    }

    public interface ResultListener{
        public void onResult(FeatureList belly);
    }

    public CacheEntry currentRequest;
    public DocumentEntry currentXmlRequest;
    public WmsUrl wmsUrl;
    public ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        while(!isInterrupted()) {
            // Dequeued entries leave the queue whatever their type; only DocumentEntry instances
            // are fetched.
            CacheEntry request = TileQueue.dequeue();
            currentXmlRequest = request instanceof DocumentEntry ? (DocumentEntry) request : null;
            try{
                if(currentXmlRequest != null){
                    URL url = new URL(currentXmlRequest.uri);
                    URLConnection urlConnection = url.openConnection();
                    // A non-HTTP connection fails this cast, and the generic catch below prints
                    // the exception without changing the entry's state.
                    this.connection = urlConnection instanceof HttpsURLConnection ?
                        (HttpsURLConnection) urlConnection :
                        (HttpURLConnection) urlConnection;

                    if(urlConnection instanceof HttpsURLConnection){
                        HostnameVerifier hostnameVerifier;
                        SSLSocketFactory tty;
                        // Both branches install a verifier that logs the host and defers to the
                        // platform default verifier. They differ only in the socket factory: one
                        // comes from SslFactories, the other is the platform default.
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
                        // Connection setup gets 2 seconds and reading gets 10 seconds, a shorter
                        // connect limit than the image loader uses.
                        connection.setConnectTimeout(2000);
                        connection.setReadTimeout(10000);
                        connection.setRequestMethod("GET");
                        connection.setDoInput(true);
                        connection.connect();
                        Document xmlResponse;
                        try {
                            inputStream = connection.getInputStream();
                            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                            // The parser keeps element namespaces in the resulting Document.
                            factory.setNamespaceAware(true);
                            DocumentBuilder builder = factory.newDocumentBuilder();
                            xmlResponse = builder.parse(inputStream);
                            currentXmlRequest.load(xmlResponse);
                            // The entry's own listener is told first. Then the handler message
                            // follows, with what 0, the entry as obj and its key under "tileKey".
                            if(request.listener != null)
                                request.notifyListener();
                            if(handler != null){
                                Message msg = handler.obtainMessage(0, request);
                                Bundle b = new Bundle();
                                b.putString("tileKey", request.key);
                                msg.setData(b);
                                handler.sendMessage(msg);
                            }
                        } finally {
                            // Disconnect runs whether parsing succeeds or throws.
                            connection.disconnect();
                        }
                    }
                }else{
                    // nothing to do nap for 200ms
                    Thread.sleep(200);
                }
            }catch (InterruptedException ie){
                // Sleep clears the interrupt flag when it throws, so restoring it here lets the
                // while check see it and end the loop.
                Thread.currentThread().interrupt();
            }catch (Exception ex){
                // Other failures are printed, and the loop moves on to the next entry with the
                // failed one dropped.
                ex.printStackTrace();
            }
        }
    }

}
