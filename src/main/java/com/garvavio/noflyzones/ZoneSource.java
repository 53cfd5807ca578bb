package com.garvavio.noflyzones;

/** One zone data layer: where to get it, which features to keep, and what kind of zone it marks. */
public final class ZoneSource {

    /**
     * All fields are public final and set once, so a source never changes after construction.
     */
    public final String id;
    public final String title;
    public final String url;
    public final Kind kind;
    /** Server-side filter keeping only relevant features. */
    public final String filter;
    /** Tile zoom level for tiled GeoJSON sources; other sources use negative values. */
    public final int zoom;

    public enum Kind {
        PROHIBITED, CONDITIONAL, RESTRICTED, AUTHORIZATION;
        /**
         * Same order as the declaration, in a new array on each call.
         */
        public static Kind[] allKinds() {
            return new Kind[] {PROHIBITED, CONDITIONAL, RESTRICTED, AUTHORIZATION};
        }
    }

    public ZoneSource(String id, String title, String url, Kind kind) {
        // "1=1" is a where clause that is always true, so every feature of the layer is kept.
        this(id, title, url, kind, "1=1");
    }

    /** A tiled layer fetched at a fixed zoom level. */
    public static ZoneSource withZoom(String id, String title, String url, Kind kind, int zoom) {
        // The zoom fills {z} in a tiled URL. All JP layers use 8.
        return new ZoneSource(id, title, url, kind, "1=1", zoom);
    }

    public ZoneSource(String id, String title, String url, Kind kind, String filter) {
        // -1 marks an untiled layer. The TW layer passes -2 directly: it is also negative but is
        // not this default.
        this(id, title, url, kind, filter, -1);
    }

    /**
     * No argument is checked, so a null is stored as given.
     */
    public ZoneSource(String id, String title, String url, Kind kind, String filter, int zoom) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.kind = kind;
        this.filter = filter;
        this.zoom = zoom;
    }

    /** Base URL of the FAA ArcGIS REST services. */
    public static final String ARCGIS_REST_BASE_URL =
            "https://services6.arcgis.com/ssFJjBXIUyZDrSYZ/arcgis/rest/services/";

    /** Taiwan CAA national airport / prohibited / restricted areas, one file for the whole country. */
    public static final ZoneSource[] TW_SOURCES = {
            new ZoneSource("tw-caa", "CAA national airport / prohibited / restricted areas (published April 2024)",
                    "https://www.caa.gov.tw/FileAtt.ashx?id=34616&lang=1", Kind.RESTRICTED, "1=1", -2),
    };

    /** Japan: MLIT / NPA data republished by GSI as GeoJSON tiles. */
    public static final ZoneSource[] JP_SOURCES = {
            withZoom("jp-airport", "MLIT airport airspace (via GSI)",
                    "https://maps.gsi.go.jp/xyz/kokuarea/{z}/{x}/{y}.geojson", Kind.RESTRICTED, 8),
            withZoom("jp-red", "NPA protected facilities (via GSI)",
                    "https://maps.gsi.go.jp/xyz/drone_rz/{z}/{x}/{y}.geojson", Kind.PROHIBITED, 8),
            withZoom("jp-yellow", "NPA protected-facility surroundings (via GSI)",
                    "https://maps.gsi.go.jp/xyz/drone_yz/{z}/{x}/{y}.geojson", Kind.PROHIBITED, 8),
    };

    /** The FAA layers. */
    public static final ZoneSource[] US_SOURCES = {
            new ZoneSource("national-security", "FAA national-security UAS restrictions",
                    ARCGIS_REST_BASE_URL + "DoD_Mar_13/FeatureServer/0", Kind.PROHIBITED),
            new ZoneSource("conditional-security", "FAA conditional national-security UAS restrictions",
                    ARCGIS_REST_BASE_URL + "Part_Time_National_Security_UAS_Flight_Restrictions/FeatureServer/0",
                    Kind.CONDITIONAL),
            new ZoneSource("prohibited-airspace", "FAA prohibited airspace",
                    ARCGIS_REST_BASE_URL + "Prohibited_Areas/FeatureServer/0", Kind.PROHIBITED),
            // Include only restricted airspace.
            new ZoneSource("restricted-airspace", "FAA restricted airspace",
                    ARCGIS_REST_BASE_URL + "Special_Use_Airspace/FeatureServer/0", Kind.RESTRICTED,
                    "TYPE_CODE='R'"),
            new ZoneSource("airport-authorization", "FAA UAS Facility Maps",
                    ARCGIS_REST_BASE_URL + "FAA_UAS_FacilityMap_Data_V5/FeatureServer/0", Kind.AUTHORIZATION),
    };
}
