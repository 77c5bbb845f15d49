package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once by the constructor, so one instance always points at a single
 * view tree. Nested bindings expose their own sub-trees.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final ControlBarBinding controls;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final FullscreenProgressBinding overlay;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ErrorStateBinding emptyState;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public RecyclerPanelBinding(@NonNull FrameLayout root, @NonNull ToolbarBinding toolbar, @NonNull ControlBarBinding controls, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton, @NonNull FullscreenProgressBinding overlay, @NonNull LinearLayout container, @NonNull ErrorStateBinding emptyState, @NonNull RecyclerView list, @NonNull RecyclerView secondList, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = root;
        this.toolbar = toolbar;
        this.controls = controls;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.overlay = overlay;
        this.container = container;
        this.emptyState = emptyState;
        this.list = list;
        this.secondList = secondList;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Returns the FrameLayout, the view to attach to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
