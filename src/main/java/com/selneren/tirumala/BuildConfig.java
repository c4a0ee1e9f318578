package com.selneren.tirumala;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
