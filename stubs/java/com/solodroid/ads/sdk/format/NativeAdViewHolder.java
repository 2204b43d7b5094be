/*
 * Stand-in for the ad SDK's native ad row (the maker's SDK is served by no registry here; ads are
 * not rebuilt). It loads nothing: the row shows the plain "Ad" placeholder of its layout.
 */
package com.solodroid.ads.sdk.format;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public NativeAdViewHolder(View view) {
        super(view);
    }

    public void loadNativeAd(Context context, String adStatus, int placementStatus, String adNetwork, String backupAdNetwork,
                             String adMobNativeId, String adManagerNativeId, String fanNativeId, String appLovinNativeId,
                             String appLovinDiscoveryMrecZoneId, String wortiseNativeId, boolean darkTheme, boolean legacyGDPR,
                             String nativeAdStyle, int nativeBackgroundLight, int nativeBackgroundDark) {
        itemView.setVisibility(View.VISIBLE);
    }

    public void setNativeAdBackgroundResource(int drawableBackground) {
        itemView.setBackgroundResource(drawableBackground);
    }

    public void setNativeAdMargin(int left, int top, int right, int bottom) {
        ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(left, top, right, bottom);
    }

    public void setNativeAdPadding(int left, int top, int right, int bottom) {
        itemView.setPadding(left, top, right, bottom);
    }

}
