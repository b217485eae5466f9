/** Stand-in for CameraX core (androidx.camera:camera-core, not served here): the settings of one capture request (only the type is used here). */
package androidx.camera.core.impl;

public final class CaptureConfig {
}
