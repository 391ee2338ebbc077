package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentActivity;

/** Stand-in for UltimateBarX (not served): sets the status bar's colour and icon tone on the activity's window. */
public final class UltimateBarX {
    private UltimateBarX() {
    }

    public static Operator statusBarOnly(FragmentActivity activity) {
        return new Operator(activity);
    }

    public static final class Operator {
        private final FragmentActivity activity;
        private boolean fitWindow = true;
        private int colorRes;
        private boolean light;

        Operator(FragmentActivity activity) {
            this.activity = activity;
        }

        public Operator fitWindow(boolean fitWindow) {
            this.fitWindow = fitWindow;
            return this;
        }

        public Operator colorRes(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Operator light(boolean light) {
            this.light = light;
            return this;
        }

        public void apply() {
            Window window = activity.getWindow();
            if (colorRes != 0) {
                window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
            }
            // false: the content is drawn under the status bar
            WindowCompat.setDecorFitsSystemWindows(window, fitWindow);
            new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
        }
    }
}
