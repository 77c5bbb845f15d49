/*
 * Binds one AddonFileState row to a ProgressDialogBinding and routes its button clicks to the two
 * callbacks given at construction. The state's subtype decides what is visible: Available shows
 * the download container and download button, DownloadingFileState shows the progress group, and
 * Downloaded shows the install button. Every bind also sets the file name and attaches new click
 * actions that capture this holder and the current model. InstallClickAction passes an install
 * click to onInstallClicked only when the captured model is Downloaded.
 */
package app.download2;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.BaseViewHolder;
import app.addons.AddonFileState;
import app.extensions.ClickExtensions;
import app.mods.data.DownloadFile;
import app.ui.binding.ProgressDialogBinding;

public final class AppDownloadViewHolder extends BaseViewHolder {

    public final ProgressDialogBinding binding;
    public final Function1<String, Unit> onDownloadClicked;
    public final Function2<DownloadFile, String, Unit> onInstallClicked;

    /**
     * Both callbacks are checked non-null before they are stored. The casts only narrow the
     * wildcard generic types; the same function objects are kept.
     */
    public AppDownloadViewHolder(ProgressDialogBinding binding, Function1<? super String, Unit> downloadClicked,
            Function2<? super DownloadFile, ? super String, Unit> installClicked) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(downloadClicked, "downloadClicked");
        Intrinsics.checkNotNullParameter(installClicked, "installClicked");
        this.onDownloadClicked = (Function1<String, Unit>) downloadClicked;
        this.onInstallClicked = (Function2<DownloadFile, String, Unit>) installClicked;
        Intrinsics.checkNotNullExpressionValue(binding.root, "binding.root");
        this.binding = binding;
    }

    // Shows the controls that match the current download state.
    @Override
    public final void bind(Object item) {
        // An item that is not an AddonFileState throws ClassCastException here, and a null item
        // fails the check on the next line.
        AddonFileState model = (AddonFileState)item;
        Intrinsics.checkNotNullParameter(model, "model");
        View view = binding.containerDownload;
        Intrinsics.checkNotNullExpressionValue(view, "containerDownload");
        // The Available test is computed once and reused for the container, the download button
        // and the ad icon branch below.
        boolean isAvailable = model instanceof AddonFileState.Available;
        int visibility;
        if (isAvailable) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        view.setVisibility(visibility);
        view = binding.buttonDownload;
        Intrinsics.checkNotNullExpressionValue(view, "buttonDownload");
        if (isAvailable) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        view.setVisibility(visibility);
        view = binding.progressContainer;
        Intrinsics.checkNotNullExpressionValue(view, "progressContainer");
        // The downloading flag drives both the progress group's visibility and the progress update
        // further down.
        boolean isDownloading = model instanceof AddonFileState.DownloadingFileState;
        int progressVisibility;
        if (isDownloading) {
            progressVisibility = View.VISIBLE;
        } else {
            progressVisibility = View.GONE;
        }

        view.setVisibility(progressVisibility);
        view = binding.buttonInstall;
        Intrinsics.checkNotNullExpressionValue(view, "buttonInstall");
        // The install button's visibility depends only on whether the model is Downloaded,
        // separately from the other flags.
        if (model instanceof AddonFileState.Downloaded) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        view.setVisibility(visibility);
        if (isDownloading) {
            // One progress value feeds both the bar and the caption; for example, progress 42 sets
            // the bar to 42 and the caption to "42%".
            binding.progress.setProgress(((AddonFileState.DownloadingFileState)model).progress);
            binding.captionText.setText(((AddonFileState.DownloadingFileState)model).progress + "%");
        } else if (isAvailable) {
            // The ad icon's visibility comes from hasAd and is updated only when the model is
            // Available.
            view = binding.imgBtnAd;
            Intrinsics.checkNotNullExpressionValue(view, "imgBtnAd");
            if (((AddonFileState.Available)model).hasAd) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }

            view.setVisibility(visibility);
        }

        // The file name is shown whatever the state is.
        binding.messageText.setText(model.getFile().fileName);
        MaterialButton button = binding.buttonDownload;
        Intrinsics.checkNotNullExpressionValue(button, "buttonDownload");
        // Click actions are attached on every bind in every state, so each one must check the
        // model it captured before acting.
        ClickExtensions.onClick(button, new DownloadClickAction(this, model));
        button = binding.buttonInstall;
        Intrinsics.checkNotNullExpressionValue(button, "buttonInstall");
        ClickExtensions.onClick(button, new InstallClickAction(model, this));
    }
}
