/*
 * A RecyclerView adapter that shows a fixed number of placeholder rows. Each row inflates the real
 * item layout, wraps it in a ViewSkeletonLayout through SkeletonWrapper and puts it in skeleton
 * mode. No data is ever bound to a row.
 */
package app.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import app.views.SkeletonWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class SkeletonAdapter extends RecyclerView.Adapter {
    public final ShimmerAttributes attributes;
    public final int layoutRes;
    public final int itemCount;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing parent with attachToRoot false gives the item the parent's layout params without
        // adding it to the parent.
        View originView = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(originView, "originView");
        ViewSkeletonLayout skeleton = SkeletonWrapper.createSkeleton(originView, this.attributes);
        // The new wrapper has no size yet, so this only sets its flag; its hiding and mask happen
        // on its first layout with a size.
        skeleton.showSkeleton();
        return new SkeletonViewHolder(skeleton);
    }

    public SkeletonAdapter(@LayoutRes int layoutRes, int itemCount, ShimmerAttributes attributes) {
        super();
        this.layoutRes = layoutRes;
        this.itemCount = itemCount;
        this.attributes = attributes;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Fixed when the adapter is built; a new count needs a new adapter.
        return this.itemCount;
    }

    public static final class SkeletonViewHolder extends RecyclerView.ViewHolder {
        public SkeletonViewHolder(View view) {
            super(view);
        }
    }
}
