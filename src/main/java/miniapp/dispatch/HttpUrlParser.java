/*
 * Turns a JSON array of strings into a list of URLs, accepting the list only if every entry has an
 * http or https scheme. Entries are read in order. The first entry whose scheme is missing or
 * different, or whose parsing throws, ends the loop, and an empty list is returned. A null or
 * empty array also yields an empty list, so callers cannot tell a rejected list from no input.
 */
package miniapp.dispatch;

import android.net.Uri;

import com.vk.external.miniapp.net.app.WebImageSize;

import app.device.SetHolder;
import app.serialization.TopBarIcon;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;

public final class HttpUrlParser {
    public static ArrayList parseHttpUrls(JSONArray array) {
        int length = array != null ? array.length() : 0;
        if (array == null || length == 0) {
            return new ArrayList();
        }
        ArrayList urls = new ArrayList(length);
        int i = 0;
        while (true) {
            String scheme = null;
            if (i >= length) {
                int size = TopBarIcon.sizeOrDefault(urls, 10);
                ArrayList result = new ArrayList(size);
                if (urls.size() > 0) {
                    String first = (String) urls.get(0);
                    Object creator = WebImageSize.CREATOR;
                    HashSet set = SetHolder.values;
                    result.addAll(urls);
                }
                return result;
            }
            // optString turns a non-string entry into text, so an entry like 5 becomes "5", which
            // has no scheme and rejects the list.
            String url = array.optString(i);
            try {
                scheme = Uri.parse(url).getScheme();
            } catch (Throwable ignored) {
            }
            // Any entry that is not an http(s) URL rejects the whole list
            if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
                break;
            }
            urls.add(url);
            i++;
        }
        return new ArrayList();
    }
}
