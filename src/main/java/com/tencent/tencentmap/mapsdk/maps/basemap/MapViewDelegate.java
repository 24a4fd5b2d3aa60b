/*
 * Builds the map view's core: the constructor creates a storage-path provider, a tile loader and a
 * bitmap provider, and wraps them in a component provider for the engine. The three providers that
 * need the delegate reach it only through weak references. initMap must run after construction: it
 * sets densityScale, starts the network manager, creates the cache directories, records any custom
 * asset location, then initializes the engine and starts the startup task. Tile requests then go
 * through TileDataLoader, which consults and updates mapState. Bitmap requests check two caches,
 * fall back to the five-step file lookup in loadBitmap, and scale some icons by densityScale.
 */
package com.tencent.tencentmap.mapsdk.maps.basemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.map.lib.MapComponents;
import com.tencent.map.lib.MapListener;
import com.tencent.map.lib.OverlayProvider;
import com.tencent.map.lib.basemap.data.GeoPoint;
import com.tencent.map.lib.util.StringUtil;
import com.tencent.map.lib.util.SystemUtil;
import com.tencent.tencentmap.io.AssetsUtil;
import com.tencent.tencentmap.io.IoUtil;
import com.tencent.tencentmap.io.QStorageManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.internal.RequestRecord;
import com.tencent.tencentmap.net.NetManager;
import com.tencent.tencentmap.net.NetResponse;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * map view delegate, contains the basic map engine and its providers.
 */
public class MapViewDelegate extends MapDelegateBase {

    public int mapType = 0;
    /**
     * Overwritten in the constructor with the context's simple class name; TileDataLoader adds it
     * via FileUtils.buildUrlSuffix to every tile URL not ending in ".jpg".
     */
    public String contextName = "UNKNOWN";
    /**
     * Shared by all tile loads: shouldFetch gates each request, and record is called with each
     * successfully fetched URL that lacks "qt=rtt".
     */
    public RequestRecord mapState;
    /**
     * Stays 1.0 until initMap replaces it with half the screen density.
     */
    public float densityScale = 1.0f;
    // basemap组件提供者
    public MapComponents provider;
    public TileDataProvider tileLoader;
    public PathProvider storageProvider;
    public MapListener mapListener;
    public TencentMapOptions options;


    /**
     * The providers receive this delegate before contextName and options are set, but they read
     * those fields only later, when called. A null context throws at getSimpleName.
     */
    public MapViewDelegate(Context context, TencentMapOptions options) {
        super(context);
        this.mapState = new RequestRecord();
        this.provider = new ComponentProvider(this);
        this.storageProvider = new StoragePathProvider(getContext());
        this.tileLoader = new TileDataLoader(this);
        this.mapListener = new MarkerBitmapProvider(this);
        contextName = context.getClass().getSimpleName();
        this.options = options;
    }


    /**
     * 初始化地图：密度、网络、存储路径及引擎
     */
    public void initMap() {
        Context context = getContext();
        // 读取屏幕密度，判断是否需要进行分辨率放大
        densityScale = SystemUtil.getDensity(context) / 2.0f;
        NetManager.getInstance().init(context);
        // 配置缓存路径
        QStorageManager storeManager = QStorageManager.getInstance(context);
        // The directories are prepared before the engine starts, so the paths StoragePathProvider
        // returns exist by then.
        IoUtil.prepareDir(storeManager.getMapPath());
        IoUtil.prepareDir(storeManager.getSatPath());
        IoUtil.prepareDir(storeManager.getConfigPath());
        IoUtil.prepareDir(storeManager.getAssetsLoadPath());
        // A custom assets path takes precedence, and the local path is registered only when no
        // assets path is given; loadBitmap step 3 follows the same precedence.
        if (null != options) {
            if (null != options.getCustomAssetsPath()) {
                AssetsUtil.setCustomAssetsPath(options.getCustomAssetsPath());
            } else if (null != options.getCustomLocalPath()) {
                AssetsUtil.setCustomLocalPath(options.getCustomLocalPath());
            }
        }
        AfterSDKInit(context);
    }

    /**
     * 初始化sdk，默认值处理
     */
    private void AfterSDKInit(Context context) {
        MapSdkInitializer.init(context);
        initEngine(provider, MapEngineSettings.getDefault());
        MapViewDelegate.this.getMap().setServerUrl("http://" + MapServerConfig.getHost());
        MapStartupTask.create(getContext(), MapViewDelegate.this.getMap()).start();

    }

    /**
     * Resolves each directory through the application-context QStorageManager. If it was built
     * with a null context, every getter returns null.
     */
    @SuppressWarnings("PMD")
    public static class StoragePathProvider implements PathProvider {

