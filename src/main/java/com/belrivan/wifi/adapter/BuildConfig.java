package com.belrivan.wifi.adapter;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
