package config;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import refs.ObjectRef;

/* compiled from: RemoteConfigRepo.kt */
public final class FetchRemoteConfigContinuation extends ContinuationImpl {
    public long J$0;
    public RemoteConfigRepo L$0;
    public String L$1;
    public ObjectRef L$2;
    public ObjectRef L$3;
    public Object result;
    public final RemoteConfigRepo this$0;
    public int label;

    /**
     * Holds suspended state for fetchRemoteConfig on the given repository. The fields carry values
     * across suspension points.
     */
    public FetchRemoteConfigContinuation(RemoteConfigRepo remoteConfigRepo, Continuation<? super FetchRemoteConfigContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = remoteConfigRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchRemoteConfig with a null argument and this continuation, which resumes
        // from the saved label.
        return RemoteConfigRepo.fetchRemoteConfig(this.this$0, null, this);
    }
}
