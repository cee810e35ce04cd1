/*
 * Process-wide holder of the AudioManager that converts between an app volume scale and stream
 * indexes by a factor of 0.15. initInstance with a real Context must run first, because
 * getInstance on an empty slot builds with a null Context and then calls getSystemService on it.
 */
package ais;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController {
	
	public static VolumeController instance;
	public AudioManager audioManager;

	public Context context;
    
    public VolumeController(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static VolumeController getInstance() {
        if (instance == null) {
            instance = new VolumeController(null);
        }
        return instance;
    }

    public static VolumeController initInstance(Context context) {
        if (instance == null) {
            instance = new VolumeController(context);
        } else {
            // Only the context is replaced; audioManager stays the one taken from the first
            // context.
            instance.context = context;
        }
        return instance;
    }

    public int getVolume(int kind) {
        return (int) (audioManager.getStreamVolume(kind) / 0.15);
    }

    public void decreaseVolume(int kind) {
        audioManager.adjustStreamVolume(kind, AudioManager.ADJUST_LOWER, 0);
    }

    public void increaseVolume(int kind) {
        audioManager.adjustStreamVolume(kind, AudioManager.ADJUST_RAISE, 0);
    }

    public void setVolume(int kind, int volume) {
        // The product is truncated: setVolume(50) sets index 7 from about 7.5, and getVolume then
        // reports 46 from 7 / 0.15, so values don't round-trip exactly.
        audioManager.setStreamVolume(kind, (int) (volume * 0.15), AudioManager.FLAG_PLAY_SOUND);
    }
}
