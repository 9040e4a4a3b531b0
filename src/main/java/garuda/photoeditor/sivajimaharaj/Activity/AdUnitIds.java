/*
 * Holds the ad identifiers as public static strings. The sticker and wallpaper screens read the
 * banner ids from here when they create their AdMob and Facebook banner views.
 */
package garuda.photoeditor.sivajimaharaj.Activity;

public class AdUnitIds {
    public static String facebookAdIdOne = "YOUR_FACEBOOK_PLACEMENT_ID_1";
    public static String facebookAdIdTwo = "YOUR_FACEBOOK_PLACEMENT_ID_2";
    /**
     * Read by the wallpaper screen for its Facebook banner.
     */
    public static String facebookBannerAdId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    public static String adMobAdIdOne    = "YOUR_ADMOB_AD_UNIT_ID_1";
    public static String adMobAdIdTwo    = "YOUR_ADMOB_AD_UNIT_ID_2";
    /**
     * Read by the sticker screen for its AdMob banner.
     */
    public static String adMobBannerAdId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
}
