/*
 * Provider that throws NullPointerException for a null HttpUrlParser and otherwise returns a new
 * FileHasher; the parser is not passed to it.
 */
package app.di6;

import app.digest.FileHasher;
import app.digest.HexEncoder;

import java.util.Objects;

import miniapp.dispatch.HttpUrlParser;

import modules.ModuleMarker;

public final class HelperModule implements ModuleMarker
{
    public static FileHasher provideHelper(HttpUrlParser httpUrlParser)
    {
        Objects.requireNonNull(httpUrlParser);
        // Reading the field makes sure HexEncoder is initialized first.
        Object hexDigits = HexEncoder.HEX_DIGITS;
        return new FileHasher();
    }
}
