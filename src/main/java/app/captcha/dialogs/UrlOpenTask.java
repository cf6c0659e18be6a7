/*
 * Runnable with two jobs, chosen by the constructor used. The String constructor sets kind 0 and
 * keeps only the url, which run passes to an OkHttp Request.Builder. The list constructor sets
 * kind 1, and run hands each element to a new CancelConsumer.
 */
package app.captcha.dialogs;

import com.vk.api.sdk.ui.VKCaptchaActivity;

import java.io.Serializable;
import java.util.ArrayList;

import app.config5.CancelConsumer;
import okhttp3.Request;

public final class UrlOpenTask implements Runnable {
    public final int kind;
    public final Serializable source;

    public UrlOpenTask(String url, VKCaptchaActivity activity) {
        this.kind = 0;
        this.source = url;
    }

    public UrlOpenTask(ArrayList list) {
        this.kind = 1;
        this.source = list;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Serializable source = this.source;
        switch (kind) {
            case 0:
                String str = (String) source;
                int ignored = VKCaptchaActivity.i;
                // Every path inside the try ends in an exception, from url or build or from the
                // NullPointerException of throw null. The catch therefore always runs and run
                // returns quietly.
                try {
                    // Request.Builder.build() throws IllegalStateException("url == null") for a null url.
                    Request.Builder builder = new Request.Builder();
                    builder.url(str);
                    builder.build();
                    throw null;
                } catch (Exception e) {
                    return;
                }
            // Only kind 1 can reach this branch, because the constructors set kind to only 0 or 1.
            default:
                ArrayList arrayList = (ArrayList)this.source;
                CancelConsumer cancelConsumer = new CancelConsumer();
                // Elements are visited in list order; an empty list does nothing.
                arrayList.forEach(cancelConsumer);
        }
    }
}
