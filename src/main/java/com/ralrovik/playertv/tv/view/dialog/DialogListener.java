/*
 * Callback interface that ProgressDialog notifies when its dialog is dismissed.
 */
package com.ralrovik.playertv.tv.view.dialog;

import android.content.DialogInterface;

public interface DialogListener
{
    public void onDismiss(DialogInterface dialog);
}
