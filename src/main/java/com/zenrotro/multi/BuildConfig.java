package com.zenrotro.multi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
