// Stands in for EpMedia's OnEditorListener: EpMedia is not served; CreateVideoListener,
// BoomerangActivity and the motion screen implement it.
package VideoHandle;

/**
 * Outcome and progress of one FFmpegCmd command, called on the command's worker thread.
 */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /**
     * Processed time divided by the duration passed with the command.
     */
    void onProgress(float progress);
}
