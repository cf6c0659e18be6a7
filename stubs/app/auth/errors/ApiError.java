// Stand-in for the VK API SDK's execution error (the maker's SDK, not to be had), as the country picker classifies it:
// the API's error code and subcode, how the error is to be shown (kind), and its title, message and details. The TV
// program calls no VK API, so nothing throws it.
package app.auth.errors;

import app.errors.ErrorSource;

public class ApiError extends Exception {
    public final int code;
    public final int subcode;
    public final ErrorSource kind;
    public final String title;
    public final String message;
    public final String details;

    public ApiError(int code, int subcode, ErrorSource kind, String title, String message, String details) {
        super(message);
        this.code = code;
        this.subcode = subcode;
        this.kind = kind;
        this.title = title;
        this.message = message;
        this.details = details;
    }
}
