/*
 * A LinearLayout that shows a row or column of small indicator views, one per page, with one of
 * them marked as selected. The constructor reads size, margin, animator, drawable, orientation and
 * gravity from XML attributes, falling back to 5dp sizes and built-in resources. It also loads
 * four animators. updateIndicators adds or removes child views until their number matches the
 * count. It then sets each view's background and plays the zero-duration in or out animator on it,
 * so each dot jumps straight to its selected or unselected end state.
 */
package me.relex.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class BaseCircleIndicator extends LinearLayout {

    public int width;
    public int height;
    public int margin;
    public final Animator animatorIn;
    public final Animator animatorInInstant;
    public final Animator animatorOut;
    public final Animator animatorOutInstant;
    public final int selectedDrawable;
    public final int unselectedDrawable;
    public int selectedPosition;

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 marks these values as not yet known until the attributes have been read below.
        width = -1;
        height = -1;
        margin = -1;
        selectedPosition = -1;

        int orientation = 0;
        int gravity = 17;
        int indicatorWidth = -1;
        int indicatorHeight = -1;
        int indicatorMargin = -1;
        int animatorId = R.animator.scale_with_alpha;
        int animatorReverseId = 0;
        int indicatorBackgroundId = R.drawable.white_radius;
        int indicatorUnselectedBackgroundId = indicatorBackgroundId;

        if (attrs != null) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);
            indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, -1);
            indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, -1);
            indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, -1);
            animatorId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator, R.animator.scale_with_alpha);
            animatorReverseId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);
            indicatorBackgroundId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable, R.drawable.white_radius);
            indicatorUnselectedBackgroundId = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected, indicatorBackgroundId);
            // When attrs is present but these attributes are absent, both become -1. Below, -1
            // orientation falls through to HORIZONTAL and -1 gravity falls back to Gravity.CENTER.
            orientation = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
            gravity = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);
            typedArray.recycle();
        }

        // Converts 5dp to pixels and rounds half up by adding 0.5 before truncating. At density
        // 1.5 this is 7.5 + 0.5, giving 8. At density 2.0 it is 10.5, which truncates to 10.
        final int dp5 = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics()) + 0.5f);
        // Any negative value, including the -1 default for a missing attribute, means use the 5dp
        // default.
        width = indicatorWidth < 0 ? dp5 : indicatorWidth;
        height = indicatorHeight < 0 ? dp5 : indicatorHeight;
        margin = indicatorMargin < 0 ? dp5 : indicatorMargin;

        // The in animation is loaded twice. The second copy has its duration set to 0, and
        // updateIndicators uses it to snap a view instantly without touching the normal-speed
        // instance.
        animatorIn = AnimatorInflater.loadAnimator(getContext(), animatorId);
        animatorInInstant = AnimatorInflater.loadAnimator(getContext(), animatorId);
        animatorInInstant.setDuration(0);
        // Without a separate reverse animator, the in animator is reused for the out direction.
        // The ReverseInterpolator set below then plays it backwards.
        animatorOut = animatorReverseId == 0
                ? AnimatorInflater.loadAnimator(getContext(), animatorId)
                : AnimatorInflater.loadAnimator(getContext(), animatorReverseId);

        if (animatorReverseId == 0) {
            animatorOut.setInterpolator(new ReverseInterpolator());
        }

        animatorOutInstant = animatorReverseId == 0
                ? AnimatorInflater.loadAnimator(getContext(), animatorId)
                : AnimatorInflater.loadAnimator(getContext(), animatorReverseId);
        if (animatorReverseId == 0) {
            animatorOutInstant.setInterpolator(new ReverseInterpolator());
        }

        // A zero duration lets start() followed by end() in updateIndicators apply the final
        // animated values at once.
        animatorOutInstant.setDuration(0);
        // A resource id of 0 would not name a drawable, so the selected state falls back to
        // R.drawable.white_radius. The unselected state falls back to indicatorBackgroundId
        // instead.
        selectedDrawable = indicatorBackgroundId == 0 ? R.drawable.white_radius : indicatorBackgroundId;
        unselectedDrawable = indicatorUnselectedBackgroundId == 0
                ? indicatorBackgroundId
                : indicatorUnselectedBackgroundId;
        setOrientation(orientation == VERTICAL ? VERTICAL : HORIZONTAL);
        setGravity(gravity >= 0 ? gravity : Gravity.CENTER);

        // In the layout editor, shows a preview of three indicators with the second one (position
        // 1) selected.
        if (isInEditMode()) {
            updateIndicators(3, 1);
        }
    }

    public void setIndicatorCreatedListener(@Nullable IndicatorCreatedListener listener) {
    }

    public final void updateIndicators(int count, int selectedPosition) {
        // Stops any instant animator that is still running before it is retargeted to other views
        // below.
        if (animatorInInstant.isRunning()) {
            animatorInInstant.end();
            animatorInInstant.cancel();
        }

        if (animatorOutInstant.isRunning()) {
            animatorOutInstant.end();
            animatorOutInstant.cancel();
        }

        final int childCount = getChildCount();
        // Removes surplus children from the end. For example, shrinking from 5 to 3 removes the
        // views at indexes 3 and 4.
        if (count < childCount) {
            removeViews(count, childCount - count);
        } else if (count > childCount) {
            final int addCount = count - childCount;
            final int orientation = getOrientation();
            for (int i = 0; i < addCount; i++) {
                final View indicator = new View(getContext());
                final LayoutParams params = generateDefaultLayoutParams();
                params.width = width;
                params.height = height;
                // Margins go only along the layout's axis: left and right in a row, top and bottom
                // in a column.
                if (orientation == HORIZONTAL) {
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                } else {
                    params.topMargin = margin;
                    params.bottomMargin = margin;
                }
                addView(indicator, params);
            }
        }

        for (int i = 0; i < count; i++) {
            final View indicator = getChildAt(i);
            // Only one index can match. A selectedPosition outside 0..count-1, such as -1, leaves
            // every indicator unselected.
            if (selectedPosition == i) {
                indicator.setBackgroundResource(selectedDrawable);
                animatorInInstant.setTarget(indicator);
                animatorInInstant.start();
                animatorInInstant.end();
            } else {
                indicator.setBackgroundResource(unselectedDrawable);
                animatorOutInstant.setTarget(indicator);
                animatorOutInstant.start();
                animatorOutInstant.end();
            }
        }
        this.selectedPosition = selectedPosition;
    }

    /**
     * Maps progress t to |1 - t|, so an animator runs from its end state back to its start. For
     * example, 0.25 becomes 0.75 and 1.0 becomes 0.
     */
    public static final class ReverseInterpolator implements Interpolator {
        @Override
        public final float getInterpolation(float i) {
            return Math.abs(1.0f - i);
        }
    }

    public interface IndicatorCreatedListener {
    }
}
