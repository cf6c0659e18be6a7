/*
 * Defines a default code of zero; when the class is loaded, its static block builds a JSON object
 * with reason set to general and rethrows any JSONException unchecked.
 */
package app.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReasonCodes {
    public static final int DEFAULT_CODE = 0;
    static {
        JSONObject obj = new JSONObject();
        try {
            obj.put("reason", "general");
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows the exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
