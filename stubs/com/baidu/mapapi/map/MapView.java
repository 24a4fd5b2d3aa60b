// Stand-in for the Baidu Map SDK (not served; its renderer is native): a view that lays out like
// the map, draws a plain grid that moves with the map centre, the markers and the location
// layer, and can be dragged, which moves the BaiduMap's centre and tells its status listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * Projects LatLng values to Web Mercator world pixels at the BaiduMap's zoom and offsets them from
 * the map centre to place the grid, the location dot with its accuracy circle, and Marker
 * overlays, where a fixed screen position wins over a geographic one. A drag turns each move's
 * pixel delta into a new centre that it passes to BaiduMap.moveStatus, and it reports the start
 * and finish of the drag to the status listener. After onDestroy only the background is drawn and
 * touches are refused.
 */
public class MapView extends FrameLayout {

    private static final float GRID_SPACING = 128f;
    private static final int BACKGROUND = 0xFFF2EFE9;

    private final BaiduMap map;
    private LogoPosition logoPosition = LogoPosition.logoPostionleftBottom;
    private boolean destroyed;
    private final Paint gridPaint = new Paint();
    private final Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint locationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint accuracyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new BaiduMap(this);
        setWillNotDraw(false);
        setClickable(true);
        gridPaint.setColor(0xFFDDD8CF);
        gridPaint.setStrokeWidth(1f);
        pinPaint.setColor(0xFFE53935);
        locationPaint.setColor(0xFF1E88E5);
        accuracyPaint.setColor(0x331E88E5);
        logoPaint.setColor(Color.GRAY);
        logoPaint.setTextSize(24f);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        invalidate();
    }

    /**
     * Empty in this stub, whereas the SDK's MapView pauses its map rendering here.
     */
    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
        map.overlays.clear();
    }

    public void setLogoPosition(LogoPosition position) {
        if (position != null) {
            logoPosition = position;
            invalidate();
        }
    }

    // ---- Web Mercator projection: world pixels at the map's zoom ----

    private static double worldSize(float zoom) {
        return 256d * Math.pow(2d, zoom);
    }

    /** {x, y} in world pixels. */
    private static double[] toWorld(LatLng latLng, float zoom) {
        double size = worldSize(zoom);
        double x = (latLng.longitude + 180d) / 360d * size;
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude))));
        double y = (0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI)) * size;
        return new double[]{x, y};
    }

    private static LatLng fromWorld(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double longitude = x / size * 360d - 180d;
        double n = Math.PI - 2d * Math.PI * y / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    private PointF toScreen(LatLng latLng, MapStatus status) {
        double[] centre = toWorld(status.target, status.zoom);
        double[] point = toWorld(latLng, status.zoom);
        return new PointF((float) (getWidth() / 2d + point[0] - centre[0]), (float) (getHeight() / 2d + point[1] - centre[1]));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        if (destroyed) {
            return;
        }
        MapStatus status = map.getMapStatus();
        double[] centre = toWorld(status.target, status.zoom);
        float offsetX = (float) (((getWidth() / 2d - centre[0]) % GRID_SPACING + GRID_SPACING) % GRID_SPACING);
        float offsetY = (float) (((getHeight() / 2d - centre[1]) % GRID_SPACING + GRID_SPACING) % GRID_SPACING);
        for (float x = offsetX; x < getWidth(); x += GRID_SPACING) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (float y = offsetY; y < getHeight(); y += GRID_SPACING) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }

        MyLocationData location = map.getLocationData();
        if (location != null) {
            PointF p = toScreen(new LatLng(location.latitude, location.longitude), status);
            double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(location.latitude)) / Math.pow(2d, status.zoom);
            canvas.drawCircle(p.x, p.y, (float) (location.accuracy / metresPerPixel), accuracyPaint);
            canvas.drawCircle(p.x, p.y, 12f, locationPaint);
        }

        for (Overlay overlay : map.overlays) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            PointF p = marker.fixedScreenPosition != null
                    ? new PointF(marker.fixedScreenPosition.x, marker.fixedScreenPosition.y)
                    : marker.position != null ? toScreen(marker.position, status) : null;
            if (p == null) {
                continue;
            }
            Bitmap icon = marker.icon != null ? marker.icon.getBitmap(getContext()) : null;
            if (icon != null && !icon.isRecycled()) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), iconPaint);
            } else {
                canvas.drawCircle(p.x, p.y - 16f, 16f, pinPaint);
            }
        }

        String logo = "Baidu";
        float textWidth = logoPaint.measureText(logo);
        float x;
        switch (logoPosition) {
            case logoPostionleftTop:
            case logoPostionleftBottom:
                x = 16f;
                break;
            case logoPostionCenterTop:
            case logoPostionCenterBottom:
                x = (getWidth() - textWidth) / 2f;
                break;
            default:
                x = getWidth() - textWidth - 16f;
                break;
        }
        boolean top = logoPosition == LogoPosition.logoPostionleftTop || logoPosition == LogoPosition.logoPostionCenterTop
                || logoPosition == LogoPosition.logoPostionRightTop;
        canvas.drawText(logo, x, top ? 16f + logoPaint.getTextSize() : getHeight() - 16f, logoPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        BaiduMap.OnMapStatusChangeListener listener = map.getStatusChangeListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = true;
                if (listener != null) {
                    listener.onMapStatusChangeStart(map.getMapStatus());
                    listener.onMapStatusChangeStart(map.getMapStatus(), BaiduMap.OnMapStatusChangeListener.REASON_GESTURE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    MapStatus status = map.getMapStatus();
                    double[] centre = toWorld(status.target, status.zoom);
                    LatLng target = fromWorld(centre[0] - (event.getX() - lastX), centre[1] - (event.getY() - lastY), status.zoom);
                    lastX = event.getX();
                    lastY = event.getY();
                    map.moveStatus(new MapStatus(target, status.zoom));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (listener != null) {
                        listener.onMapStatusChangeFinish(map.getMapStatus());
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
