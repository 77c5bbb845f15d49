/*
 * Wraps one private SharedPreferences file named "prefs". It reads a launch counter, a saved
 * version set and a year-dialog value, and it zeroes five counters. Each accessor calls getPrefs
 * again rather than keeping the instance, so callers need only the Context given at construction.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.List;
import java.util.Set;

public final class PrefsStore {
    public final Context context;

    public PrefsStore(Context context) {
        this.context = context;
    }

    public final SharedPreferences getPrefs() {
        // Every accessor reopens the same "prefs" file.
        return this.context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public final int getAppTimesOpened() {
        return getPrefs().getInt("appTimesOpened", 0);
    }

    /**
     * Returns an empty list when the "versions" key is absent. The list order follows the stored
     * set's iteration order, which a Set does not guarantee.
     */
    public final List<String> getVersions() {
        Set<String> versions = getPrefs().getStringSet("versions", SetsKt.emptySet());
        return CollectionsKt.toList(versions);
    }

    /**
     * Each key is written through its own editor and apply call, so the five writes are queued
     * asynchronously one after another rather than applied as one batch.
     */
    public final void resetAll() {
        SharedPreferences.Editor descEditor = getPrefs().edit();
        descEditor.putInt("desc", 0);
        descEditor.apply();
        SharedPreferences.Editor filesEditor = getPrefs().edit();
        filesEditor.putInt("files", 0);
        filesEditor.apply();
        SharedPreferences.Editor modsEditor = getPrefs().edit();
        modsEditor.putInt("mods", 0);
        modsEditor.apply();
        SharedPreferences.Editor installEditor = getPrefs().edit();
        installEditor.putInt("install", 0);
        installEditor.apply();
        SharedPreferences.Editor installCountEditor = getPrefs().edit();
        installCountEditor.putInt("installCount", 0);
        installCountEditor.apply();
    }

    /**
     * -1 marks an unset value, so a missing key and a stored -1 both yield null. Any other int,
     * including 0, is boxed and returned.
     */
    public final Integer getYearDialog() {
        int value = getPrefs().getInt("yearDialog", -1);
        if (value == -1) {
            return null;
        }
        return Integer.valueOf(value);
    }
}
