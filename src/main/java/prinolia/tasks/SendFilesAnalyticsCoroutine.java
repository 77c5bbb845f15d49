package prinolia.tasks;

import com.yandex.metrica.YandexMetrica;

@g9.e_2(c = "com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel$sendFilesButtonAnalytics$1", f = "AddonsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendFilesAnalyticsCoroutine extends g9.i implements m9.p_2 {

    public SendFilesAnalyticsCoroutine(e9.d_2<? super SendFilesAnalyticsCoroutine> completion) {
        super(2, (e9.d_2) completion);
    }

    @Override
    public final e9.d_2<a9.o_2> create(Object value, e9.d_2<?> completion) {
        return (e9.d_2<a9.o_2>) (e9.d_2) new SendFilesAnalyticsCoroutine((e9.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        dc.c0_2 coroutineScope = (dc.c0_2) scope;
        e9.d_2 completion = (e9.d_2) continuation;
        // A fresh instance is run on every invoke, and Unit is returned because the body never
        // suspends.
        SendFilesAnalyticsCoroutine coroutine = new SendFilesAnalyticsCoroutine(completion);
        a9.o_2 unit = a9.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f6.h_2.w(result);
        YandexMetrica.reportEvent("UpToFiles btn clicked");
        return a9.o_2.a;
    }
}
