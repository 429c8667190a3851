/*
 * Wraps another RecyclerView adapter and delegates counts, ids, view types, holder creation,
 * binding and holder lifecycle callbacks to it, adding an entrance animation as each item is
 * bound. onBindViewHolder lets the wrapped adapter bind first, ends any animator still running on
 * the reused view, then plays the subclass's createAnimators result together with a fade from
 * transparent to opaque. Only positions past the last animated one are animated, and progress and
 * timing live in a shared AnimationHelper.
 */
package app.ui.image.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Registering the RecyclerView's observer on the wrapped adapter as well lets the wrapped
        // adapter's notify calls reach the list directly; unregister mirrors this so no stale
        // observer is left.
        super.registerAdapterDataObserver(observer);
        this.wrappedAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        this.wrappedAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public int getItemCount() {
        return this.wrappedAdapter.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return this.wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return this.wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        this.wrappedAdapter.onBindViewHolder(holder, position);
        // End any animation still running on this item view
        int hashCode = holder.itemView.hashCode();
        // Views are recycled, so an animator stored under this view's hash may belong to an
        // earlier position; ending it jumps to final values before the new animation starts, and
        // removing it keeps the map from growing.
        Animator runningAnimator = this.animationState.runningAnimators.get(hashCode);
        if (runningAnimator != null) {
            runningAnimator.end();
            this.animationState.runningAnimators.remove(hashCode);
        }
        View view = holder.itemView;
        Animator[] animators = this.createAnimators(view);
        // The fade is appended after the subclass animators, which is why the array is one slot
        // longer.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
        Animator[] allAnimators = new Animator[animators.length + 1];
        int index = 0;
        for (Animator animator : animators) {
            allAnimators[index] = animator;
            index++;
        }
        allAnimators[allAnimators.length - 1] = alphaAnimator;
        AnimationHelper animationHelper = this.animationState;
        // Only forward progress animates: with lastAnimatedPosition 5, rebinding position 3 while
        // scrolling back skips animation entirely.
        if (animationHelper.enabled && position > animationHelper.lastAnimatedPosition) {
            int startDelay;
            // The first animated bind fixes the reference position and time that staggered delays
            // are measured from.
            if (animationHelper.firstAnimatedPosition == -1) {
                animationHelper.firstAnimatedPosition = position;
            }
            if (animationHelper.startTime == -1L) {
                animationHelper.startTime = SystemClock.uptimeMillis();
            }
            // Made transparent at once so the item does not show during its start delay.
            view.setAlpha(0.0F);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(allAnimators);
            // Both casts require a LinearLayoutManager or a subclass such as GridLayoutManager, or
            // they throw ClassCastException; index is reused for the last fully visible position,
            // -1 if there is none.
            LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) animationHelper.recyclerView.getLayoutManager();
            View lastVisibleView = linearLayoutManager2.findViewByPosition(linearLayoutManager2.findLastCompletelyVisibleItemPosition());
            int firstVisiblePosition = -1;
            if (lastVisibleView == null) {
                index = -1;
            } else {
                index = linearLayoutManager2.getPosition(lastVisibleView);
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) animationHelper.recyclerView.getLayoutManager();
            View firstVisibleView = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
            if (firstVisibleView != null) {
                firstVisiblePosition = linearLayoutManager.getPosition(firstVisibleView);
            }
            // Raised to lastAnimatedPosition so positions already animated count as shown even
            // after scrolling past them.
            int lastAnimated = animationHelper.lastAnimatedPosition;
            if (lastAnimated > index) {
                index = lastAnimated;
            }
            // Items beyond the visible range get a fixed per-item delay, others are staggered from the start time
            if (index - firstVisiblePosition + 1 < position - 1 - animationHelper.firstAnimatedPosition) {
                // Example: fully visible 0..5 gives 6; with firstAnimatedPosition 0, position 8
                // gives 7, so the fixed delay applies; in a 3-span grid, position 7 waits 100 +
                // 1*100 = 200 ms.
                startDelay = animationHelper.delayPerItem;
                RecyclerView.LayoutManager layoutManager = animationHelper.recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    int spanCount = ((GridLayoutManager) animationHelper.recyclerView.getLayoutManager()).getSpanCount();
                    startDelay += (position % spanCount) * animationHelper.delayPerItem;
                }
            } else {
                // Example with the defaults and firstAnimatedPosition 0: position 2 bound 30 ms
                // after startTime waits 150 + (-30 + 200) = 320 ms; the delay is clamped to 0 once
                // that time has passed.
                int uptimeMillis = (position - animationHelper.firstAnimatedPosition) * animationHelper.delayPerItem;
                startDelay = Math.max(0, animationHelper.initialDelay + ((int) ((animationHelper.startTime - SystemClock.uptimeMillis()) + ((long) uptimeMillis))));
            }
            animatorSet.setStartDelay(startDelay);
            animatorSet.setDuration(animationHelper.animationDuration);
            animatorSet.start();
            // Storing the set under the view's hash lets a later bind of the same view end it.
            animationHelper.runningAnimators.put(view.hashCode(), animatorSet);
            animationHelper.lastAnimatedPosition = position;
        }
    }

    @Override
    public T onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(T holder) {
        return this.wrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(T holder) {
        this.wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(T holder) {
        this.wrappedAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(T holder) {
        this.wrappedAdapter.onViewRecycled(holder);
    }

    /**
     * Returns animators for the item view; they play together with the fade, and each takes the
     * set's shared duration and delay.
     */
    public abstract Animator[] createAnimators(View view);

    /**
     * Both adapters share one recyclerView; the helper reads its layout manager and starts with no
     * position animated.
     */
    public AnimationAdapter(RecyclerView.Adapter<T> adapter,
                            RecyclerView recyclerView) {
        this.wrappedAdapter = adapter;
        this.animationState = new AnimationHelper(recyclerView);
        this.recyclerView = recyclerView;
    }

    public RecyclerView.Adapter<T> wrappedAdapter;
    public AnimationHelper animationState;
    public RecyclerView recyclerView;
}
