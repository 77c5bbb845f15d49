package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

/**
 * Both a Google AdView and an AppLovin MaxAdView are required fields, so the layout must contain
 * both ad views as well as the list.
 */
public final class AdListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AdView adView;
    @NonNull
    public final FullscreenProgressBinding overlay;
    @NonNull
    public final MaxAdView maxAdView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView message;

    /**
     * Views are only stored here. Creating an instance does not load or show any ad.
     */
    public AdListBinding(@NonNull ConstraintLayout root, @NonNull AdView adView, @NonNull FullscreenProgressBinding overlay, @NonNull MaxAdView maxAdView, @NonNull ProgressBar progressBar, @NonNull RecyclerView list, @NonNull TextView message) {
        this.root = root;
        this.adView = adView;
        this.overlay = overlay;
        this.maxAdView = maxAdView;
        this.progressBar = progressBar;
        this.list = list;
        this.message = message;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
