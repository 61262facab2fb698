/*
 * Abstract base for focusable poster tiles. The constructor inflates a data-binding layout chosen
 * by the subclass into this frame and keeps the binding, and setMaxView gives subclasses a
 * grow-on-focus animation. onFocusChange is empty here, so a subclass that overrides it can call
 * setMaxView to get the effect. The SimpleFocusChange setter only stores the callback, and nothing
 * in this class invokes it.
 */
package com.ralrovik.playertv.tv.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zhy.autolayout.AutoFrameLayout;

public abstract class BasePosterView<VD extends ViewDataBinding> extends AutoFrameLayout implements View.OnFocusChangeListener {
    protected SimpleFocusChange mSimpleFocusChange;
    protected boolean showPlayer; //是否显示play的icon
    protected boolean isShowBroader;
    /**
     * scale0 is the resting scale and scaleL the focused scale used by setMaxView. With 1 and
     * 1.12, a 300 px wide tile grows to 336 px.
     */
    protected float scale0 = 1, scaleL = 1.12F, scaleS = 1.22F;
    /**
     * Elevation in px at rest (z1) and when focused (z2), applied only from Lollipop on.
     */
    protected float z1 = 0, z2 = 10;
    /**
     * Length of each focus animation, in milliseconds.
     */
    protected long animateDuration = 20;
    protected Drawable itemBgResource;
    protected int textGravity;
    protected int textColor;
    protected float textSize;

    /**
     * Set in the constructor, so it is ready for subclass constructors once super() returns.
     */
    protected VD dataBinding;

    public BasePosterView(Context context) {
        this(context, null);
    }

    public BasePosterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePosterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getLayoutId() runs inside this constructor, before subclass fields are set, so it must
        // return a constant. The binding root is added as this view's child.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), this, true);
    }

    protected abstract int getLayoutId();

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Animates view between scale0 and scaleL, and from Lollipop on between z1 and z2. On focus it
     * ends at scale 1.12 and z 10, and on blur at 1 and 0, each over 20 ms. The call returns at
     * once and the animation starts on the next frame, which is why setting the duration last
     * still applies.
     */
    protected void setMaxView(View view, boolean hasFocus) {
        final float scaleB, scaleE;
        if (hasFocus) {
            scaleB = scale0;
            scaleE = scaleL;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.animate().scaleXBy(scaleB).scaleX(scaleE).scaleYBy(scaleB).scaleY(scaleE).zBy(z1).z(z2).setDuration(animateDuration);
            } else {
                // Without elevation, bringToFront moves the focused view to the front of its
                // parent's drawing order once the grow ends, so its enlarged edges draw over
                // neighbours.
                view.animate().scaleXBy(scaleB).scaleX(scaleE).scaleYBy(scaleB).scaleY(scaleE).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.bringToFront();
                    }
                }).setDuration(animateDuration);
            }
        } else {
            scaleB = scaleL;
            scaleE = scale0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.animate().scaleXBy(scaleB).scaleX(scaleE).scaleYBy(scaleB).scaleY(scaleE).zBy(z2).z(z1).setDuration(animateDuration);
            } else {
                // Below Lollipop only the scale is restored, and the view keeps the front position
                // it got on focus.
                view.animate().scaleXBy(scaleB).scaleX(scaleE).scaleYBy(scaleB).scaleY(scaleE).setDuration(animateDuration);
            }
        }
    }

    public void setOnSimpleFocusChangeListener(SimpleFocusChange mSimpleFocusChange) {
        this.mSimpleFocusChange = mSimpleFocusChange;
    }

    public interface SimpleFocusChange {
        void onSimpleFocusChange(View v, boolean hasFocus);
    }
}
