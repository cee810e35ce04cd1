/*
 * Steps BrightnessManager and VolumeManager through their enum levels, checking that each step is
 * applied to the activity's window brightness or to the music stream volume and is reported to
 * listeners. increaseLevel and decreaseLevel return false at either end of the range. The recorded
 * event lists show which calls notified: refused steps and updateLevel add nothing.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceLevelsTest {
    @Test
    public void brightnessStepsSetWindowAndNotify() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BrightnessManager manager = new BrightnessManager();
        List<BrightnessManager.BrightnessLevel> events = new ArrayList<>();
        // Every level the manager reports is appended here, so the final list records exactly
        // which calls notified.
        manager.addListener(events::add);

        assertEquals(BrightnessManager.BrightnessLevel.LEVEL4, manager.getLevel());
        assertTrue(manager.increaseLevel(activity));
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0f);
        // Already at LEVEL5: the step is refused, and the event list shows nothing was reported.
        assertFalse(manager.increaseLevel(activity));
        assertTrue(manager.decreaseLevel(activity));
        assertEquals(0.3f, activity.getWindow().getAttributes().screenBrightness, 0f);
        // Two upward cycles go LEVEL4 → LEVEL5 → LEVEL1, wrapping at the top where increaseLevel
        // stops.
        manager.cycleLevelUp(activity);
        manager.cycleLevelUp(activity);
        assertEquals(0.1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertEquals(List.of(BrightnessManager.BrightnessLevel.LEVEL5, BrightnessManager.BrightnessLevel.LEVEL4,
                BrightnessManager.BrightnessLevel.LEVEL5, BrightnessManager.BrightnessLevel.LEVEL1), events);
    }

    @Test
    public void volumeStepsSetMusicStreamAndNotify() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        VolumeManager manager = new VolumeManager();
        List<VolumeManager.VolumeLevel> events = new ArrayList<>();
        manager.addListener(events::add);

        // One step down from the starting level reaches LEVEL3, whose expected volume is (int) (50
        // * 0.15) = 7.
        assertTrue(manager.decreaseLevel(activity));
        assertEquals((int) (50 * 0.15), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The event list ends with LEVEL3 and LEVEL2 only, so this direct set reports no event.
        manager.updateLevel(activity, VolumeManager.VolumeLevel.LEVEL1);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(manager.decreaseLevel(activity));
        assertTrue(manager.increaseLevel(activity));
        // LEVEL2 expects (int) (25 * 0.15) = (int) 3.75 = 3.
        assertEquals((int) (25 * 0.15), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(List.of(VolumeManager.VolumeLevel.LEVEL3, VolumeManager.VolumeLevel.LEVEL2), events);
    }
}
