/*
 * The shared settings that each skeleton layout reads to draw its mask and configure its shimmer.
 */
package app.shimmer;

import com.facebook.shimmer.Shimmer;

public abstract class ShimmerAttributes {

    public abstract int getColor();

    public abstract float getCornerRadius();

    public abstract float getLineSpacing();

    public abstract Shimmer getShimmer();

    public abstract boolean isShimmerEnabled();
}
