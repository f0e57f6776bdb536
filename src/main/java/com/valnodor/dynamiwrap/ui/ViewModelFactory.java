package com.valnodor.dynamiwrap.ui;

import androidx.lifecycle.w;
import androidx.lifecycle.x;

public final class ViewModelFactory<V> implements x.b_2
{
    @Override
    public <T extends w> T create(Class<T> viewModelClass) {
        try {
            return viewModelClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + viewModelClass);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
