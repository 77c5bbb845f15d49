package app.splash.age;

import android.content.SharedPreferences;

import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel;
import com.yandex.metrica.YandexMetrica;

import config.PrefsStore;

import java.util.HashMap;
import java.util.Map;

@g9.e_2(c = "com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel$saveAge$1", f = "AgeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveAgeCoroutine extends g9.i implements m9.p_2 {
    public final AgeViewModel model;
    public final int age;

    public SaveAgeCoroutine(AgeViewModel model, int age, e9.d_2<? super SaveAgeCoroutine> continuation) {
        super(2, (e9.d_2) continuation);
        this.model = model;
        this.age = age;
    }

    @Override
    public final e9.d_2<a9.o_2> create(Object obj, e9.d_2<?> continuation) {
        // A fresh instance per run, so each invocation holds its own continuation.
        return (e9.d_2<a9.o_2>) (e9.d_2) new SaveAgeCoroutine(this.model, this.age, (e9.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        SaveAgeCoroutine coroutine = (SaveAgeCoroutine) (Object) create(obj, (e9.d_2) continuation);
        a9.o_2 unit = a9.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f6.h_2.w(obj);
        PrefsStore prefsStore = this.model.prefs;
        int i = this.age;
        SharedPreferences.Editor edit = prefsStore.getPrefs().edit();
        // Stored under yearDialog. apply updates memory at once and writes to disk in the
        // background.
        edit.putInt("yearDialog", i);
        edit.apply();
        Map<String, Object> map = new HashMap<>();
        map.put("age", Integer.valueOf(this.age));
        // The cut-off is inclusive: 13 reports child and 14 reports not_child.
        map.put("is_child", this.age <= 13 ? "child" : "not_child");
        YandexMetrica.reportEvent("Age selected", map);
        return a9.o_2.a;
    }
}
