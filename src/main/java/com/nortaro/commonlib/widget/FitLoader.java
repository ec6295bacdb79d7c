/*
 * Builds modal loading dialogs from the library's layouts and returns either the message TextView
 * or the dialog itself. Every show method follows one order: inflate, set cancellation, register
 * in LOADERS, show. On any Exception or Error it prints the trace, calls stopLoading, which closes
 * every registered dialog, and returns null. LOADERS is emptied only by stopLoading, so a dialog
 * the user already cancelled stays referenced there until the next call. setColors is separate
 * from the dialogs and only restyles a horizontal ProgressBar.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.LoadingView;

import java.util.ArrayList;

/**
 * Static helpers for loading dialogs. Every dialog shown here is added to LOADERS, so stopLoading
 * can cancel all of them at once, whichever screen opened them, and then empty the list.
 */
public class FitLoader {

    /**
     * Static, so entries outlive any one screen: each dialog, and the Context it was built with,
     * stays referenced until stopLoading clears the list.
     */
    private static final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();

    /**
     * ProgressBar finds layers by the ids set below and gives the progress layer a level from 0 to
     * 10000 in proportion to progress/max. For example, progress 30 of 100 gives level 3000 and
     * shows the left 30% of the progressColor layer over the progressBarColor background.
     */
    public static void setColors(ProgressBar progressBar, int progressBarColor, int progressColor) {
        Drawable progressDrawable = new ColorDrawable(progressBarColor);
        //这个Drawable真正显示的区域依赖于进度条的时间比例
        ClipDrawable progressClip = new ClipDrawable(progressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

        // A ClipDrawable starts at level 0 and draws nothing; the full level 10000 keeps the
        // background visible across the whole width.
        progressClip.setLevel(10000);
        Drawable d = new ColorDrawable(progressColor);
        ClipDrawable secondProgreeClip = new ClipDrawable(d, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        Drawable[] progressAndSecondprogress = new Drawable[]{progressClip, secondProgreeClip, secondProgreeClip};
        LayerDrawable layerDrawable = new LayerDrawable(progressAndSecondprogress);
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
    }

    /**
     * Both the back key and an outside touch cancel this dialog. Only the TextView is returned, so
     * the dialog can be closed only by the user or by stopLoading. A null result means setup
     * failed.
     */
    public static TextView showLoading(Context context) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.loadingDialog);
        try {
            View mView = View.inflate(context, R.layout.dialog_loading, null);
            TextView tv_loading = mView.findViewById(R.id.tv_loading);
            ProgressBar progressBar = mView.findViewById(R.id.progressBar);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.C25)));
            dialog.setContentView(mView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Registered before show(), so if show() throws, the stopLoading call in the catch
            // still finds and removes it.
            LOADERS.add(dialog);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return tv_loading;
        } catch (Exception e) {
            e.printStackTrace();
            // Closes every registered dialog, including loaders opened elsewhere, not just this
            // one.
            stopLoading(context);
        } catch (Error e) {
            e.printStackTrace();
            stopLoading(context);
        }
        return null;
    }

    public static TextView showStyleLoading(Context context) {
        final AppCompatDialog dialog = new AppCompatDialog(context);
        try {
            // Transparent window background, so only the inflated layout shows; the other variants
            // use R.style.loadingDialog instead.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View mView = View.inflate(context, R.layout.dialog_new_style_loading, null);
            TextView tv_loading = mView.findViewById(R.id.tv_loading);
            LoadingView loadingView = mView.findViewById(R.id.loadingView);
            loadingView.start();
            dialog.setContentView(mView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            LOADERS.add(dialog);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return tv_loading;
        } catch (Exception e) {
            e.printStackTrace();
            stopLoading(context);
        } catch (Error e) {
            e.printStackTrace();
            stopLoading(context);
        }
        return null;
    }

    /**
     * Cancels only the dialogs still on screen, which also runs any OnCancelListener set on them,
     * then drops every entry. A null context returns at once and leaves the list as it is.
     */
    public static void stopLoading(Context context) {
        if (context == null) {
            return;
        }
        try {
            for (AppCompatDialog loader : LOADERS) {
                if (loader != null && loader.isShowing()) {
                    loader.cancel();
                }
            }
            // Reached only if the loop finishes; if a cancel throws, the catch skips this line and
            // the entries remain for the next call.
            LOADERS.clear();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public static TextView showLoading(Context context, boolean cancelable) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.loadingDialog);
        try {
            View mView = View.inflate(context, R.layout.dialog_loading, null);
            TextView tv_loading = mView.findViewById(R.id.tv_loading);
            ProgressBar progressBar = mView.findViewById(R.id.progressBar);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.C25)));
            dialog.setContentView(mView);
            dialog.setCanceledOnTouchOutside(true);
            // Must come after setCanceledOnTouchOutside(true), because that call turns cancelable
            // back on. With false here, neither the back key nor an outside touch closes the
            // dialog.
            dialog.setCancelable(cancelable);
            LOADERS.add(dialog);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return tv_loading;
        } catch (Exception e) {
            e.printStackTrace();
            stopLoading(context);
        } catch (Error e) {
            e.printStackTrace();
            stopLoading(context);
        }
        return null;
    }

    /**
     * Returns the dialog, so a caller can dismiss this one alone; it still stays in LOADERS until
     * the next stopLoading.
     */
    public static AppCompatDialog showLoading(Context context, boolean cancelable, String message) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.loadingDialog);
        try {
            View mView = View.inflate(context, R.layout.dialog_loading, null);
            TextView tv_loading = mView.findViewById(R.id.tv_loading);
            tv_loading.setText(message);
            ProgressBar progressBar = mView.findViewById(R.id.progressBar);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.C25)));
            dialog.setContentView(mView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(cancelable);
            LOADERS.add(dialog);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            stopLoading(context);
        } catch (Error e) {
            e.printStackTrace();
            stopLoading(context);
        }
        return null;
    }

    //是否有取消键 返回键是否禁用
    public static AppCompatDialog showLoading(Context context, boolean cancelable, String message, DialogInterface.OnCancelListener onCancelListener) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.loadingDialog);
        try {
            View mView = View.inflate(context, R.layout.dialog_loading, null);
            TextView tv_loading = mView.findViewById(R.id.tv_loading);
            tv_loading.setText(message);
            ProgressBar progressBar = mView.findViewById(R.id.progressBar);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.C25)));
            dialog.setContentView(mView);
            // Outside touches never cancel here, and cancelable governs only the back key. The
            // listener, if given, runs both on a user cancel and when stopLoading cancels the
            // dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelable);
            if (onCancelListener != null) {
                dialog.setOnCancelListener(onCancelListener);
            }
            LOADERS.add(dialog);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
            stopLoading(context);
        } catch (Error e) {
            e.printStackTrace();
            stopLoading(context);
        }
        return null;
    }


}
