/*
 * Shows prize groups as a list where each row holds a title and a nested grid of numbers.
 * onBindViewHolder casts each item to PrizeItem and builds a fresh NumberGridAdapter over its
 * numbers array. It passes that grid the shared ResultActionHandler and lays it out in a grid
 * whose column count is the item's type. Row backgrounds alternate by position, using a color the
 * constructor resolves from the activity theme.
 */
package app.lottery.ui;



import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.search.CheckActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads2.PrizeItem;
import handlers.ResultActionHandler;

public final class GroupAdapter extends RecyclerView.Adapter {
    /**
     * This is a raw list, and onBindViewHolder casts every element to PrizeItem, so only PrizeItem
     * objects may be added.
     */
    public final ArrayList items;
    public final int highlightColor;
    public ResultActionHandler listener;
    public boolean alternate;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.prize_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder)holder;
        PrizeItem item = (PrizeItem)items.get(position);
        groupViewHolder.titleView.setText(item.prizeLabel);

        RecyclerView recyclerView = groupViewHolder.recyclerView;
        int prizeTier = item.type;
        String[] array = item.numbers;

        NumberGridAdapter adapter = new NumberGridAdapter();
        adapter.setItems(Arrays.asList(array));
        // The listener is read when a row binds, so it must be set on this adapter before rows
        // bind; rows bound earlier keep the value they were given.
        adapter.listener = listener;

        // The item's type sets the span count, so a PrizeItem with type 3 lays its numbers out
        // three per row; GridLayoutManager rejects a span count below 1.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), prizeTier));
        recyclerView.setHasFixedSize(true);
        // The cache is as large as the grid's item count, so the nested grid keeps every number
        // view instead of rebinding it.
        recyclerView.setItemViewCacheSize(adapter.items.size());
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        // Every other row gets the highlight background
        groupViewHolder.container.setBackgroundColor(position % 2 == 1 ? highlightColor : Color.TRANSPARENT);
    }

    public GroupAdapter(CheckActivity activity) {
        alternate = true;
        items = new ArrayList();

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = activity.getTheme();
        // With resolveRefs true, the theme follows attribute references, so data holds the final
        // color; rows at positions 1, 3, 5 and so on use it.
        theme.resolveAttribute(R.attr.colorSurfaceVariant, typedValue, true);
        highlightColor = typedValue.data;
    }
}