        public final QStorageManager storageManager;

        public StoragePathProvider(Context context) {
            QStorageManager inst = null;
            if (null != context) {
                inst = QStorageManager.getInstance(context.getApplicationContext());
            }
            storageManager = inst;
        }

        @Override
        public String getMapPath() {
            String path = null;
            if (null != storageManager) {
                path = storageManager.getMapPath();
            }
            return path;
        }

        @Override
        public String getSatPath() {
            String path = null;
            if (null != storageManager) {
                path = storageManager.getSatPath();
            }
            return path;
        }

        @Override
        public String getConfigPath() {
            String path = null;
            if (null != storageManager) {
                path = storageManager.getConfigPath();
            }
            return path;
        }

        @Override
        public String getAssetsLoadPath() {
            String path = null;
            if (null != storageManager) {
                path = storageManager.getAssetsLoadPath();
            }
            return path;
        }
    }

    /**
     * Reads the delegate's public provider fields on every call, so a reassigned field is picked
     * up at once. Each getter returns null once the delegate has been collected, and
     * getOverlayProvider always returns null.
     */
    public static class ComponentProvider implements MapComponents {

        public final WeakReference<MapViewDelegate> ownerRef;

        public ComponentProvider(MapViewDelegate owner) {
            ownerRef = new WeakReference<MapViewDelegate>(owner);
        }

        @Override
        public PathProvider getStorageProvider() {
            if (null != ownerRef && null != ownerRef.get()) {
                return ownerRef.get().storageProvider;
            }
            return null;
        }

        @Override
        public TileDataProvider getTileLoader() {
            if (null != ownerRef && null != ownerRef.get()) {
                return ownerRef.get().tileLoader;
            }
            return null;
        }

        @Override
        public MapListener getMapListener() {
            if (null != ownerRef && null != ownerRef.get()) {
                return ownerRef.get().mapListener;
            }
            return null;
        }

        @Override
        public OverlayProvider getOverlayProvider() {
            return null;
        }
    }

    @SuppressWarnings("PMD")
    public static class TileDataLoader implements TileDataProvider {
        public final WeakReference<MapViewDelegate> ownerRef;

        public TileDataLoader(MapViewDelegate owner) {
            ownerRef = new WeakReference<MapViewDelegate>(owner);
        }

