/*
 * Adapts addon file states to download rows: the base ViewHolderAdapter diffs with
 * ItemDiffCallback and calls createViewHolder, which inflates a ProgressDialogBinding and hands
 * both click callbacks to each AppDownloadViewHolder.
 */
package com.fensalio.furniture.mods.presentation.prinolia.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter.BaseViewHolder;
import app.adapter.ViewHolderAdapter;
import app.addons.AddonFileState;
import app.download2.AppDownloadViewHolder;
import app.download2.ItemDiffCallback;
import app.mods.data.DownloadFile;
import app.ui.binding.ProgressDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One download row per addon file of the mod, diffed by mod id with ItemDiffCallback.
 */
public final class DownloadButtonAdapter extends ViewHolderAdapter<AddonFileState, BaseViewHolder<AddonFileState>> {

    /**
     * Invoked with a String; the same function serves every row.
     */
    public final Function1<? super String, Unit> onDownloadClicked;
    /**
     * Invoked with a DownloadFile and a String; also shared by all rows.
     */
    public final Function2<? super DownloadFile, ? super String, Unit> onInstallClicked;

    public DownloadButtonAdapter(Function1<? super String, Unit> onDownloadClicked,
            Function2<? super DownloadFile, ? super String, Unit> onInstallClicked) {
        super(ItemDiffCallback.INSTANCE);
        this.onDownloadClicked = onDownloadClicked;
        this.onInstallClicked = onInstallClicked;
    }

    @Override
    public final BaseViewHolder<AddonFileState> createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout params.
        ProgressDialogBinding binding = ProgressDialogBinding.inflate(inflater, parent, false);
        return new AppDownloadViewHolder(binding, onDownloadClicked, onInstallClicked);
    }
}
