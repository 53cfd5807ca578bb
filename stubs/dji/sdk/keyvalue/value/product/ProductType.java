// Stand-in for the DJI Mobile SDK v5 ProductType: the constants the project names.
package dji.sdk.keyvalue.value.product;

public enum ProductType {
    M300_RTK, M350_RTK, M30_SERIES, DJI_MATRICE_4_SERIES, DJI_MATRICE_4D_SERIES, DJI_MAVIC_3_ENTERPRISE_SERIES, DJI_MINI_3, DJI_MINI_3_PRO, DJI_MINI_4_PRO, UNRECOGNIZED
}
