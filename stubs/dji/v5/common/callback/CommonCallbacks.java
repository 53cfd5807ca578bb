// Stand-in for the DJI Mobile SDK v5 CommonCallbacks: the callback shapes the SDK reports results through.
package dji.v5.common.callback;

import dji.v5.common.error.IDJIError;

public class CommonCallbacks {
    public interface CompletionCallback {
        void onSuccess();

        void onFailure(IDJIError error);
    }

    public interface CompletionCallbackWithParam<T> {
        void onSuccess(T result);

        void onFailure(IDJIError error);
    }

    public interface CompletionCallbackWithProgress<T> {
        void onProgressUpdate(T progress);

        void onSuccess();

        void onFailure(IDJIError error);
    }

    public interface KeyListener<T> {
        void onValueChange(T oldValue, T newValue);
    }
}
