package com.ralrovik.playertv.tv.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Guessed search words for the typed text ("items").
 */
public class SearchGuess implements Serializable {
    List<String> items;

    /**
     * Never null: an absent list is replaced by a stored empty one.
     */
    public List<String> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
