/*
 * Saves a file into the public Downloads directory and reports the outcome to the host. A valid
 * URL becomes a DownloadManager download whose subject is stored in DownloadRegistry under its id.
 * Any other string is written as base64 by DownloadRegistry.saveBase64. Both paths produce
 * Pair<Boolean, Integer> sources, which are subscribed with FileDownloadHandler and
 * MultiActionFunction callbacks tied to the host session's view.
 */
package app.signup2;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import app.primitives.Pair;
import app.primitives.UnitValue;

import app.serialization.MultiActionFunction;

import lists.DownloadIdConsumer;
import lists.DownloadRegistry;

import app.rx.ResultSource;
import app.rx.functions.ResultSchedulers;
import app.rx.operators.ResultConsumer;
import app.rx.operators.ResultProvider;
import app.rx.sequence.ResultMapper;
import app.rx.subjects.ResultSubject;

import app.rx.completable.CompletableFromCallable;
import rx.internal.CallbackLambdaObserver;
import app.rx.view.ViewDisposables;

import app.functional.Supplier;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class FileDownloadAction implements Supplier {
    public final String url;
    public final Context context;
    public final String fileName;
    public final RecreateOutdatedSessionContinuation host;
    public final String label;

    public FileDownloadAction(Context context, String url, String fileName, String label, RecreateOutdatedSessionContinuation host) {
        this.url = url;
        this.context = context;
        this.fileName = fileName;
        this.host = host;
        this.label = label;
    }

    @Override
    public final Object execute() {
        String urlStr = this.url;
        Context context = this.context;
        // Both paths use this resolved name, so the check in resolveFileName covers downloads and
        // base64 writes alike.
        String fileName = resolveFileName(this.fileName);
        ResultSource source;

        // Check if it's a URL and handle accordingly
        if (URLUtil.isValidUrl(urlStr)) {
            Uri uri = Uri.parse(urlStr);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // 1 is DownloadManager's visible-and-notify-on-completion setting, so the notification
            // stays after the download ends.
            request.setNotificationVisibility(1);
            request.allowScanningByMediaScanner();
            ResultSubject<Pair<Boolean, Integer>> subject = new ResultSubject<>();
            source = subject;
            Object systemService = context.getSystemService("download");
            DownloadManager manager = systemService instanceof DownloadManager ? (DownloadManager) systemService : null;
            if (manager != null) {
                long downloadId = manager.enqueue(request);
                // Keyed by the enqueued id, so the registry can find this subject from a download
                // id.
                DownloadRegistry.pendingDownloads.put(downloadId, subject);
                new ResultConsumer<>(subject, ResultSchedulers.emptyConsumer, new DownloadIdConsumer(downloadId));
            }
        } else {
            // Not a URL: the value is base64 data written straight to the file
            Callable callable = () -> DownloadRegistry.saveBase64(context, fileName, urlStr);
            CompletableFromCallable completable = new CompletableFromCallable(callable);
            ResultProvider result = ResultSource.just(new Pair<>(Boolean.TRUE, 100));
            // The write is combined with a fixed (true, 100) result, matching the Pair type the
            // download subject carries.
            source = new ResultMapper<>(completable, result);
        }

        RecreateOutdatedSessionContinuation action = this.host;
        String label = this.label;

        CallbackLambdaObserver subscriber = new CallbackLambdaObserver<>(
            new FileDownloadHandler(label, action)::accept,
                new MultiActionFunction(2, action)::accept,
                ResultSchedulers.emptyAction
        );
        
        source.subscribe(subscriber);
        // With no host session, null is passed as the view.
        ViewDisposables.runWhenActivityAvailable(subscriber, action.session != null ? action.session.getView() : null);
        
        return UnitValue.instance;
    }

    /**
     * Keeps fileName only if its canonical path lies strictly inside Downloads. Otherwise, or if
     * canonicalisation throws, only the last path segment is kept, with ".." replaced by "__". For
     * example, "games/a.apk" is kept, "../../x.apk" becomes "x.apk" and ".." becomes "__". A null
     * name is returned unchanged.
     */
    private static String resolveFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = new File(base, fileName).getCanonicalPath();
            // Adding the separator rejects Downloads itself and sibling paths such as Downloads2
            // that only share its prefix.
            if (targetPath.startsWith(basePath + File.separator)) {
                return fileName;
            }
        } catch (IOException e) {
            // fall through to the plain file name below
        }
        return new File(fileName).getName().replace("..", "__");
    }
}
