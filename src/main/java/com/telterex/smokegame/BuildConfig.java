package com.telterex.smokegame;

public final class BuildConfig
{
    public final static boolean DEBUG = false;
}
