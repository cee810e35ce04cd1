/*
 * Speaks queued messages through Android TextToSpeech from one background thread, choosing the
 * next message by priority and collision distance. Producers on any thread add messages through
 * the enqueue methods into a MessageQueue whose methods are synchronized on it. The run loop takes
 * one message at a time, but only once onInit has marked the engine ready and the speaking flag is
 * false. Each message taken is first handed to the Listener on the Handler's thread, then either
 * spoken with tts.speak or, when pauseAfter is false, followed only by a wait of pauseMs. The
 * utterance progress callbacks set and clear speaking, which holds the loop back while an
 * utterance plays.
 */
package app.speech;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

public class SpeechService extends Thread implements TextToSpeech.OnInitListener {
    public static final String TAG = "a";

    public static SpeechService instance;

    /**
     * Created with the service, so it posts to the Looper of the thread that made the first
     * getInstance call; listener callbacks run there.
     */
    public Handler handler = new Handler();
    public TextToSpeech tts;
    public Context context;
    public Listener listener;

    public MessageQueue queue = new MessageQueue();
    /**
     * Milliseconds the loop waits after a message with pauseAfter false, in place of speaking it.
     */
    public long pauseMs = 4000;
    /**
     * Starts true, but the constructor sets it false. After that it changes through setSpeaking,
     * which the progress callbacks call.
     */
    public boolean speaking = true;
    /**
     * volatile because onInit sets it on a thread other than the service thread, which reads it.
     */
    private volatile boolean ttsReady;

