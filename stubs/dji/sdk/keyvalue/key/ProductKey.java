// Stand-in for the DJI Mobile SDK v5 ProductKey: the product keys the project reads.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.product.ProductType;

public class ProductKey {
    public static final DJIKeyInfo<Boolean> KeyConnection = new DJIKeyInfo<>("Product", "Connection");
    public static final DJIKeyInfo<ProductType> KeyProductType = new DJIKeyInfo<>("Product", "ProductType");
    public static final DJIKeyInfo<String> KeyFirmwareVersion = new DJIKeyInfo<>("Product", "FirmwareVersion");
}
