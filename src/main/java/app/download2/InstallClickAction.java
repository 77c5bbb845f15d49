/*
 * A click action made for each bind that forwards an install request, with the file and its
 * downloaded path, to the owning holder's onInstallClicked. The request is sent only when the
 * captured state is Downloaded.
 */
package app.download2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.addons.AddonFileState;

public final class InstallClickAction extends Lambda implements Function0 {

    public final AddonFileState item;
    public final AppDownloadViewHolder owner;

    @Override
    public final Object invoke() {
        AddonFileState.Downloaded downloaded;
        // For any other state, downloaded stays null, so the click does nothing and still returns
        // Unit.
        if (this.item instanceof AddonFileState.Downloaded) {
            downloaded = (AddonFileState.Downloaded)this.item;
        } else {
            downloaded = null;
        }

        if (downloaded != null) {
            this.owner.onInstallClicked.invoke(this.item.getFile(), downloaded.path);
        }

        return Unit.INSTANCE;
    }

    public InstallClickAction(AddonFileState addonFileState, AppDownloadViewHolder appDownloadViewHolder) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.item = addonFileState;
        this.owner = appDownloadViewHolder;
    }
}