    @Override
    public void onInit(int status) {
        // Utterance callbacks are attached only on SUCCESS, while ttsReady is set either way.
        // After a failed init the loop still dequeues, but the engine no longer drives speaking.
        if (status == TextToSpeech.SUCCESS) {
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {

                @Override
                public void onDone(String utteranceId) {
                    setSpeaking(false);
                }

                @Override
                public void onError(String utteranceId) {
                    setSpeaking(false);
                }

                @Override
                public void onStart(String utteranceId) {
                    setSpeaking(true);
                }
            });
        }
        ttsReady = true;
    }

    /**
     * Holds pending messages in arrival order. Every method synchronizes on the queue object, so
     * producers and the service thread never interleave.
     */
    public class MessageQueue {
        public LinkedList<Message> queue = new LinkedList<Message>();

        public MessageQueue() {
        }

        public synchronized void add(Category category, Priority priority, String text, Object data) {
            Message msg = new Message();
            msg.category = category;
            msg.priority = priority;
            msg.text = text;
            msg.data = data;
            queue.add(msg);
        }

        /**
         * A message with category SERVICE_COLLISION must enter through this method or
         * addCollisionWithPause, because next() casts every such message to CollisionMessage.
         */
        public synchronized void addCollision(Category category, Priority priority, String text, Object data, float distance) {
            CollisionMessage msg = new CollisionMessage();
            msg.category = category;
            msg.priority = priority;
            msg.text = text;
            msg.data = data;
            msg.distance = distance;
            // The timestamp breaks ties between equal distances in next().
            msg.date = Calendar.getInstance().getTime();
            queue.add(msg);
        }

        public synchronized void addCollisionWithPause(Category category, Priority priority, String text, Object data, float distance, boolean pauseAfter) {
            CollisionMessage msg = new CollisionMessage();
            msg.category = category;
            msg.priority = priority;
            msg.text = text;
            msg.data = data;
            msg.distance = distance;
            msg.pauseAfter = pauseAfter;
            msg.date = Calendar.getInstance().getTime();
            queue.add(msg);
        }

        public synchronized void addWithPause(Category category, Priority priority, String text, Object data, boolean pauseAfter) {
            Message msg = new Message();
            msg.category = category;
            msg.priority = priority;
            msg.text = text;
            msg.data = data;
            msg.pauseAfter = pauseAfter;
            queue.add(msg);
        }

        /**
         * Uses the Message defaults: NORMAL category and priority, no data and pauseAfter true, so
         * the text is spoken.
         */
        public synchronized void addText(String msg) {
            Message m = new Message();
            m.text = msg;
            queue.add(m);
        }

        public synchronized Message next() {
            if (queue.size() > 0) {
                // if there is an event with EMERGENCY code remove it from list and return immediately
                // collision messages are collected into another list, from which one is picked and returned
                Iterator<Message> iterator = queue.iterator();
                ArrayList<CollisionMessage> tmpList = new ArrayList<>();

                while (iterator.hasNext()) {
                    Message msg = iterator.next();

                    // The first EMERGENCY message in arrival order wins even if it is a collision
                    // message, and the scan stops there.
                    if (msg.priority == Priority.EMERGENCY) {
                        iterator.remove();
                        return msg;
                    }

                    if (msg.category == Category.SERVICE_COLLISION) {
                        tmpList.add((CollisionMessage)msg);
                    }
                }

                Message result = null;
                // The queue is non-empty and the scan removed nothing, so a head exists.
                Message head = queue.getFirst();

                // Collision selection happens only when the oldest message is a collision;
                // otherwise collisions wait behind it in FIFO order. Example: [collision 12.0,
                // text, collision 5.0] returns the 5.0 message and leaves [text]. With two
                // messages at 5.0 the later date wins, and with equal dates the one earlier in the
                // list stays chosen.
                if (head.category == Category.SERVICE_COLLISION) {
                    // get min distance or
                    // if distances are same, get the most recent collision
                    Log.d(TAG, "+ pop, before - list count : " + queue.size());
                    for (CollisionMessage m : tmpList) {
                        if (result == null || (m.distance < ((CollisionMessage) result).distance) ||
                                (m.distance == ((CollisionMessage) result).distance && m.date.after(((CollisionMessage) result).date))) {
                            result = m;
                        }
                    }

                    // Every collected collision message is removed, not just the returned one, so
                    // only the closest of a burst is ever returned.
                    for (CollisionMessage m : tmpList) {
                        queue.remove(m);
                    }
                    Log.d(TAG, "+ pop, after - list count : " + queue.size());
                } else {
                    result = queue.removeFirst();
                }

                return result;
            }
            return null;
        }
    }

    /**
     * onMessage is called on the Handler's thread for each message taken, before it is spoken or
     * skipped.
     */
    public static interface Listener {
        public void onMessage(Message message);
    }

    /**
     * TextToSpeech calls onInit asynchronously, so run() waits for ttsReady. Clearing speaking
     * here lets the loop start once init completes.
     */
    public SpeechService(Context context) {
        tts = new TextToSpeech(context, this);
        tts.setPitch(1.0f);
        tts.setSpeechRate(1.0f);
        tts.getVoice();
        tts.getVoices();
        setSpeaking(false);
    }

    /**
     * Only the first context reaches TextToSpeech. Later calls reuse the running instance and only
     * store their context through withContext.
     */
    public static SpeechService getInstance(Context ctx) {
        if (instance == null) {
            instance = new SpeechService(ctx);
            instance.setName(SpeechService.class.getSimpleName());
            instance.start();
        }
        return instance.withContext(ctx);
    }

    public void enqueue(Category category, Priority priority, String msg, Object data) {
        queue.add(category, priority, msg, data);
    }
    public void enqueueWithDistance(Category category, Priority priority, String msg, Object data, float distance) {
        queue.addCollision(category, priority, msg, data, distance);
    }

    public void enqueueCollision(Category category, Priority priority, String msg, Object data, float distance, boolean pauseAfter) {
        queue.addCollisionWithPause(category, priority, msg, data, distance, pauseAfter);
    }
    public void enqueueWithPause(Category category, Priority priority, String msg, Object data, boolean pauseAfter) {
        queue.addWithPause(category, priority, msg, data, pauseAfter);
    }
    /**
     * The category is NORMAL and data is null.
     */
    public void enqueueWithPriority(Priority priority, String msg) {
        queue.add(Category.NORMAL, priority, msg, null);
    }
    public void speak(String msg) {
        queue.addText(msg);
    }

    public synchronized long getPauseMs() {
        return pauseMs;
    }

    public synchronized boolean isSpeaking() {
        return speaking;
    }

    public SpeechService withContext(Context ctx) {
        this.context = ctx;
        return this;
    }

    public synchronized void setPauseMs(long pauseMs) {
        this.pauseMs = pauseMs;
    }

    public synchronized void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                // While speaking is true or init has not completed, the loop only re-checks once a second.
                if (ttsReady && !isSpeaking()) {
                    // next() may remove several collision messages at once. null means the queue
                    // is empty, and an empty queue is polled every 100 ms instead of waiting the 1
                    // s idle sleep.
                    final Message message = queue.next();
                    if (message == null) {
                        Thread.sleep(100);
                        continue;
                    }

                    // The listener field is read when the runnable executes, so a listener set or
                    // cleared in between is the one that gets the call.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onMessage(message);
                            }
                        }
                    });

                    // With pauseAfter false the message is never spoken: the loop waits pauseMs,
                    // 4000 ms by default, then skips the 1 s sleep and goes straight to the next
                    // message.
                    if (!message.pauseAfter) {
                        // UtteranceProgressListener.onDone() wont handle this
                        Thread.sleep(getPauseMs());
                        continue;
                    } else {
                        // QUEUE_FLUSH drops anything the engine still has pending, so at most one
                        // utterance plays. onStart then sets speaking, which holds the loop back
                        // until onDone or onError clears it.
                        tts.speak(message.text, TextToSpeech.QUEUE_FLUSH, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
                    }
                }
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt during any of the sleeps ends the thread.
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * A bare Message is NORMAL, not an emergency, and spoken, since pauseAfter is true.
     */
    public static class Message {
        public Category category = Category.NORMAL;
        public Priority priority = Priority.NORMAL;
        public String text;
        public Object data;
        public boolean pauseAfter = true;
    }

    /**
     * In next(), distance orders collision messages smallest first, and date, set when the message
     * is enqueued, breaks ties.
     */
    public static class CollisionMessage extends Message {
        public float distance;
        public Date date;

        @Override
        public String toString() {
            return "CollisionTtsMessage{" +
                    "category=" + category +
                    ", level=" + priority +
                    ", msg='" + text + '\'' +
                    ", data=" + data +
                    ", distance=" + distance +
                    ", date=" + date +
                    '}';
        }
    }

    /**
     * Holds a left and a right click handler and an optional payload.
     */
    public static class DialogButtons {
        public View.OnClickListener leftClick;
        public View.OnClickListener rightClick;
        public Object payload = null;
    }

    /**
     * Only SERVICE_COLLISION changes ordering in next(); the other categories come out in arrival
     * order.
     */
    public enum Category {
        NORMAL, SERVICE, SERVICE_CONFIRM, SERVICE_COLLISION
    }

    /**
     * EMERGENCY messages jump the queue in next(), ahead of any collision selection.
     */
    public enum Priority {
        NORMAL, EMERGENCY
    }
}
