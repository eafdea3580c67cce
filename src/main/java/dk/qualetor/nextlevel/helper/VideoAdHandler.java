/*
 * Wraps a rewarded video ad and turns each reward into one extra hint for the hosting
 * GameActivity. The constructor initialises Mobile Ads, registers this object as listener and
 * starts the first load. The callbacks then keep an ad ready, reloading after each close and
 * retrying failed loads. The host must forward its resume, pause and destroy events through the
 * matching methods, and must be a GameActivity, since onRewarded casts to it.
 */
package dk.qualetor.nextlevel.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import dk.qualetor.nextlevel.R;
import dk.qualetor.nextlevel.activities.GameActivity;

/**
 * Takes care of setting up, loading, pausing, ending etc. video ads.
 * Gives the user one extra Hint when watching the video.
 */

public class VideoAdHandler implements RewardedVideoAdListener {

    private RewardedVideoAd mRewardedVideoAd;
    private Context context;
    private Activity activity;
    /**
     * Counts retries since the last successful load; it is reset to zero whenever an ad loads.
     */
    private int tries;

    public VideoAdHandler(Activity activity) {
        this.activity = activity;
        context = activity.getApplicationContext();

        tries = 0;

        MobileAds.initialize(activity.getApplicationContext(), context.getString(R.string.adMobID));

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);

        mRewardedVideoAd.setRewardedVideoAdListener(this);

        loadRewardedVideoAd();

    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(context.getString(R.string.adMobVideoID),
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    public void displayAd() {
        // If no ad is ready, only a toast is shown and no load starts here; the load callbacks
        // handle retrying.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            Toast.makeText(activity.getApplicationContext(),
                    "Ad not loaded yet. Check your internet connection, wait " +
                            "a couple of seconds and try again!", Toast.LENGTH_SHORT).show();
        }
    }

    public void resumeVideoAd() {
        mRewardedVideoAd.resume(activity);
    }

    public void pauseVideoAd() {
        mRewardedVideoAd.pause(activity);
    }

    public void destroyVideoAd() {
        mRewardedVideoAd.destroy(activity);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        tries = 0;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts loading the next ad so one is ready before the player asks again.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        ((GameActivity) activity).giveHint();
        Toast.makeText(context, "You have been awarded one extra hint!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Retry loading a limited number of times
        if (tries < 3) {
            tries++;
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
