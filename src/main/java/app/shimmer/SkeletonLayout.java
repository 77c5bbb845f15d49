/*
 * The base for skeleton containers: a shimmer frame layout whose subclasses switch between showing
 * their content and showing a placeholder mask.
 */
package app.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class SkeletonLayout extends ShimmerFrameLayout {
    public SkeletonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Records the requested mode; in the subclasses, layout passes and attribute changes read it
     * to replay showSkeleton.
     */
    public abstract void setSkeletonShown(boolean shown);

    public abstract void showContent();

    public abstract void showSkeleton();
}
