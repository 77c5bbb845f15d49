/*
 * Click action for a download row: invoked with no arguments, it passes the row's file id to the
 * view holder's onDownloadClicked callback and returns Unit.
 */
package app.download2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.addons.AddonFileState;

public final class DownloadClickAction extends Lambda implements Function0 {

    public final AppDownloadViewHolder owner;
    public final AddonFileState item;

    @Override
    public final Object invoke() {
        // Only the mod id is passed to the download callback, not the whole state.
        this.owner.onDownloadClicked.invoke(this.item.getFile().id);
        return Unit.INSTANCE;
    }

    public DownloadClickAction(AppDownloadViewHolder appDownloadViewHolder, AddonFileState addonFileState) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = appDownloadViewHolder;
        this.item = addonFileState;
    }
}
