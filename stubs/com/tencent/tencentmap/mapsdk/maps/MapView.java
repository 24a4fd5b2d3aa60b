// Stand-in for the Tencent map SDK's map view classes (com.tencent.map:tencent-map-vector-sdk is
// served, but its MapView loads its engine from a packed module with a native renderer, which
// cannot run here): a view that lays out like the map, draws a plain grid that moves with the
// camera and the markers, pans when dragged, and reports a tap as the tapped position.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MapView extends FrameLayout {

    private static final float GRID_SPACING = 128f;
    private static final int BACKGROUND = 0xFFEFEFEA;

    private final TencentMap map;
    private final Paint gridPaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private boolean destroyed;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean panning;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new TencentMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClickable(true);
        gridPaint.setColor(0xFFDAD9D2);
        gridPaint.setStrokeWidth(1f);
        markerPaint.setColor(0xFF2196F3);
    }

    public TencentMap getMap() {
        return map;
    }

    /**
     * Lifecycle calls do nothing here except onResume, which redraws, and onDestroy; the SDK's
     * MapView forwards them to its map engine.
     */
    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
        map.markers.clear();
    }

    // ---- Web Mercator projection in world pixels at the camera zoom ----

    private static double[] toWorld(LatLng latLng, float zoom) {
        double size = 256d * Math.pow(2d, zoom);
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latLng.latitude))));
        return new double[]{(latLng.longitude + 180d) / 360d * size,
                (0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI)) * size};
    }

    private static LatLng fromWorld(double x, double y, float zoom) {
        double size = 256d * Math.pow(2d, zoom);
        double n = Math.PI - 2d * Math.PI * y / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / size * 360d - 180d);
    }

    /** The position under the view point (x, y). */
    LatLng fromScreen(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double[] centre = toWorld(camera.target, camera.zoom);
        return fromWorld(centre[0] + x - getWidth() / 2d, centre[1] + y - getHeight() / 2d, camera.zoom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        if (destroyed) {
            return;
        }
        // The stub draws only a grid and a plain pin for each marker, ignoring tilt, bearing and
        // any marker icon; the SDK draws map tiles, rotated by bearing and tilted by tilt.
        CameraPosition camera = map.getCameraPosition();
        double[] centre = toWorld(camera.target, camera.zoom);
        float offsetX = (float) (((getWidth() / 2d - centre[0]) % GRID_SPACING + GRID_SPACING) % GRID_SPACING);
        float offsetY = (float) (((getHeight() / 2d - centre[1]) % GRID_SPACING + GRID_SPACING) % GRID_SPACING);
        for (float x = offsetX; x < getWidth(); x += GRID_SPACING) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (float y = offsetY; y < getHeight(); y += GRID_SPACING) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            double[] p = toWorld(marker.getPosition(), camera.zoom);
            float x = (float) (getWidth() / 2d + p[0] - centre[0]);
            float y = (float) (getHeight() / 2d + p[1] - centre[1]);
            canvas.drawCircle(x, y - 18f, 18f, markerPaint);
            canvas.drawLine(x, y - 18f, x, y, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) {
            return false;
        }
        // Only one-finger panning and taps are handled; the stub has no pinch zoom, rotation or
        // fling, which the SDK's map view supports by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!panning && (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop)) {
                    panning = true;
                }
                if (panning) {
                    CameraPosition camera = map.getCameraPosition();
                    double[] centre = toWorld(camera.target, camera.zoom);
                    LatLng target = fromWorld(centre[0] - (event.getX() - lastX), centre[1] - (event.getY() - lastY), camera.zoom);
                    map.moveCameraTo(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!panning) {
                    performClick();
                    map.onMapClick(fromScreen(event.getX(), event.getY()));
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
