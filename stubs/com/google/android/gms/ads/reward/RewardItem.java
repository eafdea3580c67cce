/*
 * Stand-in for the Google Mobile Ads SDK's reward (see MobileAds). The game reads nothing from it.
 */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