        @Override
        public byte[] getTileData(String ptn) {
            if (null == ownerRef || null == ownerRef.get()) {
                return null;
            }
            if (!ownerRef.get().mapState.shouldFetch(ptn)) {
                return null;
            }
            String url = ptn;
            if (null != url) {
                //使用新图版本
                url = url.replace("/mvd_map", MapServerConfig.getMapPathPrefix());
                url = url.replace("/mobile_newmap", MapServerConfig.getMapPathPrefix());
            }
            url = MapServerConfig.rewriteUrl(url);
            // 处理标注
            boolean isLabels =
                    url.contains("styleid") && url.contains("scene") && url.contains("version");
            if (isLabels) {
                HttpURLConnection urlConnection = null;
                InputStream in = null;
                try {
                    byte[] ret;
                    urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    urlConnection.addRequestProperty("User-Agent", "androidsdk");
                    // Only the connect timeout is set here, at 10000 ms (10 seconds).
                    urlConnection.setConnectTimeout(10000);
                    if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return null;
                    }
                    in = urlConnection.getInputStream();
                    ret = IoUtil.readAll(in);
                    // URLs containing "qt=rtt" are returned but never passed to record.
                    if (!url.contains("qt=rtt")) {
                        ownerRef.get().mapState.record(url);
                    }
                    return ret;
                } catch (Throwable t) {
                    return null;
                } finally {
                    if (null != urlConnection) {
                        urlConnection.disconnect();
                    }
                    if (null != in) {
                        IoUtil.closeQuietly(in);
                    }
                }
            } else {
                String requestUrl = url;
                // URLs ending in ".jpg" are sent unchanged; all others get the suffix built from
                // contextName appended before the request.
                if (!url.endsWith(".jpg")) {
                    requestUrl += FileUtils.buildUrlSuffix(ownerRef.get().contextName);
                }
                NetResponse ret = null;
                try {
                    ret = NetManager.getInstance()
                            .doGet(requestUrl, "androidsdk");
                } catch (Exception e) {
                    return null;
                }
                if (null == ret) {
                    return null;
                }
                if (!url.contains("qt=rtt")) {
                    ownerRef.get().mapState.record(url);
                }
                return ret.data;
            }
        }
    }

    @SuppressWarnings("PMD")
    public static class MarkerBitmapProvider extends BitmapProvider {
        public final WeakReference<MapViewDelegate> ownerRef;

        public MarkerBitmapProvider(MapViewDelegate owner) {
            ownerRef = new WeakReference<MapViewDelegate>(owner);
        }

        @Override
        public Bitmap getBitmap(String file) {
            // A negative id selects an asset file name, which is loaded through loadBitmap.
            // Otherwise the drawable id is loaded directly, and its string form in assetsName goes
            // unused.
            int drawableId = BitmapProvider.getDrawableId(file);
            String assetsName = null;
            if (drawableId < 0) {
                assetsName = BitmapProvider.getAssetName(file);
            } else {
                assetsName = Integer.toString(drawableId);
            }
            Bitmap bitmap = BitmapCache.get(file);
            if (bitmap == null) {
                bitmap = FileUtils.iconCache.get(file);
            }
            // A load happens only when both caches miss and the delegate is still reachable.
            if (null != ownerRef && null != ownerRef.get() && bitmap == null) {
                try {
                    // 获取bitmap
                    if (drawableId < 0) {
                        bitmap = ownerRef.get().loadBitmap(ownerRef.get().getContext(), assetsName);
                    } else {
                        bitmap = FileUtils.loadDrawable(ownerRef.get().getContext(), drawableId);
                    }
                    // poi图标及mapcfg_资源按密度缩放
                    if (null != bitmap && !StringUtil.isEmpty(file)) {
                        // Five named POI icons, plus every "mapcfg_" file except
                        // "mapcfg_window.png", are scaled by the owner's densityScale. With a
                        // scale of 1.5, a 20-pixel icon goes through BitmapUtil.scale with 1.5.
                        if (file.equals("poi_icon.png")
                                || file.equals("poi_icon_navi.png")
                                || file.equals("poi_icon_dark.png")
                                || file.equals("poi_icon_sat.png")
                                || file.equals("poi_icon_indoor.png")) {
                            bitmap =
                                    BitmapUtil.scale(bitmap, getDensityScale(ownerRef.get()));
                        } else {
                            if (file.startsWith("mapcfg_") && !file.equals("mapcfg_window.png")) {
                                bitmap =
                                        BitmapUtil.scale(bitmap, getDensityScale(ownerRef.get()));
                            }
                        }
                    }

                } catch (OutOfMemoryError e) {
                    // 内存不足时返回已有结果
                }
            }
            // If an OutOfMemoryError hits during the load, this returns null. If it hits during
            // scaling, this returns the unscaled bitmap.
            return bitmap;
        }

        /**
         * Always returns null, so no point name is ever supplied.
         */
        @Override
        public String getPointName(GeoPoint point) {
            return null;
        }
    }

    /**
     * Tries five sources in order, and the first stream that opens wins: the config directory, the
     * directory of assets loaded earlier, the custom assets or local path, the SDK's default
     * asset, then the plain asset name. Paths are joined by plain string concatenation, so each
     * directory string must end with a separator.
     */
    private Bitmap loadBitmap(Context context, String file) {
        if (TextUtils.isEmpty(file)) {
            return null;
        }
        Bitmap img = null;
        InputStream inputStream;
        // 1.读取配置目录下的文件
        QStorageManager storeManager = QStorageManager.getInstance(context);
        inputStream = IoUtil.openFile(storeManager.getConfigPath() + file);
        // 2.查看本地是否存了assets加载的过的icon，则读取该文件
        if (null == inputStream) {
            inputStream = IoUtil.openFile(
                    storeManager.getAssetsLoadPath() + file);
        }
        // 3.查看sdk开发者是否设置了定制assets路径或者本地路径，如果设置了，则读取该文件
        if (null == inputStream) {
            if (null != AssetsUtil.getCustomAssetsPath()) {
                inputStream = AssetsUtil.openAsset(context, AssetsUtil.getCustomAssetsPath() + file);
            } else if (null != AssetsUtil.getCustomLocalPath()) {
                inputStream = IoUtil.openFile(AssetsUtil.getCustomLocalPath() + file);
            }
        }
        // 4.读取sdk内置assets默认icon
        if (null == inputStream) {
            inputStream = AssetsUtil.openDefaultAsset(context, file);
        }
        // 5.再从assets读取
        if (null == inputStream) {
            inputStream = AssetsUtil.openAsset(context, file);
        }

        if (null != inputStream) {
            // Decoding yields null for unreadable data. The stream is closed whether or not
            // decoding succeeds.
            img = BitmapFactory.decodeStream(inputStream);
            IoUtil.closeQuietly(inputStream);
        }
        return img;
    }

    /**
     * Reads the field directly, so a null delegate throws. The only callers shown pass
     * ownerRef.get() after checking it for null.
     */
    public static float getDensityScale(final MapViewDelegate delegate) {
        return delegate.densityScale;
    }
}
