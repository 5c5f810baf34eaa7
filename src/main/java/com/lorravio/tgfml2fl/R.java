package com.lorravio.tgfml2fl;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int unity_static_splash = 2131099788;
    }

    public static final class id {
        private id() {}

        public static int unitySurfaceView = 2131165423;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int app_icon = 2131427328;
        public static int app_icon_round = 2131427329;
    }

    public static final class string {
        private string() {}

        public static int FreeformWindowOrientation_landscape = 2131492864;
        public static int FreeformWindowOrientation_portrait = 2131492865;
        public static int FreeformWindowSize_maximize = 2131492866;
        public static int FreeformWindowSize_phone = 2131492867;
        public static int FreeformWindowSize_tablet = 2131492868;
        public static int app_name = 2131492897;
        public static int game_view_content_description = 2131492898;
    }

    public static final class style {
        private style() {}

        public static int BaseUnityTheme = 2131558562;
        public static int UnityThemeSelector = 2131558679;
        public static int UnityThemeSelector_Translucent = 2131558680;
    }

    public static final class xml {
        private xml() {}

        public static int file_paths = 2131689472;
    }
}
