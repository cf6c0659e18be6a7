/*
 * RecyclerView adapter base whose rows come from an ItemList kept in dataHolder. The constructor
 * adds a ListUpdateObserver to that list's observers, which links list changes to this adapter.
 * setItems swaps the whole contents and then calls onChanged on every observer. The item count
 * always reads the list size. Subclasses still supply view creation and binding.
 */
package app.lists;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final DataHolder<T> dataHolder;
    public RecyclerView recyclerView;

    public ListAdapter() {
        ItemList<T> itemList = new ItemList<>();
        this.dataHolder = itemList;
        ListUpdateObserver listUpdateObserver = new ListUpdateObserver(this, new ChangeNotifier());
        ArrayList<RecyclerView.AdapterDataObserver> arrayList = itemList.observers;
        // Skips the add when an equal observer is already present, so the list never holds it
        // twice.
        if (!arrayList.contains(listUpdateObserver)) {
            arrayList.add(listUpdateObserver);
        }
    }

    @Override
    public final int getItemCount() {
        // The cast holds because the constructor always puts an ItemList in dataHolder.
        return ((ItemList) this.dataHolder).items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Clears the field only when the view being detached is the one stored, so a late detach
        // from an earlier view keeps the current one.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    public final List<T> getItems() {
        return ((ItemList<T>) this.dataHolder).items;
    }


    public final void setItems(List<? extends T> items) {
        ItemList itemList = (ItemList) this.dataHolder;
        // A null argument leaves the list empty, and observers are still notified.
        itemList.reset();
        itemList.items.clear();
        if (items != null) {
            itemList.items.addAll(items);
        }
        ArrayList<RecyclerView.AdapterDataObserver> arrayList = itemList.observers;
        // The loop reads the size once, before calling the observers.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((RecyclerView.AdapterDataObserver) arrayList.get(i)).onChanged();
        }
    }
}
