package com.garvavio.rockygs;

public final class R {

    private R() {
    }

    public static final class color {
        public static int accent_material_light = 2131099673;

        private color() {
        }
    }

    public static final class drawable {
        public static int gov_nasa_worldwind_worldtopobathy2004053 = 2131231308;

        private drawable() {
        }
    }

    public static final class raw {
        public static int gov_nasa_worldwind_basicprogram_frag = 2131755008;
        public static int gov_nasa_worldwind_basicprogram_vert = 2131755009;
        public static int gov_nasa_worldwind_sightlineprogram_frag = 2131755010;
        public static int gov_nasa_worldwind_sightlineprogram_vert = 2131755011;
        public static int gov_nasa_worldwind_surfacetextureprogram_frag = 2131755012;
        public static int gov_nasa_worldwind_surfacetextureprogram_vert = 2131755013;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820824;

        private string() {
        }
    }
}
