package app.camera;

import app.base.AppMarker;

/**
 * <p>
 * 相机API
 */
public interface CameraApi extends AppMarker {
}
