/*
 * Attributes for a RecyclerView skeleton: which RecyclerView, which item layout and how many
 * placeholder rows, plus shimmer settings, with color, corner radius and line spacing fixed at
 * zero.
 */
package app.shimmer;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.Shimmer;

public final class RecyclerViewAttributes extends ShimmerAttributes {
    public RecyclerView recyclerView;
    public int layoutRes;
    public int itemCount;
    public boolean shimmerEnabled;
    public Shimmer shimmer;

    /**
     * shimmerEnabled stays false and shimmer stays null until set directly, so by default the
     * shimmer is hidden.
     */
    public RecyclerViewAttributes() {
        super();
        this.recyclerView = null;
        this.layoutRes = 0;
        this.itemCount = 0;
    }

    /**
     * Always zero, so any mask built from these attributes uses color 0, corner radius 0 and line
     * spacing 0.
     */
    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public float getCornerRadius() {
        return 0.0f;
    }

    @Override
    public float getLineSpacing() {
        return 0.0f;
    }

    @Override
    public Shimmer getShimmer() {
        return this.shimmer;
    }

    @Override
    public boolean isShimmerEnabled() {
        return this.shimmerEnabled;
    }
}
