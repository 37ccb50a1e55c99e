/*
 * Shows a non-cancelable dialog whose one text view reads the current tip, two spaces and the
 * percent, such as "tip one  42%". setTips starts a main-looper cycle that advances the tip every
 * TIP_MILLIS when there are two or more tips; dismissSplash stops that cycle before closing.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import jjyz.game.wzzx.lle.R;

/**
 * The splash over the game while it loads: the loading percent with a tip beside it, the tips
 * taking turns every few seconds.
 */
public class SplashDialog extends Dialog {
    private static final long TIP_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View layout;
    private final TextView tipsView;
    /**
     * Starts empty so the text is just the percent, "0%" at construction.
     */
    private String[] tips = new String[0];
    private int tipIndex;
    private int percent;

    private final Runnable nextTip = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with two tips the index goes 0, 1, 0.
            tipIndex = (tipIndex + 1) % tips.length;
            showText();
            handler.postDelayed(this, TIP_MILLIS);
        }
    };

    public SplashDialog(Context context) {
        super(context, R.style.Splash);
        setContentView(R.layout.splash_dialog);
        setCancelable(false);
        layout = findViewById(R.id.layout);
        tipsView = findViewById(R.id.tipsView);
        showText();
    }

    public void dismissSplash() {
        // Removing the callback keeps the cycle from touching the dismissed dialog's view.
        handler.removeCallbacks(nextTip);
        dismiss();
    }

    public void setBackgroundColor(int color) {
        layout.setBackgroundColor(color);
    }

    public void setFontColor(int color) {
        tipsView.setTextColor(color);
    }

    public void setPercent(int percent) {
        this.percent = percent;
        showText();
    }

    public void setTips(String[] tips) {
        this.tips = tips;
        tipIndex = 0;
        // Cancels any pending turn first, so repeated calls never run two cycles at once.
        handler.removeCallbacks(nextTip);
        if (tips.length > 1) {
            handler.postDelayed(nextTip, TIP_MILLIS);
        }
        showText();
    }

    public void showTextInfo(boolean show) {
        tipsView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showText() {
        String tip = tips.length > 0 ? tips[tipIndex] + "  " : "";
        tipsView.setText(tip + percent + "%");
    }
}
