package com.example.sdklibs;

public final class R {

    public static final class xml {
        public static int network_security_config = 2132082693;
        public static int tt_file_paths = 2132082699;
    }
}
