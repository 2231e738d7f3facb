/*
 * Holds the server endpoints as public static strings. Login and signup use HTTPS, while category,
 * channel, analytics and the image base use HTTP. IMG_BASE is a prefix that the adapters join with
 * an image file name.
 */
package com.zalvitec.iptv.config;

public class Config {

    public static String LOGIN_URL="https://media-host.example/iptvfe/login.php";

    public static String CATEGORY="http://media-host.example/iptvfe/form_channel_category.class.php";

    public static String CHANNEL="http://media-host.example/iptvfe/form_channel_detail.class.php";

    public static String IMG_BASE="http://media-host.example/iptvfe/FormEngine/usercontent/";

    public static String ANALYTICS="http://media-host.example/iptvfe/analytics.php";

    public static String SIGNUP="https://media-host.example/iptvfe/registration.php";
}
