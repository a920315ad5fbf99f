package com.facebook.ads;

/** Stand-in for Audience Network's AdError. */
public class AdError {
}
