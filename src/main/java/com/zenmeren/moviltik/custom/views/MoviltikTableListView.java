/*
 * Lays out up to four items as a two-column grid inside a ConstraintLayout, where each item comes
 * as a compact view and an expanded view tagged with each other. addView wraps one view of the
 * pair in a new FrameLayout appended as the last child, then the ConstraintSet helpers tie that
 * child to its left neighbour, its top neighbour or the parent. An item alone in its row shows its
 * expanded view at full width. When a second item joins the row, the first switches to its compact
 * view and both become squares. The wrapper's Boolean tag records which form it holds.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java9.util.Optional;

public class MoviltikTableListView extends ConstraintLayout {

    /**
     * Pair being inserted, set by addView just before addTemporalViewToLayout reads them; they
     * stay set after the call.
     */
    private View mTemporalCompactView;
    private View mTemporalExpandedView;

    public MoviltikTableListView(Context context) {
        super(context);
    }

    public MoviltikTableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoviltikTableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each view's tag is its partner, so a wrapper can later find the other form. Calls made once
     * four children exist are dropped silently. This two-argument overload is distinct from
     * ViewGroup.addView(View), which attaches the wrappers.
     */
    public void addView(View compactView, View expandedView) {
        if (getChildCount() < 4) {
            compactView.setTag(expandedView);
            expandedView.setTag(compactView);
            setTemporalView(compactView, expandedView);
            addTemporalViewToLayout();
        }
    }

    private void setTemporalView(View compactView, View expandedView) {
        mTemporalCompactView = compactView;
        mTemporalExpandedView = expandedView;
    }

    private void addTemporalViewToLayout() {
        // An index equal to childCount is the slot the new wrapper will take. Slot 1 finds slot 0
        // to its left and nothing above; slot 3 finds slot 2 to its left and slot 1 above; slots 0
        // and 2 have no left neighbour.
        Optional<View> childAtTheLeft = getChildAtTheLeftOf(getChildCount());
        Optional<View> childAtTheTop = getChildAtTheTopOf(getChildCount());
        // The left neighbour must turn compact before the new square is placed beside it. All four
        // steps run in this order because the wrapper must already be added when the constraint
        // helpers read getLastChild.
        childAtTheLeft.ifPresent(this::tryToSwapWithCompactForm);
        childAtTheLeft.ifPresentOrElse(this::addTemporalViewToTheLayoutAsCompact, this::addTemporalViewToTheLayoutAsExpanded);
        childAtTheLeft.ifPresentOrElse(this::constraintViewHorizontallyWithNewlyAddedView, this::constraintParentHorizontallyWithNewlyAddedView);
        childAtTheTop.ifPresentOrElse(this::constraintViewVerticallyWithNewlyAddedView, this::constraintParentVerticallyWithNewlyAddedView);
    }

    private void tryToSwapWithCompactForm(View child) {
        if (!isCompactView(child))
            swapToCompactForm(child);
    }

    /**
     * Zero width and height mean match-constraint in ConstraintLayout, so the ratio set later
     * decides the size. Adding the partner before removing index 0 leaves the compact view as the
     * only child, at index 0.
     */
    private void swapToCompactForm(View view) {
        view.getLayoutParams().height = 0;
        view.getLayoutParams().width = 0;
        view.setTag(false);

        if (viewHasCompactForm(view)) {
            FrameLayout container = (FrameLayout) view;
            container.addView(Optional.of(container).map(parent -> parent.getChildAt(0)).map(View::getTag).map(View.class::cast).orElse(null));
            container.removeViewAt(0);
        } else
            view.requestLayout();
    }

    /**
     * True when the wrapper's first child carries a tag other than itself, which holds for views
     * tagged by addView.
     */
    private boolean viewHasCompactForm(View child) {
        return Optional.of(child).map(ViewGroup.class::cast).map(parent -> parent.getChildAt(0)).map(c -> c.getTag() != c).orElse(false);
    }

    /**
     * Casts to FrameLayout, so the child must be one of this class's wrappers; a missing tag
     * counts as expanded.
     */
    private boolean isCompactView(View child) {
        return Optional.of((FrameLayout) child).map(View::getTag).map(Boolean.class::cast).orElse(false);
    }

    private void addTemporalViewToTheLayoutAsExpanded() {
        Optional.ofNullable(mTemporalExpandedView).ifPresent(expandedView -> {
            expandedView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            FrameLayout frameLayout = new FrameLayout(getContext());
            // Width 0 with both sides later tied to the parent makes the expanded wrapper span the
            // full width, while its height follows its content.
            frameLayout.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
            frameLayout.setId(getViewIdForExpandedWithIndex(getChildCount()));
            frameLayout.addView(expandedView);
            frameLayout.setTag(false);
            addView(frameLayout);
        });
    }

    private void addTemporalViewToTheLayoutAsCompact(View leftView) {
        Optional.ofNullable(mTemporalCompactView).ifPresent(compactView -> {
            compactView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            FrameLayout frameLayout = new FrameLayout(getContext());
            // Both dimensions 0 let the 1:1 ratio set by the horizontal helper make this wrapper
            // square.
            frameLayout.setLayoutParams(new LayoutParams(0, 0));
            frameLayout.setId(getViewIdForCompactWithIndex(getChildCount()));
            frameLayout.addView(compactView);
            frameLayout.setTag(true);
            addView(frameLayout);

        });
    }

    /**
     * Each helper clones the current constraints so earlier links stay, then applies the edited
     * copy back to this layout.
     */
    private void constraintParentVerticallyWithNewlyAddedView() {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.connect(getLastChild().getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.applyTo(this);
    }

    private void constraintViewVerticallyWithNewlyAddedView(View topView) {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // Connecting both views to each other forms a vertical chain; the gaps are half of the
        // layout's bottom and top padding.
        set.connect(topView.getId(), ConstraintSet.BOTTOM, getLastChild().getId(), ConstraintSet.TOP, getPaddingBottom() / 2);
        set.connect(getLastChild().getId(), ConstraintSet.TOP, topView.getId(), ConstraintSet.BOTTOM, getPaddingTop() / 2);
        set.connect(getLastChild().getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.connect(topView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.applyTo(this);
    }

    private void constraintParentHorizontallyWithNewlyAddedView() {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.connect(getLastChild().getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        set.connect(getLastChild().getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        set.applyTo(this);
    }

    private void constraintViewHorizontallyWithNewlyAddedView(View leftView) {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // Same two-way chain horizontally, with half of the right and left padding as gaps, and
        // both cells forced to a 1:1 ratio.
        set.connect(leftView.getId(), ConstraintSet.RIGHT, getLastChild().getId(), ConstraintSet.LEFT, getPaddingRight() / 2);
        set.connect(getLastChild().getId(), ConstraintSet.LEFT, leftView.getId(), ConstraintSet.RIGHT, getPaddingLeft() / 2);
        set.connect(leftView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
        set.connect(getLastChild().getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        set.setDimensionRatio(leftView.getId(), "1");
        set.setDimensionRatio(getLastChild().getId(), "1");
        set.applyTo(this);
    }

    private View getLastChild() {
        return getChildAt(getChildCount() - 1);
    }

    private Optional<View> getChildAtTheTopOf(int index) {
        return Optional.of(index).map(this::getIndexOfTheViewOnTopOf).map(this::getChildAt);
    }

    private Optional<View> getChildAtTheLeftOf(int index) {
        return Optional.of(index).map(this::getIndexOfTheViewLeftTo).map(this::getChildAt);
    }

    private Integer getIndexOfTheViewOnTopOf(Integer index) {
        // Negative results make getChildAt return null, which Optional.map turns into an empty
        // Optional.
        return index - 2;
    }

    private Integer getIndexOfTheViewLeftTo(Integer index) {
        // Even slots start a row and map to -1, so they never get a left neighbour.
        return index % 2 == 0 ? -1 : index - 1;
    }

    private int getViewIdForCompactWithIndex(int index){
        // Shifting the slot left by two and adding 3 or 2 gives a distinct non-zero id per slot
        // and form; for example, slot 1 compact is 7 and slot 0 expanded is 2.
        return (index << 2) + 3;
    }

    private int getViewIdForExpandedWithIndex(int index){
        return (index << 2) + 2;
    }
}
