/*
 * ViewGroup that stacks up to three adapter cards and lets the top one be thrown aside. An Adapter
 * notification or setAdapter runs onDataSetChanged, which rebuilds the children with the top card
 * as the last child and hands it to the SwipeTouchHelper as its cover. Drags and the helper's
 * ValueAnimators both go through moveCover, which shifts and tilts the cover, pulls the back cards
 * forward with placeCards and reports onCardScrolled. When a throw-out animation ends,
 * onCardDismiss is sent, and the stack changes only if the listener then removes the first item
 * and notifies the adapter.
 */
package com.cybevio.zhuandian.view.stackcard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of cards filled from an Adapter: the card of position 0 lies on top and up to
 * MAX_VISIBLE_CNT cards behind it peek out below, each a little smaller. The top card (the cover)
 * leaves by a swipe, or by removeCover; when it has gone, OnCardSwipedListener.onCardDismiss is
 * called, and the adapter is expected to remove its first item then.
 */
public class StackCardsView extends ViewGroup {

    /**
     * Bit flags for a direction; animateOut tests only the SWIPE_RIGHT bit and sends any other
     * direction to the left.
     */
    public static final int SWIPE_LEFT = 1;
    public static final int SWIPE_RIGHT = 1 << 1;
    public static final int SWIPE_UP = 1 << 2;
    public static final int SWIPE_DOWN = 1 << 3;

    private static final int MAX_VISIBLE_CNT = 3;
    /** How much smaller each card is than the one in front of it. */
    private static final float SCALE_STEP = 0.06f;
    /** How far, in dp, each card shows below the one in front of it. */
    private static final int EDGE_HEIGHT_DP = 8;
    /** Share of the width a drag must pass to throw the card away. */
    private static final float DISMISS_FACTOR = 0.3f;
    /**
     * Milliseconds for throwing the cover out and for putting it back.
     */
    private static final long DISMISS_DURATION = 300;
    private static final long RESET_DURATION = 200;

    /**
     * Cards for the stack; position 0 is the top card.
     */
    public abstract static class Adapter {
        /**
         * Stack views to rebuild on notify; registerObserver skips a view already listed, so each
         * view is rebuilt once per notify.
         */
        private final List<StackCardsView> observers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public final void notifyDataSetChanged() {
            // Loops over a copy so the observer list may change while views rebuild.
            for (StackCardsView view : new ArrayList<>(observers)) {
                view.onDataSetChanged();
            }
        }

        /**
         * The position is not read: the whole stack is rebuilt from the adapter, just as with
         * notifyDataSetChanged.
         */
        public final void notifyItemRemoved(int position) {
            for (StackCardsView view : new ArrayList<>(observers)) {
                view.onDataSetChanged();
            }
        }

        void registerObserver(StackCardsView view) {
            if (!observers.contains(view)) {
                observers.add(view);
            }
        }

        void unregisterObserver(StackCardsView view) {
            observers.remove(view);
        }
    }

    public interface OnCardSwipedListener {
        /**
         * The top card moved: distance from its resting place, and the distance at which it is
         * gone.
         */
        void onCardScrolled(View itemView, float distance, int maxDistance);

        /**
         * The top card has left the stack in the given SWIPE_ direction.
         */
        void onCardDismiss(int direction);
    }

    private Adapter adapter;
    private final List<OnCardSwipedListener> listeners = new ArrayList<>();
    /** Card views no longer shown, handed back to the adapter as convertView. */
    private final List<View> recycled = new ArrayList<>();
    /**
     * Holds the cover, the drag state and the running animation; onDataSetChanged tells it when
     * the children change.
     */
    private final ISwipeTouchHelper touchHelper;
    /**
     * In pixels: EDGE_HEIGHT_DP times the screen density, so 8 at density 3 gives 24.
     */
    private final int edgeHeight;
    private boolean touchEnable = true;

    public StackCardsView(Context context) {
        this(context, null);
    }

