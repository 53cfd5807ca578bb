/*
 * Enumerates the supported countries and regions, each with a display name, issuing authority,
 * portal address, its zone data layers and a note on what the data does not cover. The layer
 * arrays come from the shared static arrays in ZoneSource, or are empty where no automatic
 * download is available. Callers read them only through getSources, which hands out a copy.
 * fromCode turns a stored code back into a constant and falls back to US for anything it cannot
 * match.
 */
package com.garvavio.noflyzones;

/** Official geospatial-awareness sources by country/region. */
public enum ZoneCountry {

    US("United States", "FAA",
            "https://www.faa.gov/uas", ZoneSource.US_SOURCES,
            "FAA national-security restrictions, prohibited/restricted airspace and airport authorization grids. "
                    + "Grid ceilings guide authorization requests, not permission to fly. Other TFRs, local rules and NOTAMs are not "
                    + "included. Unmarked areas do not mean flight is allowed."),

    /**
     * Empty source array, so hasSources returns false and only the coverage text and portal are
     * offered for this country; KR is set up the same way.
     */
    CN("China", "CAAC UOM",
            "https://uom.caac.gov.cn/", new ZoneSource[0],
            "Automatic downloads unavailable: an authorized UOM data interface has not been configured. Check the official UOM map."),

    TW("Taiwan", "Civil Aeronautics Administration",
            "https://drone.caa.gov.tw/", ZoneSource.TW_SOURCES,
            "CAA national airport / prohibited / restricted areas, published April 2024. This is a historical reference, not current "
                    + "complete coverage; local government and temporary restrictions are not included. Check the official CAA live map. "
                    + "The national KML file is downloaded in full; only local polygons are cached."),

    JP("Japan", "MLIT / NPA / GSI",
            "https://maps.gsi.go.jp/", ZoneSource.JP_SOURCES,
            "Source: Geospatial Information Authority of Japan; original data: MLIT / NPA. Airport airspace and protected "
                    + "facilities/surroundings only. Airport restrictions depend on altitude. DID population districts, temporary event "
                    + "zones and emergency airspace are not included."),

    KR("South Korea", "MOLIT / VWorld",
            "https://drone.onestop.go.kr/", new ZoneSource[0],
            "Automatic downloads unavailable: VWorld API access and its airspace layers need configuration. Check the official Drone One Stop map.");

    public final String name;
    public final String authority;
    public final String portal;
    /**
     * Holds the shared static arrays from ZoneSource directly, so it stays private and is exposed
     * only as a copy.
     */
    private final ZoneSource[] sources;
    /** What zone data this country publishes and what it does NOT cover. */
    public final String coverage;

    ZoneCountry(String name, String authority, String portal, ZoneSource[] sources, String coverage) {
        this.name = name;
        this.authority = authority;
        this.portal = portal;
        this.sources = sources;
        this.coverage = coverage;
    }

    /**
     * Fixed order US, CN, TW, JP, KR, built fresh on each call; a new constant has to be added
     * here as well as declared above.
     */
    public static ZoneCountry[] allCountries() {
        return new ZoneCountry[] {US, CN, TW, JP, KR};
    }

    /**
     * valueOf is exact and case-sensitive and throws on null or unknown names; both are caught
     * here, so "JP" gives JP while "jp", "" or null all give US.
     */
    public static ZoneCountry fromCode(String code) {
        try {
            return ZoneCountry.valueOf(code);
        } catch (Exception e) {
            return US;
        }
    }

    public boolean hasSources() {
        return sources.length > 0;
    }

    /**
     * The array clone means callers cannot reorder or overwrite the shared static arrays; the
     * ZoneSource elements themselves are the same objects.
     */
    public ZoneSource[] getSources() {
        return sources.clone();
    }

    @Override
    public String toString() {
        // Joins name and authority, e.g. JP prints as "Japan · MLIT / NPA / GSI".
        return name + " · " + authority;
    }
}
