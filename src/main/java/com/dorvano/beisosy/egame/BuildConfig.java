package com.dorvano.beisosy.egame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
