/* Stand-in for the com.xincheng.libupdate update library (not served by any registry): the update notice dialog. */
package com.xincheng.libupdate.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Offers the update; a forced update cannot be put off. */
public class UpdateHintDialog {
    public interface OnButtonListener {
        void onPositive();
    }

    static AlertDialog show(Context context, int icon, String versionName, String content, boolean force,
                            final OnButtonListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本" + (versionName == null ? "" : " V" + versionName))
                .setMessage(content == null ? "" : content)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onPositive();
                        }
                    }
                });
        if (icon != 0) {
            builder.setIcon(icon);
        }
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        return builder.show();
    }
}
