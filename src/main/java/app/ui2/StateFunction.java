/*
 * Dispatches a one-argument callback by commandKind for four unrelated targets. Kind 0 applies new
 * annotated text to a TextFieldHolder, creates or updates its layout cache and the
 * DelayRequestUseCase inside it, then invalidates the node. Kind 1 renders a CountryPickerState in
 * a bottom sheet: a loading state posts the progress dialog, an error becomes one of several error
 * actions handled by a fullscreen error dialog, and any other state rebuilds the adapter's
 * letter-grouped list and re-applies its current query. Kind 2 draws clipped shadow layers,
 * effects and a border around a shape before the content, and any other kind reacts to a button's
 * drawable state set.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import app.alert.AlertAction;
import app.alert.FullscreenAction;
import app.alert.InputAuthAction;
import app.alert.SkipAction;
import app.auth.errors.ApiError;
import app.errors.AppException;
import app.errors.ErrorSource;
import app.oauth.HttpError;
import app.dialog.DialogBase;
import app.dialog.FullscreenErrorDialog;
import app.dialog.country.CountriesAdapter;
import app.dialog.country.CountryComparator;
import app.dialog.country.CountryItem;
import app.dialog.country.CountryPickerBottomSheet;
import app.dialog.country.CountryPickerState;
import app.dialog.country.CountryRow;
import app.dialog.country.LetterHeader;
import app.dialog.country.QueryPredicate;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import app.drawing.DrawContexts;
import app.drawing.DrawScope;
import app.drawing.Outlines;
import app.photon.PhotonShadowDrawer;
import app.primitives.UnexpectedRuntimeException;
import app.primitives.UnitValue;
import app.usecase.FinalizeDownloadingUseCase;
import app.progress.DialogHolder;
import app.factory.ViewModelProvider;
import com.vk.auth.enterphone.choosecountry.Country;
import com.vk.core.view.components.button.VkButton;
import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import ru.vk.store.tv.R;
import util.Logger2;
import util.MainThreadKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public final class StateFunction implements Function1 {
    /**
     * Values 0 to 2 have their own cases; any other value treats the target as a VkButton.
     */
    public final int commandKind;
    public final Object target;

    public StateFunction(int commandKind, Object target) {
        this.commandKind = commandKind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        int kind = this.commandKind;
        // Holds the last letter that got a header while grouping search matches. It starts null,
        // so the first match always gets a header, and only one of the two grouping loops runs per
        // call.
        Character ch = null;
        Object receiver = this.target;
        switch (kind) {
            case 0: {
                TextFieldHolder textFieldHolder = (TextFieldHolder) receiver;
                AnnotatedString newText = (AnnotatedString) input;
                TextFieldHolder.LayoutCache layoutCache = textFieldHolder.layoutCache;
                List defaultValues = CollectionsKt.emptyList();
                // An existing cache is updated in place. Otherwise a new cache is created that
                // holds both the holder's initial text and the new text.
                if (layoutCache != null) {
                    // When the text is equal, the update is skipped, but the node is still
                    // invalidated below.
                    if (!Intrinsics.areEqual(newText, layoutCache.text)) {
                        layoutCache.text = newText;
                        DelayRequestUseCase delayRequestUseCase = layoutCache.layout;
                        if (delayRequestUseCase != null) {
                            TextStyle textStyle = textFieldHolder.style;
                            FontFamily.Resolver resolver = textFieldHolder.fontResolver;
                            int maxLines = textFieldHolder.maxLines;
                            boolean softWrap = textFieldHolder.softWrap;
                            int overflow = textFieldHolder.overflow;
                            int minLines = textFieldHolder.minLines;
                            delayRequestUseCase.text = newText;
                            // The style is compared before the new one is stored, because the
                            // comparison needs the old style. A change in layout-affecting
                            // attributes shifts the flags and drops the cached layout, intrinsics
                            // and size.
                            if (!textStyle.hasSameLayoutAffectingAttributes(delayRequestUseCase.style)) {
                                delayRequestUseCase.layoutFlags <<= 2;
                                delayRequestUseCase.cachedLayout = null;
                                delayRequestUseCase.cachedIntrinsics = null;
                                delayRequestUseCase.cachedWidth = -1;
                                delayRequestUseCase.cachedHeight = -1;
                            }
                            delayRequestUseCase.style = textStyle;
                            delayRequestUseCase.fontResolver = resolver;
                            delayRequestUseCase.maxLines = maxLines;
                            delayRequestUseCase.softWrap = softWrap;
                            delayRequestUseCase.overflow = overflow;
                            delayRequestUseCase.minLines = minLines;
                            delayRequestUseCase.defaultValues = defaultValues;
                            // Every text change shifts the flags again, sets bit 1 and clears the
                            // caches, so a new layout is measured even when the style matched. For
                            // example, flags 1 become 6 (4 OR 2); after a style change they become
                            // 4 and then 18.
                            delayRequestUseCase.layoutFlags = (delayRequestUseCase.layoutFlags << 2) | 2;
                            delayRequestUseCase.cachedLayout = null;
                            delayRequestUseCase.cachedIntrinsics = null;
                            delayRequestUseCase.cachedWidth = -1;
                            delayRequestUseCase.cachedHeight = -1;
                        }
                    }
                } else {
                    AnnotatedString initialText = textFieldHolder.text;
                    TextFieldHolder.LayoutCache newLayoutCache = new TextFieldHolder.LayoutCache(initialText, newText);
                    TextStyle style = textFieldHolder.style;
                    FontFamily.Resolver fontResolver = textFieldHolder.fontResolver;
                    int maxLines = textFieldHolder.maxLines;
                    boolean softWrap = textFieldHolder.softWrap;
                    int overflow = textFieldHolder.overflow;
                    int minLines = textFieldHolder.minLines;
                    DelayRequestUseCase newDelayRequestUseCase = new DelayRequestUseCase(newText, style, fontResolver, maxLines, softWrap, overflow, minLines, defaultValues);
                    // The new request takes its density from the holder's density scope when it is
                    // created. The update path above leaves the density as it was.
                    newDelayRequestUseCase.setDensity(textFieldHolder.getDensityScope().density);
                    newLayoutCache.layout = newDelayRequestUseCase;
                    textFieldHolder.layoutCache = newLayoutCache;
                }
                // These calls run on every path, including equal text, and TRUE is returned on all
                // of them.
                SemanticsModifierNodeKt.invalidateSemantics(textFieldHolder);
                LayoutModifierNodeKt.invalidateMeasurement(textFieldHolder);
                DrawModifierNodeKt.invalidateDraw(textFieldHolder);
                return Boolean.TRUE;
            }
            case 1: {
                CountryPickerBottomSheet countryPickerBottomSheet = (CountryPickerBottomSheet) receiver;
                // Both dialogs sit behind kotlin.Lazy, so each is created on its first getValue,
                // that is, only when a state first needs it.
                Lazy dialogLazy = countryPickerBottomSheet.dialogHolderLazy;
                CountryPickerState countryPickerState = (CountryPickerState) input;
                Intrinsics.checkNotNullParameter(countryPickerState, "state");
                Throwable error = countryPickerState.getError();
                // Loading takes precedence over the error and the countries: the dialog is shown
                // and nothing else in the state is read.
                if (countryPickerState.isLoading()) {
                    DialogHolder dialogHolder = (DialogHolder) dialogLazy.getValue();
                    try {
                        // A runnable built over the dialog holder is posted to its handler with
                        // zero delay instead of running inline. Any exception from posting is
                        // logged and swallowed, so this state update still returns normally.
                        MainThreadKt.postDelayed(new ViewModelProvider(1, dialogHolder), 0L, dialogHolder.handler);
                    } catch (Exception e) {
                        Logger2.throwable(e);
                    }
                } else {
                    Lazy stateLazy = countryPickerBottomSheet.countryPickerLazy;
                    ((DialogHolder) dialogLazy.getValue()).release();
                    if (error != null) {
                        // The error dialog supplies the context used to look up every title and
                        // message below.
                        DialogBase errorDialog = (FullscreenErrorDialog) stateLazy.getValue();
                        Context context = errorDialog.context;
                        app.install.ApiError errorInfo;
                        // Maps the throwable to an error kind and its details
                        classify:
                        {
                            // Each path that does not throw assigns errorInfo once before leaving
                            // the labelled block. IOExceptions, and ApiErrors whose code is -1,
                            // skip both checks and reach the FULLSCREEN fallback at the end.
                            if (!(error instanceof IOException)) {
                                boolean isApiError = error instanceof ApiError;
                                if (!isApiError || ((ApiError) error).code != -1) {
                                    if (isApiError) {
                                        ApiError apiError = (ApiError) error;
                                        int code = apiError.code;
                                        ErrorSource errorKind;
                                        // Code 14 forces the SKIP kind whatever the error
                                        // declares, and a null kind becomes CUSTOM. For example,
                                        // code 14 gives SKIP, and code 5 with a null kind gives
                                        // CUSTOM.
                                        if (code == 14) {
                                            errorKind = ErrorSource.SKIP;
                                        } else {
                                            errorKind = apiError.kind;
                                        }
                                        ErrorSource resolvedKind = errorKind == null ? ErrorSource.CUSTOM : errorKind;
                                        // The HttpError carries the API error's title, message,
                                        // code, subcode and details along with the resolved kind.
                                        errorInfo = new HttpError(apiError.title, resolvedKind, apiError.message, code, apiError.subcode, apiError.details);
                                        break classify;
                                    }
                                    if (error instanceof AppException.Failure) {
                                        throw null;
                                    }
                                    // Any other AppException is reported as an oauth error of kind
                                    // CUSTOM, and any remaining throwable as unknown of kind
                                    // CUSTOM.
                                    if (error instanceof AppException) {
                                        errorInfo = new app.install.ApiError("oauth", ErrorSource.CUSTOM);
                                        break classify;
                                    }
                                    errorInfo = new app.install.ApiError("unknown", ErrorSource.CUSTOM);
                                    break classify;
                                }
                            }
                            errorInfo = new app.install.ApiError("unknown", ErrorSource.FULLSCREEN);
                        }
                        // Dispatch depends on ErrorSource declaration order. Ordinals 2 and 3 give
                        // the same alert, and any ordinal above 4 throws. Reordering the enum
                        // changes which action runs.
                        int ordinal = errorInfo.kind.ordinal();
                        FinalizeDownloadingUseCase errorAction;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal != 4) {
                                            throw new UnexpectedRuntimeException();
                                        }
                                        // The skip action is built from 1 and the error info
                                        // alone; no strings are looked up for it.
                                        errorAction = new SkipAction(1, errorInfo);
                                    } else {
                                        String title = context.getString(R.string.vk_auth_error);
                                        String message = context.getString(R.string.vk_auth_unknown_error);
                                        errorAction = new AlertAction(errorInfo, title, message);
                                    }
                                } else {
                                    String title = context.getString(R.string.vk_auth_error);
                                    String message = context.getString(R.string.vk_auth_unknown_error);
                                    errorAction = new AlertAction(errorInfo, title, message);
                                }
                            } else {
                                // The no-internet title and hint go into a fullscreen action, not
                                // an alert.
                                String title = context.getString(R.string.vk_auth_error_no_internet);
                                String message = context.getString(R.string.vk_auth_error_no_internet_hint);
                                errorAction = new FullscreenAction(errorInfo, title, message);
                            }
                        } else {
                            // The input action wraps an alert, shown when no input callback takes
                            // the error, and also gets the unknown-error text as its own message.
                            String title = context.getString(R.string.vk_auth_error);
                            String message = context.getString(R.string.vk_auth_unknown_error);
                            AlertAction alertAction = new AlertAction(errorInfo, title, message);
                            String fallbackMessage = context.getString(R.string.vk_auth_unknown_error);
                            errorAction = new InputAuthAction(errorInfo, alertAction, fallbackMessage);
                        }
                        // Every dispatch branch ends here. The action gets the lazily held error
                        // dialog and a null second argument.
                        errorAction.handle((FullscreenErrorDialog) stateLazy.getValue(), null);
                    } else {
                        CountriesAdapter countryAdapter = countryPickerBottomSheet.getCountriesAdapter();
                        // A null adapter throws an uninitialized-property exception, so no list is
                        // built.
                        if (countryAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Iterable countries = countryPickerState.getCountries();
                        // Each Country is wrapped in a CountryItem. The list is presized to the
                        // input's size, or to 10 when the input is not a Collection.
                        ArrayList<CountryRow> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countries, 10));
                        Iterator it = countries.iterator();
                        while (it.hasNext()) {
                            rows.add(new CountryItem((Country) it.next()));
                        }
                        ArrayList grouped = new ArrayList();
                        Character letter = null;
                        // Inserts a LetterHeader before each run of items that share the first
                        // character of field i, keeping the input order, so a letter that
                        // reappears later gets a second header. For example, i values Austria,
                        // Belgium, Brazil give A, Austria, B, Belgium, Brazil. i must be non-empty
                        // because charAt(0) is read.
                        for (CountryRow countryRow : rows) {
                            if (countryRow instanceof CountryItem) {
                                char charAt = ((CountryItem) countryRow).country.i.charAt(0);
                                if (letter == null || charAt != letter.charValue()) {
                                    letter = Character.valueOf(charAt);
                                    grouped.add(new LetterHeader(charAt));
                                }
                                grouped.add(countryRow);
                            }
                        }
                        // The grouped list replaces the adapter's items, and the stored query is
                        // kept and re-applied to the new items.
                        countryAdapter.items = grouped;
                        String query = countryAdapter.query;
                        ArrayList filtered = countryAdapter.filtered;
                        countryAdapter.query = query;
                        // A null or blank query shows every grouped row, headers included.
                        if (query == null || StringsKt.isBlank(query)) {
                            filtered.clear();
                            filtered.addAll((Collection) countryAdapter.items);
                            countryAdapter.refresh();
                        } else {
                            filtered.clear();
                            // A query made only of '+' and digits takes the first branch: the
                            // country items that QueryPredicate accepts are sorted by
                            // CountryComparator and regrouped. Any other query keeps the items
                            // whose i starts with the query, ignoring case, in list order.
                            Pattern pattern = Pattern.compile("^[+0-9]*$");
                            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                            ArrayList matches;
                            if (pattern.matcher(query).find()) {
                                // Header rows are filtered out before matching, so the headers are
                                // rebuilt below from the sorted rows.
                                List sorted = CollectionsKt.sortedWith(SequencesKt.toList(new FilteringSequence(new FilteringSequence(CollectionsKt.asSequence((Iterable) countryAdapter.items), true, row -> row instanceof CountryItem), true, new QueryPredicate(query))), new CountryComparator());
                                matches = new ArrayList();
                                // Uses the same grouping as the full list, but over the sorted
                                // matches. A new header is added whenever the first letter differs
                                // from the previous row's.
                                for (CountryRow row : (List<CountryRow>) sorted) {
                                    if (row instanceof CountryItem) {
                                        char rowLetter = ((CountryItem) row).country.i.charAt(0);
                                        if (ch == null || rowLetter != ch.charValue()) {
                                            ch = Character.valueOf(rowLetter);
                                            matches.add(new LetterHeader(rowLetter));
                                        }
                                        matches.add(row);
                                    }
                                }
                            } else {
                                ArrayList prefixMatches = new ArrayList();
                                Iterator rowIterator = ((Iterable) countryAdapter.items).iterator();
                                while (rowIterator.hasNext()) {
                                    Object next = rowIterator.next();
                                    CountryRow countryRow = (CountryRow) next;
                                    CountryItem countryItem = countryRow instanceof CountryItem ? (CountryItem) countryRow : null;
                                    // Header rows never match. The test ignores case, so the query
                                    // ge matches an i that starts with Ge.
                                    if (countryItem != null ? StringsKt.startsWith(countryItem.country.i, query, true) : false) {
                                        prefixMatches.add(next);
                                    }
                                }
                                matches = new ArrayList();
                                for (CountryRow row : (ArrayList<CountryRow>) prefixMatches) {
                                    if (row instanceof CountryItem) {
                                        char rowLetter = ((CountryItem) row).country.i.charAt(0);
                                        if (ch == null || rowLetter != ch.charValue()) {
                                            ch = Character.valueOf(rowLetter);
                                            matches.add(new LetterHeader(rowLetter));
                                        }
                                        matches.add(row);
                                    }
                                }
                            }
                            // With no matches the filtered list stays empty, but refresh still
                            // runs.
                            if (!matches.isEmpty()) {
                                filtered.addAll(matches);
                            }
                            countryAdapter.refresh();
                        }
                    }
                }
                return UnitValue.instance;
            }
            case 2: {
                PhotonShadowDrawer photonShadowDrawer = (PhotonShadowDrawer) receiver;
                ContentDrawScope drawWithContent = (ContentDrawScope) input;
                Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
                // The current draw size is stored first, so the check below can tell whether the
                // cached path was built for this size.
                photonShadowDrawer.setCachedShadowSize(DrawContexts.getSize(drawWithContent.getDrawContext()));
                Outline outline = Outlines.create(photonShadowDrawer.getStyle().shape, drawWithContent);
                boolean isRounded = outline instanceof Outline.Rounded;
                // The x radius of the top-left corner
                photonShadowDrawer.setCornerRadius(isRounded ? Outlines.topLeftRadiusX(((Outline.Rounded) outline).getRoundRect()) : 0.0f);
                Path pathData = photonShadowDrawer.getCachedLayer();
                // The clip path is rebuilt only when none is cached or the size has changed since
                // it was built, and the cached size is updated along with it.
                if (pathData == null || photonShadowDrawer.getCachedSize() != photonShadowDrawer.getCachedShadowSize()) {
                    Path create = AndroidPath_androidKt.Path();
                    if (isRounded) {
                        // Rounded and rectangle outlines are added counter-clockwise, while a
                        // generic outline contributes its own path.
                        create.addRoundRect(((Outline.Rounded) outline).getRoundRect(), Path.Direction.CounterClockwise);
                    } else if (outline instanceof Outline.Generic) {
                        Outlines.addPath(create, ((Outline.Generic) outline).getPath());
                    } else {
                        // Only rounded, generic and rectangle outlines are handled; any other kind
                        // throws.
                        if (!(outline instanceof Outline.Rectangle)) {
                            throw new UnexpectedRuntimeException();
                        }
                        create.addRect(((Outline.Rectangle) outline).getRect(), Path.Direction.CounterClockwise);
                    }
                    photonShadowDrawer.setCachedLayer(create);
                    photonShadowDrawer.setCachedSize(photonShadowDrawer.getCachedShadowSize());
                    pathData = create;
                }
                DrawContext drawContext = drawWithContent.getDrawContext();
                long size = DrawContexts.getSize(drawContext);
                // Saving before clipping lets restore drop the clip. The catch restores it before
                // rethrowing, and the normal path restores it before the content is drawn.
                drawContext.getCanvas().save();
                try {
                    DrawContexts.clipPath(drawContext.getTransform(), pathData, 1);
                    // The returned paints are stored so the next draw can reuse them. Offsets are
                    // dp, turned to px by the density.
                    photonShadowDrawer.setFirstShadowPaint(PhotonShadowDrawer.drawOutlineShadowLayer(drawWithContent, outline, photonShadowDrawer.getStyle().firstColor, photonShadowDrawer.getCachedShadowSize(), drawWithContent.getDensity() * photonShadowDrawer.getStyle().firstOffsetY, photonShadowDrawer.getStyle().blurRadius, photonShadowDrawer.getFirstShadowPaint()));
                    photonShadowDrawer.setSecondShadowPaint(PhotonShadowDrawer.drawOutlineShadowLayer(drawWithContent, outline, photonShadowDrawer.getStyle().secondColor, photonShadowDrawer.getCachedShadowSize(), drawWithContent.getDensity() * photonShadowDrawer.getStyle().secondOffsetY, photonShadowDrawer.getStyle().blurRadius, photonShadowDrawer.getSecondShadowPaint()));
                    // The shadow and photon effects draw inside the clip, and the border is drawn
                    // last, on top of them.
                    photonShadowDrawer.drawShadow(drawWithContent);
                    photonShadowDrawer.drawPhoton(drawWithContent);
                    // The stroke width is borderWidth scaled by density and then doubled; for
                    // example, borderWidth 1 at density 2 gives a 4 px stroke.
                    DrawScope.drawShape(drawWithContent, outline, photonShadowDrawer.getStyle().brush, 0.0f, Outlines.stroke(drawWithContent.getDensity() * photonShadowDrawer.getStyle().borderWidth * 2), null, 52);
                } catch (Throwable t) {
                    DrawContexts.restore(drawContext, size);
                    throw t;
                }
                DrawContexts.restore(drawContext, size);
                // The content is drawn after restore, so it sits above the shadow layers and
                // outside the clip.
                drawWithContent.drawContent();
                return UnitValue.instance;
            }
            default: {
                VkButton button = (VkButton) receiver;
                int[] state = (int[]) input;
                Intrinsics.checkNotNullParameter(state, "state");
                // Acts only when the state set holds both enabled and pressed: reads the mode and
                // requires the button's context, as the kit's renderer (VkButtonRenderer's
                // updateIfLaidOut and ensureContext) does for its button.
                if (ArraysKt.contains(state, android.R.attr.state_enabled) && ArraysKt.contains(state, android.R.attr.state_pressed)) {
                    button.getMode();
                    Intrinsics.checkNotNullExpressionValue(button.getContext(), "getContext(...)");
                }
                // Unit is returned whatever the state set holds.
                return UnitValue.instance;
            }
        }
    }
}
