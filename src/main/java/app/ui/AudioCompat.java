/*
 * Static helpers that forward to AudioTrack, AudioManager and Activity: they create a stream-mode
 * AudioTrack builder, list output devices, route a track to a preferred device and request runtime
 * permissions. initialize does nothing.
 */
package app.ui;

import android.app.Activity;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;

public abstract class AudioCompat {

    public static void initialize() {
        // no-op
    }

    public static AudioTrack.Builder newBuilder() {
        return new AudioTrack.Builder();
    }

    public static AudioDeviceInfo[] getOutputDevices(AudioManager manager) {
        return manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }

    public static AudioTrack.Builder setStreamTransferMode(AudioTrack.Builder builder) {
        return builder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    public static void setPreferredOutputDevice(AudioTrack track, AudioDeviceInfo device) {
        track.setPreferredDevice(device);
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        // The fixed request code 12345 comes back to the activity's permission result callback, so
        // the handler must match on it.
        activity.requestPermissions(permissions, 12345);
    }
}
