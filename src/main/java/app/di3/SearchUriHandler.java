/*
 * Supplier that matches the URI string against LinkPatterns.packageLink and takes capture group 1
 * as a package name. When one is found it starts a coroutine in the handler's scope running
 * InternalPackageLinkResolver for that package and returns true. Otherwise it returns false and
 * starts nothing.
 */
package app.di3;

import android.net.Uri;

import app.coroutine.CoroutineUtilsKt;

import functions.Supplier;

import kotlin.jvm.internal.Intrinsics;

import packagelink.InternalPackageLinkResolver;
import packagelink.PackageLinkResolver;

import patterns.LinkPatterns;

import regex.Group;
import regex.Match;
import regex.Regexes;

import viewmodel.CoroutineScopeHolder;

public final class SearchUriHandler implements Supplier {

    public final ExternalDeeplinkHandler source;

    public final Uri uri;

    public SearchUriHandler(ExternalDeeplinkHandler source, Uri uri) {
        this.source = source;
        this.uri = uri;
    }

    @Override
    public final Object get() {
        ExternalDeeplinkHandler handler = this.source;
        PackageLinkResolver packageLinkResolver = handler.packageLinkResolver;
        CoroutineScopeHolder coroutineScope = handler.coroutineScope;
        // A null scope raises Kotlin's UninitializedPropertyAccessException for a late-initialised
        // property, so the throw null after it is never reached.
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            throw null;
        }
        String string = this.uri.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        Match match = Regexes.find(LinkPatterns.packageLink, string);
        boolean handled = true;
        Group group;
        String packageName;
        // With no match, or a group 1 that did not take part in the match, packageName stays null
        // and the result is false.
        if (match != null && (group = match.groups.get(1)) != null) {
            packageName = group.value;
        } else {
            packageName = null;
        }
        if (packageName == null) {
            handled = false;
        } else {
            // true reports only that a package name was found and the coroutine was started, not
            // what the resolver later does.
            CoroutineUtilsKt.startCoroutineDefault(coroutineScope, null, null, new InternalPackageLinkResolver(packageLinkResolver, packageName, null), 3);
        }
        return handled;
    }
}
