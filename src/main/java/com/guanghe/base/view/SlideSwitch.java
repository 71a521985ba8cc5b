package com.guanghe.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch. A tap by the user flips it and calls open or close; update only shows a state
 * and calls nothing.
 */
public class SlideSwitch extends SwitchCompat {
    private SlideListener listener;

    public interface SlideListener {
        void open();

        void close();
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    public void update(boolean open) {
        setChecked(open);
    }

    @Override
    public void toggle() {
        super.toggle();
        if (listener != null) {
            if (isChecked()) {
                listener.open();
            } else {
                listener.close();
            }
        }
    }
}
