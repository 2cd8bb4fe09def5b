package lv.lmt.viva.entapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lv.lmt.manapilseta.ogre.entrepreneur";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ogreProd";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.1";
  public static final String FLAVOR_city = "ogre";
  public static final String FLAVOR_environment = "prod";
  public static final String BASE_URL = "https://city-portal.example";
  public static final String TENANT_ADDRESS_SUFFIX = "/ogre";
  public static final String TEST_USER_EMAIL = "admin.ogre@example.com";
  public static final String TEST_USER_PASSWORD = "";
}
