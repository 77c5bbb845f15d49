package app.mods.coroutines;

import com.yandex.metrica.YandexMetrica;

/**
 * Suspend lambda with no suspension points. Each invoke creates a fresh instance and reports the
 * event once.
 */
@g9.e_2(c = "com.fensalio.furniture.mods.presentation.mods.ModsViewModel$sendMainScreenMetrics$1", f = "ModsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendMainScreenMetrics extends g9.i implements m9.p_2 {

    public SendMainScreenMetrics(e9.d_2<? super SendMainScreenMetrics> continuation) {
        super(2, (e9.d_2) continuation);
    }

    @Override
    public final e9.d_2<a9.o_2> create(Object obj, e9.d_2<?> continuation) {
        // The incoming receiver object is ignored; only the continuation is kept.
        return (e9.d_2<a9.o_2>) (e9.d_2) new SendMainScreenMetrics((e9.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendMainScreenMetrics) create((dc.c0_2) obj, (e9.d_2) obj2)).invokeSuspend(a9.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f6.h_2.w(obj);
        // Sends an event with this exact name on every run.
        YandexMetrica.reportEvent("Main Screen opened");
        return a9.o_2.a;
    }
}
