package com.zalvitec.iptv;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
