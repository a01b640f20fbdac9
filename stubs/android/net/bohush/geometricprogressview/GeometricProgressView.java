package net.bohush.geometricprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the geometric progress view library (not served): a plain view.
 */
public class GeometricProgressView extends View {
    public GeometricProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
