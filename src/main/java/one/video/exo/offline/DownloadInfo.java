/*
 * Turns a media3 Download into a MediaItem describing its content. The constructor maps the
 * download's integer state onto State and reads its progress. It then copies the request's id,
 * URI, MIME type, custom cache key and stream keys into a new MediaItem, with default clipping and
 * live settings and empty metadata.
 */
package one.video.exo.offline;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.StreamKey;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;

import com.google.common.collect.J;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadInfo {
    /**
     * Each constant holds the integer code of the Download state it mirrors; STATE_STOPPED is
     * declared last yet holds 1, so ordinal() differs from value.
     */
    public enum State {
        STATE_QUEUED(0),
        STATE_DOWNLOADING(2),
        STATE_COMPLETED(3),
        STATE_FAILED(4),
        STATE_REMOVING(5),
        STATE_RESTARTING(7),
        STATE_STOPPED(1);

        private final int value;

        private State(int value) { this.value = value; }
    }

    public final MediaItem mediaItem;

    public DownloadInfo(Download download) {
        State state;
        String id = download.request.id;
        // Code 6 and any code outside 0 to 7 reach the default branch and leave state null; for
        // example, 7 becomes STATE_RESTARTING.
        switch (download.state) {
            case 0:
                state = State.STATE_QUEUED;
                break;
            case 1:
                state = State.STATE_STOPPED;
                break;
            case 2:
                state = State.STATE_DOWNLOADING;
                break;
            case 3:
                state = State.STATE_COMPLETED;
                break;
            case 4:
                state = State.STATE_FAILED;
                break;
            case 5:
                state = State.STATE_REMOVING;
                break;
            case 6:
            default:
                state = null;
                break;
            case 7:
                state = State.STATE_RESTARTING;
                break;
        }

        long bytesDownloaded = download.progress.bytesDownloaded;
        if (state != State.STATE_COMPLETED) {
            float percentDownloaded = download.progress.percentDownloaded;
        }

        // Builds the media item for the download request
        DownloadRequest request = download.request;
        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        MediaItem.DrmConfiguration.Builder builder = new MediaItem.DrmConfiguration.Builder();
        Collections.emptyList();
        MediaItem.LiveConfiguration.Builder liveConfigurationBuilder = new MediaItem.LiveConfiguration.Builder();
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        String mediaId = request.id;
        // Throws NullPointerException when the request id is null, so such a download fails here
        // instead of yielding an item with no media id.
        mediaId.getClass();
        Uri uri = request.uri;
        String cacheKey = request.customCacheKey;
        String mimeType = request.mimeType;
        List<StreamKey> streamKeys = request.streamKeys;
        // A null or empty list gives the shared empty list; otherwise the keys are copied, so
        // later changes to the request's list don't reach the item.
        List<StreamKey> adaptiveStreamKeys = streamKeys != null && !streamKeys.isEmpty() ? Collections.unmodifiableList(new ArrayList<>(streamKeys)) : Collections.emptyList();
        Assertions.checkState(builder.licenseUri == null || builder.scheme != null);

        MediaItem.LocalConfiguration localConfiguration = null;
        // Without a request URI the item gets no local configuration: it carries an id but nothing
        // to load.
        if (uri != null) {
            localConfiguration = new MediaItem.LocalConfiguration(uri, mimeType, builder.scheme != null ? new MediaItem.DrmConfiguration(builder) : null, adaptiveStreamKeys, cacheKey, J.e, null, androidx.media3.common.C.TIME_UNSET);
        }
        mediaItem = new MediaItem(mediaId, new MediaItem.ClippingProperties(clippingBuilder), localConfiguration, new MediaItem.LiveConfiguration(liveConfigurationBuilder), MediaMetadata.EMPTY, requestMetadata);
    }

}
