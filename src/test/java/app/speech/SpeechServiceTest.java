/*
 * Tests SpeechService in two parts. The message queue must give an emergency first, then the
 * nearer of two collision warnings, then routine text, and then run empty. The service thread must
 * speak queued text through the TextToSpeech engine once it reports init, and tell the listener on
 * the main looper.
 */
package app.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpeechServiceTest {
    @Test
    public void queueGivesEmergencyFirstThenNearestCollision() {
        SpeechService service = new SpeechService(RuntimeEnvironment.getApplication());
        SpeechService.MessageQueue queue = service.queue;
        // Two collision messages differ only in distance, 2 and 0.5.
        queue.addCollision(SpeechService.Category.SERVICE_COLLISION, SpeechService.Priority.NORMAL, "2 miles", null, 2f);
        queue.addCollision(SpeechService.Category.SERVICE_COLLISION, SpeechService.Priority.NORMAL, "half a mile", null, 0.5f);
        queue.add(SpeechService.Category.NORMAL, SpeechService.Priority.NORMAL, "routine", null);
        queue.add(SpeechService.Category.SERVICE, SpeechService.Priority.EMERGENCY, "mayday", null);

        // After the emergency only the 0.5 collision comes out, and the 2 collision is never
        // returned. Then comes the routine message, and then null.
        assertEquals("mayday", queue.next().text);
        assertEquals("half a mile", queue.next().text);
        assertEquals("routine", queue.next().text);
        assertNull(queue.next());
    }

    @Test
    public void threadSpeaksQueuedTextAndTellsListener() throws Exception {
        SpeechService service = new SpeechService(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        service.setListener(message -> heard.add(message.text));
        // The text is queued before the thread starts and before the engine reports init.
        service.speak("선박 접근 주의");
        // the engine reports its init as Android does; Robolectric's TextToSpeech never calls it
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        service.start();
        // Polls for up to 200 × 10 ms, about 2 s, until the shadow engine records spoken text.
        for (int i = 0; i < 200 && shadowOf(service.tts).getLastSpokenText() == null; i++) {
            Thread.sleep(10);
        }
        service.interrupt();
        service.join(2000);
        assertFalse(service.isAlive());

        assertEquals("선박 접근 주의", shadowOf(service.tts).getLastSpokenText());
        // The listener is called through the main looper, so heard stays empty until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("선박 접근 주의"), heard);
    }
}
