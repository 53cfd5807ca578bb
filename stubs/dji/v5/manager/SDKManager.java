// Stand-in for the DJI Mobile SDK v5 SDKManager: init starts the SDK and reports the end of start-up;
// registerApp asks for the app-key licence, which this stand-in always refuses (no licence server);
// the product connection (ProductKey.KeyConnection, reported by the aircraft side) is passed on to the
// callback as product connect/disconnect with the product id.
package dji.v5.manager;

import android.content.Context;

import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.v5.common.error.DJICommonError;
import dji.v5.common.error.IDJIError;

public class SDKManager {
    public interface SDKManagerCallback {
        void onRegisterSuccess();

        void onRegisterFailure(IDJIError error);

        void onProductConnect(int productId);

        void onProductDisconnect(int productId);

        void onInitProcess(boolean initialized);
    }

    private static final SDKManager INSTANCE = new SDKManager();
    private SDKManagerCallback callback;

    public static SDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SDKManagerCallback callback) {
        this.callback = callback;
        KeyManager.getInstance().listen(KeyTools.createKey(ProductKey.KeyConnection), this, (old, connected) -> {
            ProductType type = KeyManager.getInstance().getValue(KeyTools.createKey(ProductKey.KeyProductType));
            int id = type == null ? -1 : type.ordinal();
            if (Boolean.TRUE.equals(connected)) callback.onProductConnect(id);
            else callback.onProductDisconnect(id);
        });
        callback.onInitProcess(true);
    }

    public void registerApp() {
        if (callback != null) {
            callback.onRegisterFailure(DJICommonError.FACTORY.build("REGISTRATION_FAILED", "App key licence not available"));
        }
    }

    public void destroy() {
        KeyManager.getInstance().cancelListen(this);
        callback = null;
    }
}
