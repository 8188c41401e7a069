package com.obvivo.valvotra;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.marketsource.repfirst";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "repfirstFullProd";
  public static final int VERSION_CODE = 109290761;
  public static final String VERSION_NAME = "1.9.29-repfirst";
  public static final String FLAVOR_company = "repfirst";
  public static final String FLAVOR_type = "full";
  public static final String FLAVOR_server = "prod";
}
