/*
 * Wraps a CampaignService so that whichever thread or queue runs this Runnable calls stopSelf on
 * that service.
 */
package app.campaign;

import com.my.tracker.campaign.CampaignService;

public final class CampaignStopRunnable implements Runnable {
    public final CampaignService service;

    public CampaignStopRunnable(CampaignService campaignService) {
        this.service = campaignService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.stopSelf();
    }
}
