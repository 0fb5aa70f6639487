/*
 * Turns a LinearLayoutManager into a one-item-at-a-time pager: a PagerSnapHelper snaps scrolling
 * to single items, and page changes are reported through OnPageChangeListener. Attaching to a
 * RecyclerView installs a scroll listener whose state changes drive handleScrollState, which
 * reports the page being left when a drag starts and, on idle, lets onSnapSettled read the snapped
 * item and update currentPosition and previousPosition. During a drag onPageScrolled can advance
 * the page early and mark a selection pending for the idle pass. The first layout with items posts
 * one onInitialPageSelected, and programmatic jumps resolve the new page in a posted task.
 */
package xyz.telrefen.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class TikTokLayoutManager extends LinearLayoutManager {

    /**
     * Callbacks as this class fires them: onPageReleased for the page being left, with isNext true
     * when the new index is higher; onPageSelected with whether the snapped item is the adapter's
     * last; onInitialPageSelected at most once, after the first non-empty layout; and
     * onPageScrollStateChanged after internal handling of each state.
     */
    public interface OnPageChangeListener {

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position, boolean isLastItem);

        void onPageReleased(int position, boolean isNext);

        void onInitialPageSelected(int position);
    }

    /**
     * Adapter positions of the selected page and of the page selected before it; -1 means none is
     * known yet.
     */
    public int currentPosition = -1;
    public int previousPosition = -1;
    /**
     * Set by the first layout pass that sees items, so the initial selection is dispatched at most
     * once per instance.
     */
    public boolean hasLaidOut = false;

    public SnapHelper snapHelper;
    public OnPageChangeListener pageChangeListener;
    public RecyclerView recyclerView;

    /**
     * True from a DRAGGING state until the next SETTLING or IDLE; onPageScrolled tracks pages only
     * while it is set.
     */
    public boolean isDragging = false;
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Set when onPageScrolled moves currentPosition mid-drag, so the idle pass still calls
     * onPageSelected for that page; cleared on IDLE.
     */
    private boolean selectionPending = false;
    private RecyclerView.OnScrollListener scrollListener;

    public TikTokLayoutManager(Context context) {
        super(context);
        initSnapHelper();
    }

    public TikTokLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    public TikTokLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSnapHelper();
    }

    public final void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    public void setPageChangeListener(OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public boolean hasLaidOut() {
        return hasLaidOut;
    }

    public int getPreviousPosition() {
        return previousPosition;
    }

    /**
     * 判断当前吸附项是否为最后一项
     */
    public final boolean isAtLastItem() {
        // Returns false for an empty adapter or when nothing is snapped; otherwise compares the
        // snapped adapter position with itemCount - 1, so 10 items snapped at 9 gives true.
        int itemCount = getItemCount();
        if (itemCount == 0) {
            return false;
        }

        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return false;
        }

        int snapPosition = getPosition(snapView);

        boolean isLast = (snapPosition == itemCount - 1);

        return isLast;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;

        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }

        // A new listener is built on each attach and removed in onDetachedFromWindow, so repeated
        // attach and detach cycles do not stack listeners.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);

                // handleScrollState runs before scrollState is stored and before the listener
                // hears the state, so release and selection callbacks from this change arrive
                // ahead of onPageScrollStateChanged.
                handleScrollState(newState);

                scrollState = newState;

                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                onPageScrolled(dx, dy);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (scrollListener != null) {
            view.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);

            // hasLaidOut is set before the post, so a later layout never repeats the initial
            // dispatch, even if the posted task finds no snap view; exceptions from layout are
            // printed and not rethrown.
            if (!hasLaidOut && state.getItemCount() > 0) {
                hasLaidOut = true;
                dispatchInitialSelection();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dispatchInitialSelection() {
        if (recyclerView != null) {
            // Posted so the snap view is looked up after the current layout pass completes;
            // without an attached RecyclerView nothing is posted.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    View snapView = snapHelper.findSnapView(TikTokLayoutManager.this);
                    if (snapView != null) {
                        int position = getPosition(snapView);
                        currentPosition = position;

                        if (pageChangeListener != null) {
                            pageChangeListener.onInitialPageSelected(position);
                        }
                    }
                }
            });
        }
    }

    public final void handleScrollState(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // onSnapSettled must run before isDragging and selectionPending are cleared,
                // because its same-position branch reads both. isDragging is still true here only
                // when a drag ended without a settling phase.
                onSnapSettled();
                isDragging = false;
                selectionPending = false;
                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
                // Runs before isDragging is set, while currentPosition still names the page the
                // drag starts from.
                notifyPageReleased();
                isDragging = true;
                break;

            case RecyclerView.SCROLL_STATE_SETTLING:
                // Clearing isDragging stops onPageScrolled from moving pages during a fling; the
                // settle at IDLE decides the page instead.
                isDragging = false;
                break;
        }
    }

    public void smoothScrollToPage(int position, boolean animate) {
        if (recyclerView == null) {
            return;
        }

        // Current 3 and position 5 reports onPageReleased(3, true). currentPosition is not changed
        // here; onSnapSettled selects the new page when the scroll goes idle.
        if (animate && currentPosition != -1) {
            final boolean isNext = position > currentPosition;

            if (pageChangeListener != null) {
                pageChangeListener.onPageReleased(currentPosition, isNext);
            }
        }

        recyclerView.smoothScrollToPosition(position);
    }

    public final void notifyPageReleased() {
        View snapView = snapHelper.findSnapView(this);
        if (snapView != null) {
            int position = getPosition(snapView);

            // Fires only when the snapped item differs from currentPosition; with currentPosition
            // still -1, every position compares as next.
            if (position != currentPosition) {
                final boolean isNext = position > currentPosition;

                if (pageChangeListener != null) {
                    pageChangeListener.onPageReleased(currentPosition, isNext);
                }
            }
        }
    }

    public final void onSnapSettled() {
        View snappedView = snapHelper.findSnapView(this);
        if (snappedView != null) {
            int snappedPosition = getPosition(snappedView);
            int oldPosition = currentPosition;

            // Example: current 2, snapped 3 sets previous 2, current 3, then reports
            // onPageReleased(2, true) and onPageSelected(3, isLast). The release is skipped when
            // no earlier page was known.
            if (snappedPosition != currentPosition) {
                previousPosition = currentPosition;
                currentPosition = snappedPosition;

                if (pageChangeListener != null && oldPosition != -1) {
                    final boolean isNext = snappedPosition > oldPosition;
                    pageChangeListener.onPageReleased(oldPosition, isNext);
                }

                if (pageChangeListener != null) {
                    final boolean isLast = isAtLastItem();
                    pageChangeListener.onPageSelected(snappedPosition, isLast);
                }
            } else if ((isDragging || selectionPending) && pageChangeListener != null) {
                final boolean isLast = isAtLastItem();
                pageChangeListener.onPageSelected(currentPosition, isLast);
            }
        }
    }

    public final void onPageScrolled(int dx, int dy) {
        if (!isDragging) {
            return;
        }

        View snapView = snapHelper.findSnapView(this);
        if (snapView != null) {
            int position = getPosition(snapView);

            // Advances currentPosition and previousPosition mid-drag without onPageSelected; a
            // later settle on this page reports it through the else branch.
            if (position != currentPosition) {
                // Mid-drag tracking needs a known current page; before any selection the change is
                // left to onSnapSettled.
                if (currentPosition != -1) {
                    final boolean isNext = position > currentPosition;

                    if (pageChangeListener != null) {
                        pageChangeListener.onPageReleased(currentPosition, isNext);
                    }

                    previousPosition = currentPosition;
                    currentPosition = position;
                    selectionPending = true;
                }
            }
        }
    }

    public void scrollToPageDelayed(int position) {
        if (pageChangeListener != null && currentPosition != -1) {
            // Direction is always reported as false, whatever the target position.
            pageChangeListener.onPageReleased(currentPosition, false);
        }

        super.scrollToPosition(position);

        if (recyclerView != null) {
            // After an 800 ms delay, the snapped item becomes the current page; onPageSelected
            // always passes isLast false, and nothing fires if the snapped position is unchanged.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View snapView = snapHelper.findSnapView(TikTokLayoutManager.this);
                    if (snapView != null) {
                        int snappedPosition = getPosition(snapView);

                        if (snappedPosition != currentPosition) {
                            previousPosition = currentPosition;
                            currentPosition = snappedPosition;

                            if (pageChangeListener != null) {
                                pageChangeListener.onPageSelected(snappedPosition, false);
                            }
                        }
                    }
                }
            }, 800);
        }
    }

    public boolean isFirstVisibleAtOrAfter(int position) {
        // findFirstVisibleItemPosition returns -1 when no child is visible, so any position of 0
        // or more then gives false.
        int first = findFirstVisibleItemPosition();
        return first >= position;
    }

    @Override
    public void scrollToPosition(int position) {
        // Same release-then-resolve sequence as scrollToPageDelayed, but the snapped page is read
        // on the next posted run instead of after a delay.
        if (pageChangeListener != null && currentPosition != -1) {
            pageChangeListener.onPageReleased(currentPosition, false);
        }

        super.scrollToPosition(position);

        if (recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    View snapView = snapHelper.findSnapView(TikTokLayoutManager.this);
                    if (snapView != null) {
                        int snappedPosition = getPosition(snapView);

                        if (snappedPosition != currentPosition) {
                            previousPosition = currentPosition;
                            currentPosition = snappedPosition;
                            if (pageChangeListener != null) {
                                pageChangeListener.onPageSelected(snappedPosition, false);
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Last state stored by the scroll listener; IDLE before any scroll event arrives.
     */
    public int getScrollState() {
        return scrollState;
    }

    public int getSnappedPosition() {
        // Falls back to currentPosition, possibly -1, when no item is snapped, for example before
        // any children are laid out.
        View snapView = snapHelper.findSnapView(this);
        return snapView != null ? getPosition(snapView) : currentPosition;
    }
}
