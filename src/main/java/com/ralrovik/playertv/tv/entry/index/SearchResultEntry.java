/*
 * Holds one page of search results: count, limit and total as returned, with the JSON key items
 * mapped onto resultList.
 */
package com.ralrovik.playertv.tv.entry.index;

import com.google.gson.annotations.SerializedName;
import com.ralrovik.playertv.tv.entry.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SearchResultEntry {
    int count;
    int limit;
    int total;
    @SerializedName("items")
    List<SearchResult> resultList;

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns a stored empty list instead of null when items was absent from the reply.
     */
    public List<SearchResult> getResultList() {
        if (resultList == null) {
            resultList = new ArrayList<SearchResult>();
        }
        return resultList;
    }
}
