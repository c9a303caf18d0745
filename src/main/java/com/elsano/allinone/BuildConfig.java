package com.elsano.allinone;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.elsano.allinone";
    
    public static final String BUILD_TYPE = "release";
    
    public static final boolean DEBUG = false;
    
    public static final int VERSION_CODE = 54;
    
    public static final String VERSION_NAME = "3.24.0";
}
