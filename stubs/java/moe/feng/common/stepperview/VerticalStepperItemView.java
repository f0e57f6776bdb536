// Stand-in for VerticalStepperItemView (moe.feng:MaterialStepperView), not served by any registry: a plain
// LinearLayout that keeps its step state (0 normal, 1 selected, 2 done) and draws no stepper.
package moe.feng.common.stepperview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VerticalStepperItemView extends LinearLayout {
    private int state;

    public VerticalStepperItemView(Context context) {
        super(context);
    }

    public VerticalStepperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
