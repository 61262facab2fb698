/*
 * Drives a three-row search screen. The content list holds a list of key lists for the on-screen
 * keyboard row, a SearchGuess for the guess row and a SearchResultEntry for the result-category
 * row, and getItemViewType picks each row's type from the element's class. Each row type inflates
 * one binding kept in a field, and its bind method fills a nested adapter (KeywordAdapter,
 * GuessSearchAdapter or SearchMenuAdapter) whose callbacks all go to one SearchListener. The flags
 * setKeyData and setSecondData decide whether the keyboard and guess rows rebuild on a bind, so
 * callers pick updateData or updateThirdData to choose which rows refresh.
 */
package com.ralrovik.playertv.tv.ui.adapter.search;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.RecyclerViewHolder;
import com.ralrovik.playertv.tv.databinding.LayoutGuessSearchBinding;
import com.ralrovik.playertv.tv.databinding.LayoutSearchKeywordBinding;
import com.ralrovik.playertv.tv.databinding.LayoutSearchResultBinding;
import com.ralrovik.playertv.tv.entry.SearchGuess;
import com.ralrovik.playertv.tv.entry.SearchResult;
import com.ralrovik.playertv.tv.entry.index.SearchResultEntry;
import com.ralrovik.uitis.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; the class of each element, not its position, decides its row type.
     */
    List<Object> content = new ArrayList<>();
    protected Context mContext;
    protected LayoutInflater mInflater;

    /**
     * When false, onBindKeyword returns at once, so the keyboard row keeps its adapter, listeners
     * and typed text; updateData sets it from its argument and updateThirdData clears it.
     */
    boolean setKeyData = false;
    /**
     * One-shot flag for the guess row: the next onBindGuessSearch rebuilds and sets it false, so
     * later binds skip the row until updateData arms it again.
     */
    boolean setSecondData = true;

    String searchWord = "";
    /**
     * May be null; every callback checks it before use.
     */
    SearchListener searchListener;
    /**
     * clickItem and switchItem ignore an index equal to this value, the tab shown. Binding the
     * results shows tab 0 and sets it back to 0.
     */
    int selectPosition = 0;

    /**
     * Last position passed to onBindViewHolder; nothing here reads it.
     */
    int adapterPosition = 0;

    /**
     * Bindings of the most recently created holder of each type; the bind methods work on these
     * fields rather than on the holder passed in.
     */
    LayoutSearchKeywordBinding keywordBinding;
    LayoutGuessSearchBinding guessSearchBinding;
    LayoutSearchResultBinding searchResultBinding;

    public SearchAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the given elements into content, keeps the word for the result title and rebinds
     * every row, but the flags are left as they are, so which rows actually rebuild depends on
     * setKeyData and setSecondData.
     */
    public void setData(List<Object> content, String searchWord) {
        this.searchWord = searchWord;
        this.content.clear();
        this.content.addAll(content);
        notifyDataSetChanged();
    }

    /**
     * Always arms the guess row for one rebuild; setKey chooses whether the keyboard row rebuilds
     * too.
     */
    public void updateData(List<Object> content, String searchWord, boolean setKey) {
        setKeyData = setKey;
        setSecondData = true;
        setData(content, searchWord);
    }

    /**
     * Leaves the keyboard row as it is, and the guess row unless its new guesses are still waiting
     * to be bound, so only the result row rebuilds.
     */
    public void updateThirdData(List<Object> content, String searchWord){
        setKeyData = false;
        setData(content, searchWord);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == KEYBOARD) {
            keywordBinding = DataBindingUtil.inflate(mInflater,
                    R.layout.layout_search_keyword, viewGroup, false);
            return new RecyclerViewHolder(keywordBinding);
        }else if (viewType == GUESS){
            guessSearchBinding = DataBindingUtil.inflate(mInflater,
                    R.layout.layout_guess_search, viewGroup, false);
            return new RecyclerViewHolder(guessSearchBinding);
        }else if (viewType == RESULT){
            searchResultBinding = DataBindingUtil.inflate(mInflater,
                    R.layout.layout_search_result, viewGroup, false);
            return new RecyclerViewHolder(searchResultBinding);
        }
        // Reached for view type -1, which getItemViewType returns for an element of any other
        // class.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        adapterPosition = position;
        int type = getItemViewType(position);
        if (type == KEYBOARD) {
            onBindKeyword(holder ,position);
        }else if (type == GUESS){
            onBindGuessSearch(holder ,position);
        }else if (type == RESULT){
            onBindSearchResult(holder ,position);
        }
    }

    /**
     * Shows the keys in a 6-column grid. A key press appends to the search field, and delete drops
     * the last character, so "abc" becomes "ab". Focus on a key or on delete calls setLeft(true)
     * on the guess adapter, if one exists, and reports column 0.
     */
    public void onBindKeyword(RecyclerView.ViewHolder holder ,int position){
        if (!setKeyData) return;
        List<List<String>> items = (List<List<String>>) content.get(position);
        // Only the first key list is shown; any further lists are ignored.
        List<String> keys = items.get(0);
        initKeyChangeListener();

        keywordBinding.keywordRecycler.setLayoutManager(new GridLayoutManager(mContext,6));
        KeywordAdapter adapter = new KeywordAdapter(mContext);
        adapter.setHasStableIds(true);
        adapter.setListener(new KeywordAdapter.KeywordListener() {
            @Override
            public void onKey(String key) {
                keywordBinding.tvSearch.setText(keywordBinding.tvSearch.getText().toString() + key);
            }

            @Override
            public void keyFocusChange(View view, boolean hasFocus) {
                if (hasFocus){
                    if (guessSearchAdapter != null)
                        guessSearchAdapter.setLeft(true);
                    if (searchListener != null)
                        searchListener.onAdapterFocusChange(0);
                }
            }
        });
        keywordBinding.keywordRecycler.setAdapter(adapter);
        adapter.setDataList(keys);

        keywordBinding.delete.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus){
                    if (guessSearchAdapter != null)
                        guessSearchAdapter.setLeft(true);
                    if (searchListener != null)
                        searchListener.onAdapterFocusChange(0);
                }
            }
        });
        // Same action as the clear listener set in initKeyChangeListener; this later call is the
        // one that stays.
        keywordBinding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keywordBinding.tvSearch.setText("");
            }
        });
        keywordBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String key = keywordBinding.tvSearch.getText().toString();
                // An empty field stays empty instead of failing in substring.
                if(key.length() <= 0)
                    return;
                keywordBinding.tvSearch.setText(key.substring(0 ,key.length()-1));
            }
        });
    }

    /**
     * The search field's watcher. A rebuilt keyboard row swaps it rather than adding another.
     */
    TextWatcher keyWatcher;

    /**
     * desp:设置搜索框改变监听
     */
    private void initKeyChangeListener() {
        // The hint is built from HTML so its two parts get different colours.
        keywordBinding.tvSearch.setHint(Html.fromHtml("<font color=\"#626066\">请输入影片</font>" + "<font color=\"#ffffff\">首字母</font>"));
        // Must run before keyWatcher is reassigned, since the old watcher can no longer be reached
        // afterwards and would keep firing.
        keywordBinding.tvSearch.removeTextChangedListener(keyWatcher);
        keyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text is sent whole to onKeywordChangeContent; emptying the field,
                // by clear or by deleting the last character, sends onKeywordClear instead.
                if(searchListener != null){
                    if (editable.length() > 0) {
                        searchListener.onKeywordChangeContent(editable.toString());
                    } else {
                        searchListener.onKeywordClear();
                    }
                }
            }
        };
        keywordBinding.tvSearch.addTextChangedListener(keyWatcher);
        keywordBinding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keywordBinding.tvSearch.setText("");
            }
        });
    }

    GuessSearchAdapter guessSearchAdapter;

    /**
     * Shows the empty layout when there are no guesses and builds a fresh GuessSearchAdapter, kept
     * in guessSearchAdapter so the keyboard and result rows can call setLeft(true) on it. Focusing
     * a guess reports column 1 and passes its text to switchSecondItem with this row's position as
     * captured at bind time.
     */
    public void onBindGuessSearch(RecyclerView.ViewHolder holder ,final int position){
        if (!setSecondData) return;
        setSecondData = false;
        guessSearchBinding.noneLayout.setVisibility(((SearchGuess)content.get(position)).getItems().size() > 0 ? View.GONE : View.VISIBLE);
        guessSearchBinding.guessRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        guessSearchAdapter = new GuessSearchAdapter(mContext);
        guessSearchAdapter.setHasStableIds(true);
        guessSearchAdapter.setListener(new GuessSearchAdapter.GuessSearchListener() {
            @Override
            public void onGuessItem(String key) {
                if (searchListener != null)
                    searchListener.onGuessSearchItem(key);
            }

            @Override
            public void onItemFocusChange(boolean hasFocus ,String value) {
                if (hasFocus){
                    if (searchListener != null)
                        searchListener.onAdapterFocusChange(1);
                    if (searchListener != null)
                        searchListener.switchSecondItem(value ,position);
                }
            }
        });
        guessSearchBinding.guessRecycler.setAdapter(guessSearchAdapter);
        guessSearchAdapter.setDataList(((SearchGuess)content.get(position)).getItems());
    }

    /**
     * Runs on every bind, unlike the other rows. With results the title quotes the search word;
     * with none it shows the not-found text. The first entry is checked and sent to
     * switchThirdItem as position 0; an empty list sends a null entry with position 0, so the
     * listener must accept null.
     */
    public void onBindSearchResult(RecyclerView.ViewHolder holder ,int position){
        SearchResultEntry entry = (SearchResultEntry) content.get(position);
        final List<SearchResult> list = entry.getResultList();
        // Resets to the tab about to be auto-selected, so clickItem and switchItem ignore index 0
        // until another tab is chosen.
        selectPosition = 0;
        String titleStr = "<font color=\"#ffffff\">"+ (list.size() > 0 ? "全部的</font><font color=\"#fe9500\">\"" + searchWord + "\"</font>" : "未搜索到") + "<font color=\"#ffffff\">结果</font>";
        ViewGroup.LayoutParams lParams = searchResultBinding.resultLayout.getLayoutParams();
        lParams.width = ScreenUtil.getWidth(mContext);
        // The width is forced to the full screen width.
        lParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        searchResultBinding.resultLayout.setLayoutParams(lParams);

        searchResultBinding.tvResultTitle.setText(Html.fromHtml(titleStr));
        searchResultBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext ,LinearLayoutManager.HORIZONTAL,false));
        SearchMenuAdapter adapter = new SearchMenuAdapter(mContext);
        adapter.setHasStableIds(true);
        adapter.setListener(new SearchMenuAdapter.MenuSwitchListener() {
            @Override
            public void clickItem(int i, SearchResult entry) {
                // Clicking the shown tab does nothing. Otherwise the listener is told, and only
                // entry i is marked checked before the list is set again so rows redraw; from tab
                // 0, clicking 2 unchecks 0 and 1 and checks 2.
                if (selectPosition == i) return;
                selectPosition = i;
                if (searchListener != null)
                    searchListener.clickItem(entry ,i);

                for (int j = 0; j < list.size(); j++) {
                    if (i == j) {
                        list.get(j).setCheck(true);
                    } else {
                        list.get(j).setCheck(false);
                    }
                }
                SearchMenuAdapter adapter = (SearchMenuAdapter) searchResultBinding.recyclerView.getAdapter();
                adapter.setDataList(list);
            }

            @Override
            public void switchItem(SearchResult entry, int position) {
                // Fired when a tab gains focus; it switches the content but leaves the checked
                // flags alone, so only clicks move the check.
                if (selectPosition == position) return;
                selectPosition = position;
                if (searchListener != null)
                    searchListener.switchThirdItem(entry ,position);
            }

            @Override
            public void onItemFocusChange(boolean hasFocus) {
                // Result tabs report column 2 and also call setLeft(true) on the guess adapter.
                if (hasFocus){
                    if (searchListener != null)
                        searchListener.onAdapterFocusChange(2);
                    if (guessSearchAdapter != null)
                        guessSearchAdapter.setLeft(true);
                }
            }
        });
        searchResultBinding.recyclerView.setAdapter(adapter);
        if (list.size() > 0){
            // Checked before setDataList so the first tab binds as the selected row.
            list.get(0).setCheck(true);
            if (searchListener != null)
                searchListener.switchThirdItem(list.get(0) ,0);
        }else {
            if (searchListener != null)
                searchListener.switchThirdItem(null ,0);
        }
        adapter.setDataList(list);
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when rows shift.
        return position;
    }

    int KEYBOARD = 0;
    int GUESS = 1;
    int RESULT = 2;

    @Override
    public int getItemViewType(int position) {
        // Any List element counts as the keyboard row; an element matching none of the three
        // classes gets -1.
        if (content.get(position) instanceof List) {
           return KEYBOARD;
        }else if (content.get(position) instanceof SearchResultEntry){
            return RESULT;
        }else if (content.get(position) instanceof SearchGuess){
            return GUESS;
        }
        return -1;
    }

    public void setSearchListener(SearchListener listener){
        this.searchListener = listener;
    }

    /**
     * The column in onAdapterFocusChange is 0 for the keyboard, 1 for guesses and 2 for result
     * tabs.
     */
    public interface SearchListener{
        void onKeywordChangeContent(String keyword);
        void onKeywordClear();
        void onGuessSearchItem(String keyword);
        void clickItem(SearchResult entry ,int position);
        void switchThirdItem(SearchResult entry ,int position);
        void switchSecondItem(String keyword ,int position);

        void onAdapterFocusChange(int column);
    }
}
