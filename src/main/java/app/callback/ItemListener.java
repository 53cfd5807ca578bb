/*
 * Callback interface for stages of a progress-tracked operation; each method receives the
 * IProgressCallback concerned, and some also receive an index, offset, range, percentage or result
 * code.
 */
package app.callback;

public interface ItemListener {
    void onAck(IProgressCallback callback);
    void onIndexed(int index, IProgressCallback callback);
    void onError(IProgressCallback callback);
    void onFrame(IProgressCallback callback);
    void onOffset(int offset, IProgressCallback callback);
    void onStatus(IProgressCallback callback);
    void onTimeout(IProgressCallback callback);
    void onRangeChanged(int min, int max, IProgressCallback callback);
    void onRetry(IProgressCallback callback);
    void onComplete(IProgressCallback callback);
    void onCancel(IProgressCallback callback);
    void onProgress(int percent, IProgressCallback callback);
    void onResult(int result, IProgressCallback callback);
}
