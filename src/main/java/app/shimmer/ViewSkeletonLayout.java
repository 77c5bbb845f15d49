/*
 * Wraps any view hierarchy as a placeholder. Once the layout has a size, showSkeleton hides every
 * visible leaf view and builds a SkeletonMask from the attributes, which onDraw paints.
 * showContent shows the hidden views again and drops the mask. onLayout replays showSkeleton on
 * every pass while the skeleton is requested, so the skeleton follows size changes.
 */
package app.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.view.ViewGroupKt;

import app.mask.SkeletonMask;

import kotlin.jvm.internal.Intrinsics;

public final class ViewSkeletonLayout extends SkeletonLayout {
    /**
     * Leaf views hidden by showSkeleton, restored and cleared by showContent.
     */
    public final ArrayList<View> hiddenViews;
    /**
     * True only after a layout pass that left both width and height above zero.
     */
    public boolean laidOut;
    public ShimmerAttributes attributes;
    public boolean skeletonShown;
    public SkeletonMask skeletonMask;

    @Override // app.shimmer.SkeletonLayout
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public ViewSkeletonLayout(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.hiddenViews = new ArrayList<>();
    }

    @Override // app.shimmer.SkeletonLayout
    public void setSkeletonShown(boolean shown) {
        this.skeletonShown = shown;
    }

    @Override // app.shimmer.SkeletonLayout
    public void showContent() {
        setSkeletonShown(false);
        // With no children, the flag is cleared but the shimmer and mask are left as they are.
        if (getChildCount() > 0) {
            Iterator it = this.hiddenViews.iterator();
            while (it.hasNext()) {
                ((View) it.next()).setVisibility(View.VISIBLE);
            }
            this.hiddenViews.clear();
            hideShimmer();
            this.skeletonMask = null;
        }
    }

    @Override // app.shimmer.SkeletonLayout
    public void showSkeleton() {
        setSkeletonShown(true);
        // Before a sized layout this only records the flag; onLayout performs the rest.
        if (this.laidOut && getChildCount() > 0) {
            hideViews(this);
            applyAttributes();
        }
    }

    public final ShimmerAttributes getAttributes() {
        return this.attributes;
    }

    public final void setAttributes(ShimmerAttributes value) {
        this.attributes = value;
        if (value != null) {
            // A null value keeps the existing mask and shimmer state, since applyAttributes is
            // skipped.
            applyAttributes();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.laidOut = getWidth() > 0 && getHeight() > 0;
        // Runs on every layout while the skeleton is requested; hideViews records only leaves that
        // are still VISIBLE, so repeated passes do not add duplicates to hiddenViews.
        if (this.skeletonShown) {
            showSkeleton();
        }
    }

    // Hides every visible leaf view and remembers it so showContent can restore it.
    public final void hideViews(View view) {
        // Groups stay visible and only their leaves are hidden; leaves that were INVISIBLE or GONE
        // beforehand are not recorded and stay that way after showContent.
        if (view instanceof ViewGroup) {
            Iterator<View> it = ViewGroupKt.getChildren((ViewGroup) view).iterator();
            while (it.hasNext()) {
                hideViews(it.next());
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            this.hiddenViews.add(view);
        }
    }

    public final void applyAttributes() {
        if (this.laidOut) {
            ShimmerAttributes shimmerAttributes = this.attributes;
            if (shimmerAttributes == null) {
                return;
            }
            // Only SimpleViewAttributes can turn the shimmer on here; with RecyclerViewAttributes
            // or TextViewAttributes the shimmer is always hidden.
            if ((shimmerAttributes instanceof SimpleViewAttributes) && shimmerAttributes.isShimmerEnabled()) {
                setShimmer(shimmerAttributes.getShimmer());
            } else {
                hideShimmer();
            }
            // A new mask is built on each call, replacing the previous one.
            this.skeletonMask = new SkeletonMask(this, shimmerAttributes.getColor(), shimmerAttributes.getCornerRadius(), shimmerAttributes.getLineSpacing());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The mask is painted after the layout's own drawing; with no mask, nothing extra is
        // drawn.
        if (canvas != null && this.skeletonMask != null) {
            this.skeletonMask.draw(canvas);
        }
    }
}
