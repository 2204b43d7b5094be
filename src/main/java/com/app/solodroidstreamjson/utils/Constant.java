package com.app.solodroidstreamjson.utils;

/**
 * App settings: the address of the JSON file, and the ad settings that ActivitySplash copies from
 * the file's Ads object for the adapters and MainActivity to read.
 */
public class Constant {

    // The JSON host runs on this machine (stubs/); R.string.json_encode stays unused.
    public static String json_url = "http://localhost:8080/data.json";

    /**
     * These are empty or zero until ActivitySplash copies the Ads object, so a screen that starts
     * without passing the splash reads no ad settings.
     */
    public static String ad_status = "";
    /**
     * Plain statics, so a test can change one after the splash and before MainActivity reads it,
     * as HomeTest does with main_ad.
     */
    public static String main_ad = "";
    public static String backup_ad = "";
    public static String admob_native_unit_id = "";
    public static String ad_manager_native_unit_id = "";
    public static String fan_native_unit_id = "";
    public static String applovin_native_manual_unit_id = "";
    public static String applovin_banner_mrec_zone_id = "";
    public static String wortise_native_id = "";
    public static boolean show_banner_ad_home;
    public static boolean show_interstitial_ad_channel_list;
    public static boolean show_native_ad_channel_list;
    public static int native_ad_interval_list;
    public static int native_ad_interval_grid2;
    public static int native_ad_interval_grid3;
    public static int native_ad_index_list;
    public static int native_ad_index_grid2;
    public static int native_ad_index_grid3;
    public static String native_ad_style = "";

}
