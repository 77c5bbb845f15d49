package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import f5.l_2;

import volume.a_2;

import lifecycle.c_2;
import lifecycle.i;

import java.util.Iterator;

public final class VolumeObserver extends ContentObserver {

    public final Context context;
    public final AudioManager audioManager;
    /**
     * Starts at 0, so the first nonzero reading always notifies.
     */
    public float volume;

    public final a.a_2 listener;
    public final a_2 settings;

    public final float readVolumeFraction() {
        int current = audioManager.getStreamVolume(3);
        int max = audioManager.getStreamMaxVolume(3);

        // Stream 3 is the music stream. The result is capped at 1 and is 0 when either value is 0;
        // 7 of 15 gives about 0.467.
        return (max > 0 && current > 0) ? Math.min((float)current/(float)max, 1f) : 0f;
    }

    public final void notifyVolumeChanged() {
        float v = this.volume;

        a_2 s = this.settings;
        i listenerImpl = (i) s;

        listenerImpl.a = v;
        // Falls back to c_2.c when no source was set.
        if(listenerImpl.e == null){
            listenerImpl.e = c_2.c;
        }
        // Forward the new volume to every session
        Iterator<l_2> iterator = listenerImpl.e.a().iterator();
        while(iterator.hasNext()) {
            l_2 session = iterator.next();
            session.e.a(v);
        }
    }

    @Override
    public final void onChange(boolean self) {
        super.onChange(self);

        float v = readVolumeFraction();
        // Only a changed fraction notifies, so repeated onChange calls at the same volume are
        // ignored.
        if (v != volume) {
            volume = v;
            notifyVolumeChanged();
        }
    }

    public VolumeObserver(Handler h, Context c, a.a_2 x, a_2 s) {
        super(h);
        context = c;
        audioManager = (AudioManager)c.getSystemService("audio");
        listener = x;
        settings = s;
    }

}
