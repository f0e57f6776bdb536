package com.valnodor.dynamiwrap.ui;

import com.valnodor.dynamiwrap.datamodel.remote.SchemeSuggestionModel;

import java.util.List;

/**
 * Wraps a list of scheme suggestions; the index argument is not stored.
 */
public class SchemeSuggestionHolder {

    List<SchemeSuggestionModel.Data> suggestions;

    /**
     * The list is kept by reference, so later changes the caller makes to it show through
     * getSuggestions.
     */
    public SchemeSuggestionHolder(int index, List<SchemeSuggestionModel.Data> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SchemeSuggestionModel.Data> getSuggestions() {
        return suggestions;
    }
}
