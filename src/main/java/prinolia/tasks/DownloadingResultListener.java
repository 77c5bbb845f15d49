package prinolia.tasks;

import android.os.BaseBundle;
import android.os.Bundle;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;

import o1.qj;

public final class DownloadingResultListener extends n9.l_2 implements m9.p_2 {
    public final PrinoLiaFragment fragment;

    @Override
    public final Object invoke(Object s, Object p2) {
        String p1 = (String) s;
        BaseBundle bundle = (Bundle) p2;
        qj.k(p1, "<anonymous parameter 0>");
        qj.k(bundle, "bundle");
        // Results without an IS_DOWNLOADING string are ignored; the request key argument is not
        // used.
        String installationPath = bundle.getString("IS_DOWNLOADING");
        if (installationPath != null) {
            PrinoLiaFragment prinoLiaFragment = this.fragment;
            t9.l_2<Object>[] propertyReferences = PrinoLiaFragment.propertyReferences;
            prinoLiaFragment.startDownload(installationPath);
        }
        return a9.o_2.a;
    }

    public DownloadingResultListener(PrinoLiaFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
