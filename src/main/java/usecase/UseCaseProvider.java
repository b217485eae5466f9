package usecase;

import androidx.camera.core.impl.CaptureConfig;

/**
 * Base provider; every getter returns null unless a subclass overrides it.
 */
public abstract class UseCaseProvider {
    /**
     * Subclasses override only the use cases they supply. UseCaseSnapshot skips any null result.
     */
    public CaptureConfig getPreviewUseCase() {
        return null;
    }
    public CaptureConfig getImageCaptureUseCase() {
        return null;
    }
    public CaptureConfig getImageAnalysisUseCase() {
        return null;
    }
    public CaptureConfig getVideoCaptureUseCase() {
        return null;
    }

}
