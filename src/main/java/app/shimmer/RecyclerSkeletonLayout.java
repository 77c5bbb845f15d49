/*
 * Swaps a RecyclerView between its own adapter and a SkeletonAdapter of placeholder rows.
 * setAttributes captures the RecyclerView's current adapter and builds the skeleton adapter.
 * showSkeleton and showContent then flip the RecyclerView between the two, with skeletonShown
 * recording the last request.
 */
package app.shimmer;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerSkeletonLayout extends SkeletonLayout {
    public RecyclerViewAttributes attributes;
    /**
     * The RecyclerView's own adapter, which showContent puts back.
     */
    public RecyclerView.Adapter contentAdapter;
    public SkeletonAdapter skeletonAdapter;
    /**
     * Remembers the last requested mode, so setAttributes can re-apply the skeleton when the
     * attributes arrive after showSkeleton.
     */
    public boolean skeletonShown;

    @Override // app.shimmer.SkeletonLayout
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public RecyclerSkeletonLayout(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // attributes has not been assigned yet here, so contentAdapter starts as null and is
        // filled in by setAttributes.
        RecyclerViewAttributes recyclerViewAttributes = this.attributes;
        RecyclerView recyclerView = recyclerViewAttributes == null ? null : recyclerViewAttributes.recyclerView;
        this.contentAdapter = recyclerView == null ? null : recyclerView.getAdapter();
    }

    @Override // app.shimmer.SkeletonLayout
    public void setSkeletonShown(boolean shown) {
        this.skeletonShown = shown;
    }

    @Override // app.shimmer.SkeletonLayout
    public void showContent() {
        RecyclerView recyclerView;
        setSkeletonShown(false);
        hideShimmer();
        RecyclerViewAttributes recyclerViewAttributes = this.attributes;
        if (recyclerViewAttributes == null) {
            recyclerView = null;
        } else {
            recyclerView = recyclerViewAttributes.recyclerView;
        }
        if (recyclerView != null) {
            // Puts back the adapter captured in setAttributes; with no attributes, only the flag
            // and the shimmer change.
            recyclerView.setAdapter(this.contentAdapter);
        }
    }

    @Override // app.shimmer.SkeletonLayout
    public void showSkeleton() {
        RecyclerView recyclerView;
        setSkeletonShown(true);
        RecyclerViewAttributes recyclerViewAttributes = this.attributes;
        if (recyclerViewAttributes == null) {
            recyclerView = null;
        } else {
            recyclerView = recyclerViewAttributes.recyclerView;
        }
        if (recyclerView != null) {
            // Swapping adapters drops the RecyclerView's real rows until showContent swaps back.
            recyclerView.setAdapter(this.skeletonAdapter);
        }
    }

    public final RecyclerViewAttributes getAttributes() {
        return this.attributes;
    }

    public final void setAttributes(RecyclerViewAttributes value) {
        this.attributes = value;
        if (value != null) {
            // Whatever adapter the RecyclerView holds at this moment becomes the one showContent
            // restores, so this must be called while it still holds its own adapter.
            this.contentAdapter = value.recyclerView.getAdapter();
            if (!value.isShimmerEnabled()) {
                hideShimmer();
            } else {
                setShimmer(value.getShimmer());
            }
            // A new skeleton adapter is built on each call, showing itemCount rows of layoutRes.
            this.skeletonAdapter = new SkeletonAdapter(value.layoutRes, value.itemCount, value);
            // When showSkeleton was called before the attributes existed, it only set the flag, so
            // it is replayed here.
            if (this.skeletonShown) {
                showSkeleton();
            }
        }
    }
}
