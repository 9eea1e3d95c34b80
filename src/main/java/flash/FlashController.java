package flash;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * Drives the camera flash as a torch through CameraManager.setTorchMode. open picks the first
 * camera that has a flash and throws when there is none, so callers can tell the user. Every call
 * may throw; LED catches Throwable around each of them.
 */
public class FlashController {

    public static FlashController instance;

    public final Context context;
    public final CameraManager cameraManager;
    /**
     * The camera whose flash is driven, or null while nothing is open.
     */
    public String cameraId;

    public FlashController(Context context) {
        this.context = context;
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * One controller per application, so the torch and SOS share the same camera. A new
     * application context (a restarted process) gets a new controller.
     */
    public static FlashController getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new FlashController(app);
        }
        return instance;
    }

    public void open() throws CameraAccessException {
        if (cameraId != null) {
            return;
        }
        // setTorchMode needs API 23; older devices report no usable flash.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || cameraManager == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "No torch API on this device");
        }
        for (String id : cameraManager.getCameraIdList()) {
            Boolean hasFlash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            if (Boolean.TRUE.equals(hasFlash)) {
                cameraId = id;
                return;
            }
        }
        throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "No camera with a flash");
    }

    /**
     * Opens the camera first when needed, so a restarted SOS sequence lights again after release.
     */
    public void turnOn() throws CameraAccessException {
        open();
        cameraManager.setTorchMode(cameraId, true);
    }

    /**
     * Does nothing while no camera is open, since this controller has lit nothing then.
     */
    public void turnOff() throws CameraAccessException {
        if (cameraId != null) {
            cameraManager.setTorchMode(cameraId, false);
        }
    }

    public void release() {
        cameraId = null;
    }
}
