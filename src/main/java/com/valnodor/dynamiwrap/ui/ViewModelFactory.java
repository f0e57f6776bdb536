/*
 * Builds a ViewModel by reflection from its class through the no-argument constructor, for use
 * with ViewModelProvider.
 */
package com.valnodor.dynamiwrap.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory<V> implements ViewModelProvider.Factory
{
    @Override
    public <T extends ViewModel> T create(Class<T> viewModelClass) {
        try {
            // Needs an accessible no-argument constructor; otherwise null is returned.
            return viewModelClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + viewModelClass);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