    public StackCardsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edgeHeight = Math.round(EDGE_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        touchHelper = new SwipeTouchHelper();
        // Children aren't clipped to this view's bounds, so a card that is swung out or pushed
        // down still shows outside them.
        setClipChildren(false);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            // The old adapter stops rebuilding this view; a null adapter leaves the stack empty.
            this.adapter.unregisterObserver(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(this);
        }
        onDataSetChanged();
    }

    /**
     * Whether the top card can be dragged away by hand; removeCover works either way.
     */
    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void addOnCardSwipedListener(OnCardSwipedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Throws the top card out of the stack in the given SWIPE_ direction, as a swipe would. Does
     * nothing while the top card is still moving or when there is no card.
     */
    public void removeCover(int direction) {
        touchHelper.removeCover(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnable) {
            // With touch off, the helper sees no events and the cards get touches the ordinary
            // way.
            return super.onInterceptTouchEvent(ev);
        }
        return touchHelper.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return super.onTouchEvent(event);
        }
        return touchHelper.onTouchEvent(event);
    }

    /**
     * Rebuilds the cards from the adapter: the first MAX_VISIBLE_CNT positions, top card last so it
     * is drawn in front.
     */
    private void onDataSetChanged() {
        // Decides below whether the touch helper hears onChildAppend or onChildChanged.
        boolean wasEmpty = getChildCount() == 0;
        // Goes from the top card down, so popping from the end of recycled hands out the back card
        // first.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            recycled.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE_CNT);
        // Deepest level first: position 0 is added last, so it ends up as the last child, is drawn
        // in front and is what getCover returns.
        for (int level = count - 1; level >= 0; level--) {
            View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
            View card = adapter.getView(level, convertView, this);
            // The adapter may build a new view instead; the unused convertView goes back for later
            // use.
            if (card != convertView && convertView != null) {
                recycled.add(convertView);
            }
            // A card still held by another parent must leave it first, since a view can have only
            // one parent.
            if (card.getParent() instanceof ViewGroup) {
                ((ViewGroup) card.getParent()).removeView(card);
            }
            // A reused card may still carry the shift, tilt, fade or scale of a swipe or of
            // placeCards.
            resetCard(card);
            LayoutParams params = card.getLayoutParams();
            if (params == null) {
                params = generateDefaultLayoutParams();
            }
            // Adding in layout requests no layout per card; a single requestLayout follows the
            // loop.
            addViewInLayout(card, -1, params, true);
        }
        // Only a few views are worth keeping for reuse.
        while (recycled.size() > MAX_VISIBLE_CNT) {
            recycled.remove(recycled.size() - 1);
        }
        requestLayout();
        invalidate();
        // Either way the helper cancels any running animation and takes the new top card as its
        // cover.
        if (wasEmpty && getChildCount() > 0) {
            touchHelper.onChildAppend();
        } else {
            touchHelper.onChildChanged();
        }
    }

    private static void resetCard(View card) {
        // Stops view property animations on the card; the helper's ValueAnimator is separate.
        card.animate().cancel();
        card.setTranslationX(0);
        card.setTranslationY(0);
        card.setRotation(0);
        card.setAlpha(1f);
        card.setScaleX(1f);
        card.setScaleY(1f);
    }

    /**
     * The card on top, or null when the stack is empty.
     */
    private View getCover() {
        int count = getChildCount();
        return count == 0 ? null : getChildAt(count - 1);
    }

    /**
     * Places the cards behind the cover at their levels; progress 0..1 is how far the cover has
     * gone, moving each card that share of the way towards the level in front of it.
     */
    private void placeCards(float progress) {
        int count = getChildCount();
        // Stops before the last child, because the cover is moved by moveCover, not here.
        for (int i = 0; i < count - 1; i++) {
            View card = getChildAt(i);
            // Child i sits count - 1 - i levels back. With three cards at progress 0, the back
            // card gets scale 0.88 and drops two edges. At progress 0.5, the middle card goes from
            // 0.94 to 0.97 and drops half an edge.
            float level = (count - 1 - i) - progress;
            float scale = 1f - SCALE_STEP * level;
            // Scaling about the bottom centre keeps the card's lower edge in place, and the drop
            // below then shows that edge under the card in front.
            card.setPivotX(card.getWidth() / 2f);
            card.setPivotY(card.getHeight());
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationY(edgeHeight * level);
        }
    }

