/* Stand-in for the WeChat open SDK's DiffDevOAuthFactory (com.tencent.mm.opensdk.diffdev). The
   served SDK asks the vendor's sign-in servers for the QR image; this stand-in draws one from the
   request itself: a 21x21 grid of black and white cells taken from SHA-1 digests of the request,
   sent as PNG bytes to the listener on the main thread. */
package com.tencent.mm.opensdk.diffdev;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DiffDevOAuthFactory {
    private static final int CELLS = 21;
    private static final int QUIET = 2;
    private static final int CELL_PX = 8;

    public static IDiffDevOAuth getDiffDevOAuth() {
        return new IDiffDevOAuth() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public boolean auth(String appId, String scope, String nonceStr, String timeStamp,
                                String signature, OAuthListener listener) {
                if (listener == null || appId == null || appId.isEmpty()
                        || signature == null || signature.isEmpty()) {
                    return false;
                }
                String request = appId + nonceStr + timeStamp + signature;
                handler.post(() -> listener.onAuthGotQrcode(null, qrImage(request)));
                return true;
            }

            @Override
            public void detach() {
                handler.removeCallbacksAndMessages(null);
            }
        };
    }

    static byte[] qrImage(String request) {
        MessageDigest sha1;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // Chained digests give enough bits for every cell.
        byte[] bits = new byte[(CELLS * CELLS + 7) / 8];
        byte[] digest = request.getBytes(StandardCharsets.UTF_8);
        for (int filled = 0; filled < bits.length; filled += digest.length) {
            digest = sha1.digest(digest);
            System.arraycopy(digest, 0, bits, filled, Math.min(digest.length, bits.length - filled));
        }
        int side = (CELLS + 2 * QUIET) * CELL_PX;
        int[] pixels = new int[side * side];
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int cx = x / CELL_PX - QUIET;
                int cy = y / CELL_PX - QUIET;
                int i = cy * CELLS + cx;
                boolean black = cx >= 0 && cy >= 0 && cx < CELLS && cy < CELLS
                        && (bits[i / 8] >> (i % 8) & 1) == 1;
                pixels[y * side + x] = black ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
