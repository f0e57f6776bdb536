package com.valnodor.dynamiwrap.custom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

    private int itemCount = 10;

    @Test
    public void loadsTheNextPageOnceNearTheEndAndAgainAfterItArrives() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layoutManager = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return itemCount; }
        });
        List<Integer> pages = new ArrayList<>();
        list.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) { pages.add(page); }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 500);

        list.scrollBy(0, 10);
        assertEquals(0, pages.size());
        list.scrollBy(0, 200);
        list.scrollBy(0, 100);
        assertEquals(1, pages.size());

        itemCount = 20;
        list.getAdapter().notifyDataSetChanged();
        list.layout(0, 0, 500, 500);
        list.scrollBy(0, 600);
        assertEquals(1, pages.size());
        list.scrollBy(0, 200);
        assertEquals(2, pages.size());
        assertEquals(2, (int) pages.get(1));
    }
}
