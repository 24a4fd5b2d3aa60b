/*
 * Renders text as a QR code bitmap of the requested size using ZXing's QRCodeWriter and
 * BarcodeEncoder.
 */
package app.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QrCodeUtils {

    /**
     * 生成二维码
     *
     *
     * @param content
     *            需要生成的内容
     * @param width
     *            生成二维码的宽度
     * @param height
     *            生成二维码的高度
     */
    public static Bitmap createQrCode(String content, int width, int height) {
        // Empty content or a non-positive size returns null without encoding. Encoder failures,
        // such as content too long for a QR code, also give null.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, width, height);
            return new BarcodeEncoder().createBitmap(bitMatrix);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }
}
