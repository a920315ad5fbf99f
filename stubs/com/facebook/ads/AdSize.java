package com.facebook.ads;

/** Stand-in for Audience Network's AdSize. */
public enum AdSize {
    BANNER_HEIGHT_50
}
