/*
 * Shows a cancelable loading dialog built from the dialog_loading layout, keeping one shared
 * instance per Context through static fields. getInstance reuses that instance while the same
 * Context is passed, and otherwise hides the old one and creates a new one. showDialog rebuilds
 * the Android Dialog on every call and hideDialog drops it, so isShow reflects only the current
 * build.
 */
package com.ralrovik.playertv.tv.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrovik.playertv.tv.R;

public class ProgressDialog implements DialogInterface.OnDismissListener
{
    private Dialog mProgressDialog = null;
    private static ProgressDialog mUaProgressDialog;
    private View mView;
    private static Context mContext;
    private DialogListener mDialogListener;

    public static ProgressDialog getInstance(Context cxt) {
        return ProgressDialog.getInstance(cxt, null);
    }

    public static ProgressDialog getInstance(Context cxt, DialogListener listener)
    {
        // A repeat call with the same Context returns the existing instance and ignores the
        // listener passed this time.
        if (cxt != null && cxt.equals(mContext) && mUaProgressDialog != null) {
            mContext = cxt;
            return mUaProgressDialog;
        }

        if (mUaProgressDialog != null) {
            mUaProgressDialog.hideDialog();
        }
        mUaProgressDialog = new ProgressDialog(cxt, listener);
        return mUaProgressDialog;
    }

    private ProgressDialog(Context context, DialogListener listener)
    {
        mContext = context;
        mDialogListener = listener;
    }

    public void showDialog()
    {
        hideDialog();
        initDialogParam();
        if (mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    void initDialogParam()
    {
        mProgressDialog = new Dialog(mContext, R.style.progress_dialog);
        mView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_loading,
                        null);
        mProgressDialog.setContentView(mView);

        mProgressDialog.setCancelable(true);
        if (mDialogListener != null) {
            // Registered only when a listener exists. Android calls onDismiss for programmatic
            // dismissals too, so hideDialog, including the hide inside showDialog, also reaches
            // the listener.
            mProgressDialog.setOnDismissListener(this);
        }
    }

    public void hideDialog()
    {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        mView = null;
    }

    public boolean isShow()
    {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }


    @Override
    public void onDismiss(DialogInterface dialog)
    {
        if (mDialogListener != null) {
            mDialogListener.onDismiss(dialog);
        }

    }
}
