package com.pos.mosa;

/** The build constant the Gradle build would generate (SaleFragment reads DEBUG); this Maven build is a debug build. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
