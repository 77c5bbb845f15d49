/*
 * Fragment result callback that starts a download in PrinoLiaFragment when the result bundle
 * carries a path under the IS_DOWNLOADING key.
 */
package prinolia.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;


public final class DownloadingResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final PrinoLiaFragment fragment;

    @Override
    public final Unit invoke(String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The request key is ignored; a missing or null value under this key makes the callback do
        // nothing.
        String installationPath = bundle.getString("IS_DOWNLOADING");
        if (installationPath != null) {
            this.fragment.startDownload(installationPath);
        }
        return Unit.INSTANCE;
    }

    public DownloadingResultListener(PrinoLiaFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
