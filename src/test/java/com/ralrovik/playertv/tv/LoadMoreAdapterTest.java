/*
 * Renders a collect-list adapter in a real RecyclerView and checks how it treats a trailing null
 * row: the null becomes a footer of view type 0 that is laid out as a child and calls onLoadMore
 * once when bound. A list without a null gets no footer and no load-more call. show builds the
 * activity, adapter and listener, then idles the main looper so layout and binding finish before
 * any assertion runs. The tests then read loadMoreCalls and recycler.
 */
package com.ralrovik.playertv.tv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.listener.OnRefreshLoadMoreListener;
import com.ralrovik.playertv.tv.ui.adapter.mine.MineCollectListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** LoadMoreAdapter's footer, through the collect list's adapter. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {

    /**
     * Counts onLoadMore calls from the listener installed in show. JUnit creates a new test
     * instance for each test, so the count starts at zero every time.
     */
    private int loadMoreCalls;
    private RecyclerView recycler;

    private MineCollectListAdapter show(List<Object> rows) {
        AppCompatActivity activity = ChoiceJobsTest.themedActivity();
        recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recycler, new FrameLayout.LayoutParams(-1, -1));
        MineCollectListAdapter adapter = new MineCollectListAdapter(activity);
        adapter.setRefreshListener(new OnRefreshLoadMoreListener() {
            public void onRefresh() {
            }

            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        recycler.setAdapter(adapter);
        adapter.setDataList(rows);
        // Idling the main looper lets the layout pass run, so rows are bound and children exist
        // before the test counts them.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    @Test
    public void trailingNullIsAFooterThatAsksForTheNextPage() {
        MineCollectListAdapter adapter = show(Arrays.asList(new ArrayList<>(), null));
        // Example: rows [list, null] give type 1 for the list at position 0 and type 0 for the
        // null at position 1.
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
        assertEquals(2, recycler.getChildCount());
        assertEquals(1, loadMoreCalls);
        // The footer's hint view stays hidden while the footer is only asking for the next page.
        assertEquals(View.GONE, recycler.getChildAt(1).findViewById(R.id.tv_hint).getVisibility());
    }

    @Test
    public void withoutNullThereIsNoFooterAndNoLoadMore() {
        show(Arrays.asList(new ArrayList<>(), new ArrayList<>()));
        assertEquals(2, recycler.getChildCount());
        assertEquals(0, loadMoreCalls);
    }
}
