/*
 * Stores the value under the yearDialog preference key, then sends an "Age selected" analytics
 * event carrying the value and a child bucket.
 */
package app.splash.age;

import android.content.SharedPreferences;

import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel;
import com.yandex.metrica.YandexMetrica;

import config.PrefsStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The body of AgeViewModel's save-age step: stores the age and reports it. SendUserAge runs it on a
 * background dispatcher.
 */
public final class SaveAgeCoroutine {
    public final AgeViewModel model;
    public final int age;

    public SaveAgeCoroutine(AgeViewModel model, int age) {
        this.model = model;
        this.age = age;
    }

    public final void invoke() {
        PrefsStore prefsStore = this.model.prefs;
        SharedPreferences.Editor editor = prefsStore.getPrefs().edit();
        editor.putInt("yearDialog", this.age);
        // apply writes asynchronously, so the value may not be on disk yet when the event is sent.
        editor.apply();
        Map<String, Object> map = new HashMap<>();
        map.put("age", Integer.valueOf(this.age));
        // Values of 13 or less count as child: 13 gives child and 14 gives not_child.
        map.put("is_child", this.age <= 13 ? "child" : "not_child");
        YandexMetrica.reportEvent("Age selected", map);
    }
}
