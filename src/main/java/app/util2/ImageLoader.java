package app.util2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.ixrera.lock.model.entity.ImgFetcherObj;
import com.ixrera.xiaoyu.R;

import java.io.File;

public class ImageLoader {
    /**
     * 加载头条图
     *
     * @param context 上下文
     * @param obj     图片
     * @param view    要显示的view
     */
    public static void loadHeadLine(Context context, ImgFetcherObj obj, ImageView view) {
        // obj must not be null; its url and key go straight to loadImage.
        loadImage(context, obj.getUrl(), obj.getKey(), view, R.drawable.head_line);
    }

    /**
     * 加载图片
     *
     * @param context     上下文
     * @param imgUrl      图片链接
     * @param imgKey      图片key
     * @param iv          要显示的view
     * @param placeHolder 占位符
     */
    public static void loadImage(Context context, String imgUrl, String imgKey, ImageView iv, int placeHolder) {
        // Both a url and a key are needed, because the key becomes the Glide cache signature. If
        // either is missing, the placeholder is shown and no request is made.
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(imgKey)) {
            iv.setImageResource(placeHolder);
            return;
        }
        // FIT_XY is set on the view, but the request also applies fitCenter, which shapes the
        // decoded bitmap itself.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        try {
            // The ObjectKey signature means a new key forces a refetch even when the url has not
            // changed.
            Glide.with(context)
                    .load(imgUrl)
                    .signature(new ObjectKey(imgKey))
                    .fitCenter()
                    .dontAnimate()
                    .placeholder(placeHolder)
                    .error(placeHolder)
                    .into(iv);
        } catch (Exception e) {
            // If building the request throws, for example on a destroyed context, the view still
            // ends up showing the placeholder.
            e.printStackTrace();
            iv.setImageResource(placeHolder);
        }
    }

    /**
     * 加载灰色头像
     *
     * @param context 上下文
     * @param obj     图片
     * @param view    要显示的view
     */
    public static void loadGrayHead(Context context, ImgFetcherObj obj, ImageView view) {
        loadImage(context, obj.getUrl(), obj.getKey(), view, R.drawable.head_gray);
    }

    /**
     * 加载本地图片
     *
     * @param context 上下文
     * @param imgUrl  图片地址
     * @param iv      要显示的view
     */
    public static void loadLocalImage(Context context, String imgUrl, ImageView iv) {
        // An empty path shows the gray head and skips Glide entirely.
        if (TextUtils.isEmpty(imgUrl)) {
            iv.setImageResource(R.drawable.head_gray);
            return;
        }
        try {
            // Disk caching is off for local files so that a file rewritten at the same path is
            // read again. No error drawable is set, so a missing file leaves the placeholder in
            // place.
            Glide.with(context)
                    .load(new File(imgUrl))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fitCenter()
                    .dontAnimate()
                    .placeholder(R.drawable.head_gray)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
            iv.setImageResource(R.drawable.head_gray);
        }
    }

    /**
     * 加载用户头像
     *
     * @param context 上下文
     * @param url     链接
     * @param key     key
     * @param iv      要显示的view
     */
    public static void loadUserHead(Context context, String url, String key, ImageView iv) {
        loadImage(context, url, key, iv, R.mipmap.user_center_head);
    }
}
