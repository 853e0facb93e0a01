// Stand-in for the BlurView library (not served by any registry here): a FrameLayout that keeps the blur settings and draws its children unblurred.
package io.channel.libs.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private final BlurViewFacade facade = new BlurViewFacade();

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the view whose content would be blurred behind this one; settings go on the returned
     * facade.
     */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        facade.rootView = rootView;
        return facade;
    }

    public BlurViewFacade getFacade() {
        return facade;
    }

    public static class BlurViewFacade {
        ViewGroup rootView;
        BlurAlgorithm algorithm;
        float radius;
        boolean autoUpdate;
        boolean fixedTransformationMatrix;

        public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
            this.algorithm = algorithm;
            return this;
        }

        public BlurViewFacade setBlurRadius(float radius) {
            this.radius = radius;
            return this;
        }

        /**
         * Only stored here and nothing redraws, while the library's auto update blurs the content
         * again on every pre-draw.
         */
        public BlurViewFacade setBlurAutoUpdate(boolean autoUpdate) {
            this.autoUpdate = autoUpdate;
            return this;
        }

        public BlurViewFacade setHasFixedTransformationMatrix(boolean fixed) {
            this.fixedTransformationMatrix = fixed;
            return this;
        }

        public ViewGroup getRootView() {
            return rootView;
        }

        public float getBlurRadius() {
            return radius;
        }
    }
}
