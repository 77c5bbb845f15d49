/*
 * Holds the close button, tab strip and pager of a screenshot viewer under a FrameLayout root.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Only references are held. The TabLayout is not linked to the ViewPager2 here, so tabs follow
 * pages only once they are connected elsewhere.
 */
public final class FragmentScreenshotViewerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageButton close;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 pager;

    /**
     * No bind method is declared here, so this constructor is the only way to build an instance,
     * and it accepts whatever views it is given without checks.
     */
    public FragmentScreenshotViewerBinding(@NonNull FrameLayout root, @NonNull ImageButton close, @NonNull TabLayout tabs, @NonNull ViewPager2 pager) {
        this.root = root;
        this.close = close;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
