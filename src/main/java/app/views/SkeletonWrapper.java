/*
 * createSkeleton wraps the view in a new view skeleton made from its context, then applies the
 * attributes. wrap does the move for any SkeletonLayout subtype and returns it with that type.
 */
package app.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.shimmer.ShimmerAttributes;
import app.shimmer.SkeletonLayout;
import app.shimmer.ViewSkeletonLayout;

/**
 * Puts a view inside a skeleton layout that takes the view's place (id, layout params, position)
 * in its parent.
 */
public final class SkeletonWrapper {

    private SkeletonWrapper() {
    }

    public static ViewSkeletonLayout createSkeleton(View view, ShimmerAttributes attributes) {
        ViewSkeletonLayout skeleton = wrap(view, new ViewSkeletonLayout(view.getContext()));
        skeleton.setAttributes(attributes);
        return skeleton;
    }

    /**
     * A view without a parent (a row inflated for a list) is only wrapped. Without layout params
     * the wrapper wraps its content.
     */
    public static <T extends SkeletonLayout> T wrap(View view, T skeleton) {
        // Parent and index are read before the view is removed, because after removal indexOfChild
        // would return -1.
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent == null ? 0 : parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The inner view keeps the same id, but findViewById checks the wrapper first, so lookups
        // by that id now return the skeleton.
        skeleton.setId(view.getId());
        if (parent != null) {
            parent.removeView(view);
        }
        if (params == null) {
            skeleton.addView(view);
        } else {
            skeleton.setLayoutParams(params);
            // Only width and height carry over to the child; margins and other fields stay on the
            // skeleton, which took the original params.
            skeleton.addView(view, new FrameLayout.LayoutParams(params.width, params.height));
        }
        if (parent != null) {
            parent.addView(skeleton, index);
        }
        return skeleton;
    }
}
