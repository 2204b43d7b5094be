/*
 * Serializable app-wide settings: status and redirect link, privacy and feedback contacts, feature
 * and default-mode flags, and a license key; FragmentSettings reads privacy_policy_url from the
 * first saved entry.
 */
package com.app.solodroidstreamjson.models;

import java.io.Serializable;

public class Apps implements Serializable {
    public String status = "";
    public String redirect_url = "";
    public String privacy_policy_url = "";
    public String email_feedback_and_report = "";
    public boolean enable_app_protection;
    public boolean enable_exit_dialog;
    public boolean enable_dark_mode_as_default_theme;
    public boolean landscape_mode_as_default_player_orientation;
    public boolean enable_vpn_access;
    public boolean enable_rtl_mode;
    public boolean show_related_channels;
    public String base64_license_key = "";
}
