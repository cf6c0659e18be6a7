/*
 * Callback with two branches chosen by mode, whose three constructor objects are cast differently
 * per branch, so each mode must be paired with matching argument types. Mode 0 takes a page of
 * apps and a flag. It writes them into the search results of the view model's state and logs the
 * packages not seen before under the request's search query id. Any other mode receives a zip
 * entry and its stream. It reads the full bytes of two entries with fixed names into the two
 * ObjectRef holders and ignores every other entry.
 */
package search.tv.presentation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.util.StreamUtils;

import app.search.SearchResult;

import app.primitives.Unit;

import ru.vk.store.util.paging.model.PageLoadState;

import app.baseline.DexBaselineProfileTranscoder;

import app.download3.StatusedApp;

import vx.MutableStateFlow;

import wu.Function2;

import xu.Intrinsics;
import xu.ObjectRef;

public final class MultiModeAction implements Function2
{
    public final int mode;
    public final Object viewModel;
    public final Object query;
    public final Serializable data;

    public MultiModeAction(Object obj, Object obj2, Serializable serializable, int i)
    {
        this.mode = i;
        this.viewModel = obj;
        this.query = obj2;
        this.data = serializable;
    }

    @Override
    public final Object invoke(Object o, Object o2)
    {
        // n is 1 and serves both as the revision of a fresh result list and as the last argument
        // of the screen-state copy.
        final int n = 1;
        switch (this.mode)
        {
            case 0:
            {

                final SearchViewModel viewModel = (SearchViewModel) this.viewModel;
                final String searchQueryId = ((SearchResult) this.query).searchQueryId;
                final Set<String> seenPackages = (LinkedHashSet) this.data;
                final List list = (List) o;
                final boolean booleanValue = (Boolean) o2;
                final MutableStateFlow uiState = viewModel.uiState;
                Object value;
                SearchState searchResults;
                SearchScreenState copy;
                do
                {
                    value = uiState.getValue();
                    final SearchScreenState searchScreenState = (SearchScreenState) value;
                    // A true flag discards the old apps state and starts the results at revision 1
                    // with IDLE loading, tagged with the request's query id.
                    if (booleanValue)
                    {
                        searchResults = new SearchState.LoadedState.SearchResults(
                                list,
                                PageLoadState.IDLE,
                                searchQueryId,
                                n);
                    }
                    else
                    {
                        // With the flag false, only an existing SearchResults state takes the new
                        // list through copy; any other apps state is kept as is.
                        searchResults = searchScreenState.apps;
                        // getClass() makes a null apps state fail with NullPointerException before
                        // the type test.
                        searchResults.getClass();
                        if (searchResults instanceof SearchState.LoadedState.SearchResults)
                        {
                            searchResults = SearchState.LoadedState.SearchResults.copy(
                                    (SearchState.LoadedState.SearchResults) searchResults,
                                    list,
                                    null,
                                    14);
                        }
                    }
                    copy = SearchScreenState.copy(
                            searchScreenState,
                            null,
                            searchResults,
                            false,
                            n);
                }
                while (!uiState.compareAndSet(value, copy));
                // Only packages that were not shown before are logged.
                final ArrayList<Object> list2 = new ArrayList<>();
                for (final Object next : list)
                {
                    if (seenPackages.add(((StatusedApp) next).storeApp.getPackageName()))
                    {
                        list2.add(next);
                    }
                }
                // Logging also runs on a fresh start even when no package is new, so in that case
                // an empty list can be logged, unlike the later-page case.
                if (booleanValue || !list2.isEmpty())
                {
                    SearchViewModel.logShownResults(
                            viewModel,
                            list2,
                            searchQueryId);
                }
                return Unit.INSTANCE;
            }
            // Entries are matched by their exact name; each match goes through checkEntrySize
            // before its bytes are read to the end of the entry. A later entry with the same name
            // replaces the bytes stored earlier.
            default:
            {
                final DexBaselineProfileTranscoder dexBaselineProfileTranscoder = (DexBaselineProfileTranscoder) this.viewModel;
                final ObjectRef objectRef = (ObjectRef) this.query;
                final ObjectRef objectRef2 = (ObjectRef) this.data;
                final ZipEntry zipEntry = (ZipEntry) o;
                final ZipInputStream zipInputStream = (ZipInputStream) o2;
                Intrinsics.checkNotNullParameter(zipEntry, "entry");
                Intrinsics.checkNotNullParameter(zipInputStream, "zipInputStream");
                final String name = zipEntry.getName();
                if (Intrinsics.areEqual(name, "assets/dexopt/baseline.prof"))
                {
                    // getClass() throws NullPointerException if the transcoder is null, even
                    // though checkEntrySize is called statically.
                    dexBaselineProfileTranscoder.getClass();
                    DexBaselineProfileTranscoder.checkEntrySize(zipEntry);
                    objectRef.element = StreamUtils.readAllBytes(zipInputStream);
                }
                else if (Intrinsics.areEqual(name, "assets/dexopt/baseline.profm"))
                {
                    dexBaselineProfileTranscoder.getClass();
                    DexBaselineProfileTranscoder.checkEntrySize(zipEntry);
                    objectRef2.element = StreamUtils.readAllBytes(zipInputStream);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
