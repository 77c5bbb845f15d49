package lifecycle;

import android.view.View;

import adsession.PartnerInfo;
import views.ViewReference;

public final class ViewInfo {
    public final String reason;
    public final PartnerInfo options;
    public final String viewClass;
    public final ViewReference viewReference;

    /**
     * Records the view's canonical class name, which is null for anonymous or local classes.
     * reason is always null here.
     */
    public ViewInfo(View view, PartnerInfo partnerInfo) {
        this.viewReference = new ViewReference(view);
        this.viewClass = view.getClass().getCanonicalName();
        this.options = partnerInfo;
        this.reason = null;
    }
}
