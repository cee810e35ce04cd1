/*
 * Reads text lines on a worker thread and hands each one, one second apart, to a listener on the
 * thread owning the Handler, replaying from the start once the input ends. setInputStream must be
 * called before run, because run uses reader at once. The Handler is created with the object, so
 * it posts to the Looper of the constructing thread. An interrupt ends the loop.
 */
package app.location;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LineFeeder implements Runnable {
    public static String tag = "a";
    public BufferedReader reader;
    public LineListener listener;
    public Handler handler = new Handler();

    public interface LineListener {
        public void onLine(String line);
    }

    public LineFeeder setInputStream(InputStream inputStream) {
        reader = new BufferedReader(new InputStreamReader(inputStream));
        return this;
    }

    public LineFeeder setListener(LineListener value) {
        this.listener = value;
        return this;
    }

    @Override
    public void run() {
        try {
            // The mark must outlive the whole input (up to 1M chars) so reset can replay it.
            reader.mark(1 << 20);
        } catch (IOException e) {
            e.printStackTrace();
        }

        while (!Thread.currentThread().isInterrupted()) {
            try {
                final String line = reader.readLine();
                if (line != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is checked when the posted task runs, so it may be set
                            // or cleared after run starts.
                            if (listener != null) {
                                // readLine strips the line terminator, so "\r\n" is added back to
                                // each delivered line.
                                listener.onLine(line+"\r\n");
                            }
                        }
                    });

                    Thread.sleep(1000);

                } else {
                    // end of input: start over from the mark
                    Thread.sleep(1000);
                    reader.reset();
                }
            } catch (InterruptedException e) {
                // Restoring the interrupt flag makes the while condition fail, ending run.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