    private void dispatchScrolled(View cover, float distance, int maxDistance) {
        for (OnCardSwipedListener listener : new ArrayList<>(listeners)) {
            listener.onCardScrolled(cover, distance, maxDistance);
        }
    }

    private void dispatchDismiss(int direction) {
        for (OnCardSwipedListener listener : new ArrayList<>(listeners)) {
            listener.onCardDismiss(direction);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int maxChildWidth = 0;
        int maxChildHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int childWidthSpec;
            // MATCH_PARENT cards get exactly the inner width; with no width limit,
            // getChildMeasureSpec decides.
            if (widthMode != MeasureSpec.UNSPECIFIED && params.width == LayoutParams.MATCH_PARENT) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, widthSize - horizontalPadding),
                        MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec, horizontalPadding, params.width);
            }
            // Height is free unless the card asks for a fixed size, so WRAP_CONTENT and
            // MATCH_PARENT both take the card's own height.
            int childHeightSpec = params.height >= 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // Room below the cover for the edges of the cards behind it.
        int edges = count > 1 ? edgeHeight * (count - 1) : 0;
        int width = resolveSize(maxChildWidth + horizontalPadding, widthMeasureSpec);
        // Example: three cards 400 tall with a 24px edge give 400 + 48 before padding.
        int height = resolveSize(maxChildHeight + edges + verticalPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // All cards share the top of the padded area and are centred across it; the offsets
            // between them come from the translations set in placeCards, not from layout.
            int left = getPaddingLeft() + (available - child.getMeasuredWidth()) / 2;
            int top = getPaddingTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // Skipped while a drag or animation runs, so a layout pass doesn't snap the back cards to
        // rest mid-swipe.
        if (touchHelper.isCoverIdle()) {
            placeCards(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        View cover = getCover();
        if (cover != null) {
            cover.animate().cancel();
        }
    }

    /**
     * Moves the cover: by hand when touch is on (a horizontal drag past DISMISS_FACTOR of the width
     * throws it away, a shorter one puts it back), or by removeCover.
     */
    private class SwipeTouchHelper implements ISwipeTouchHelper {

        /**
         * Least distance in pixels a finger must move before a drag starts, taken from the
         * platform's ViewConfiguration.
         */
        private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        /**
         * Refreshed by onChildChanged; animations compare against it to notice that the stack was
         * rebuilt under them.
         */
        private View cover;
        private float downX;
        private float downY;
        private boolean dragging;
        /**
         * Non-null only while a throw-out or put-back animation runs.
         */
        private ValueAnimator animator;

        @Override
        public void onChildAppend() {
            onChildChanged();
        }

        @Override
        public void onChildChanged() {
            if (animator != null) {
                // Cancelling fires onAnimationCancel and then onAnimationEnd, so a throw-out in
                // progress ends without sending onCardDismiss.
                animator.cancel();
                animator = null;
            }
            dragging = false;
            cover = getCover();
        }

        @Override
        public void removeCover(int coverType) {
            // Ignored when there is no card, mid-drag or mid-animation.
            if (cover == null || !isCoverIdle()) {
                return;
            }
            animateOut(coverType, 0);
        }

        @Override
        public boolean isCoverIdle() {
            return animator == null && !dragging;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // No interception while animating, so the cards keep their touches.
            if (cover == null || animator != null) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // DOWN is never intercepted, so a child under the finger can still take the
                    // gesture; its point is kept for the checks below.
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    // Claims the gesture only for a mostly horizontal move past the slop that
                    // began on the cover: with a slop of 16, dx 20 and dy 5 intercepts, while dx
                    // 20 and dy 30 does not.
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && isOnCover(downX, downY)) {
                        dragging = true;
                        if (getParent() != null) {
                            // Keeps scrolling ancestors from taking the gesture away during the
                            // drag.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    return dragging;
                default:
                    return dragging;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (cover == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // DOWN reaches here when no child took it; returning false for a busy stack or
                    // a touch beside the cover gives up the whole gesture.
                    if (!isCoverIdle() || !isOnCover(event.getX(), event.getY())) {
                        return false;
                    }
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    float dx = event.getX() - downX;
                    // Unlike interception, direction is not checked here: any move past the slop
                    // starts a drag.
                    if (!dragging && Math.abs(dx) > touchSlop) {
                        dragging = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    if (dragging) {
                        // dx is measured from the down point, so the cover jumps by the slop when
                        // the drag starts.
                        moveCover(dx);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (!dragging) {
                        return true;
                    }
                    dragging = false;
                    // The cover's shift is the last dx applied by moveCover.
                    float dx = cover.getTranslationX();
                    // Only a release past DISMISS_FACTOR throws the card, towards the side it was
                    // dragged, so a width of 1000 needs more than 300px. A cancel always puts the
                    // card back.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(dx) > getWidth() * DISMISS_FACTOR) {
                        animateOut(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT, dx);
                    } else {
                        animateBack(dx);
                    }
                    return true;
                }
                default:
                    return true;
            }
        }

        private boolean isOnCover(float x, float y) {
            // Uses the cover's layout bounds, not its shifted or tilted position, in this view's
            // coordinates.
            return x >= cover.getLeft() && x < cover.getRight() && y >= cover.getTop() && y < cover.getBottom();
        }

        private int maxDistance() {
            // At least 1, so the divisions in moveCover stay defined before the view has a width.
            return Math.max(1, getWidth());
        }

        /**
         * Puts the cover dx to the side (tilted a little) and the cards behind it in step.
         */
        private void moveCover(float dx) {
            // With a width of 1000 and dx -300, the cover tilts -4.5 degrees, the back cards move
            // 0.3 of the way forward and listeners get 300 of 1000.
            int max = maxDistance();
            cover.setTranslationX(dx);
            cover.setRotation(15f * dx / max);
            placeCards(Math.min(1f, Math.abs(dx) / max));
            dispatchScrolled(cover, Math.abs(dx), max);
        }

        private void animateOut(final int direction, float from) {
            // The card being animated, kept to tell whether the stack changed while it ran.
            final View target = cover;
            int max = maxDistance();
            float to;
            if ((direction & SWIPE_RIGHT) != 0) {
                to = max;
            } else {
                to = -max;
            }
            // Starts from the current shift, which is 0 for removeCover, and ends one full width
            // to the side.
            animator = ValueAnimator.ofFloat(from, to);
            animator.setDuration(DISMISS_DURATION);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Frames stop moving anything once the cover has been replaced.
                    if (cover == target) {
                        moveCover((float) animation.getAnimatedValue());
                    }
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Cleared first, so a rebuild set off by dispatchDismiss sees an idle helper
                    // and removeCover works again.
                    animator = null;
                    if (cancelled || cover != target) {
                        return;
                    }
                    // Clears the shift and tilt before listeners run, so a card that stays on top
                    // is back in place and a removed one is recycled clean.
                    resetCard(target);
                    // The listener removes the adapter's first item, which rebuilds the stack
                    // before anything is drawn.
                    dispatchDismiss(direction);
                    if (cover == target) {
                        // Nobody removed the card: it comes back on top.
                        placeCards(0);
                    }
                }
            });
            animator.start();
        }

        private void animateBack(float from) {
            final View target = cover;
            // Runs back from the released shift to 0; moveCover carries the back cards to rest
            // along with it.
            animator = ValueAnimator.ofFloat(from, 0f);
            animator.setDuration(RESET_DURATION);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (cover == target) {
                        moveCover((float) animation.getAnimatedValue());
                    }
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Ends the busy state, letting touches and removeCover act again.
                    animator = null;
                }
            });
            animator.start();
        }
    }
}
