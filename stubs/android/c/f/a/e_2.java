package c.f.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for a progress dialog library (not served): a dialog with a spinner or a progress bar
 * out of g and an optional label; b() shows it, a() dismisses it.
 */
public class e_2 {
    public enum c_2 { SPIN_INDETERMINATE, PIE_DETERMINATE }

    public final Context context;
    public Dialog dialog;
    public c_2 style = c_2.SPIN_INDETERMINATE;
    public String label;
    public boolean cancellable = true;
    public float dim;
    public int f;
    public int g = 100;
    public int progress;
    public ProgressBar bar;

    public e_2(Context context) {
        this.context = context;
    }

    public void a(c_2 style) {
        this.style = style;
    }

    public void a(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void a(float dim) {
        this.dim = dim;
    }

    public void a(String label) {
        this.label = label;
    }

    /** Sets the progress, out of g. */
    public void a(int progress) {
        this.progress = progress;
        if (bar != null) {
            bar.setProgress(progress);
        }
    }

    public void b() {
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(context);
            boolean determinate = style == c_2.PIE_DETERMINATE;
            bar = new ProgressBar(context, null, determinate ? android.R.attr.progressBarStyleHorizontal : android.R.attr.progressBarStyle);
            bar.setIndeterminate(!determinate);
            bar.setMax(g);
            bar.setProgress(progress);
            layout.addView(bar);
            if (label != null) {
                TextView text = new TextView(context);
                text.setText(label);
                layout.addView(text);
            }
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            dialog.setCancelable(cancellable);
        }
        dialog.show();
    }

    public void a() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
