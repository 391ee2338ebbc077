/*
 * Fixes the setup order for screens: the final onCreate asks the subclass for a binding, sets its
 * root as the content view, then calls initViews, so binding is always set before initViews runs.
 */
package com.fd.uservip;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;

    public abstract ViewBinding createBinding();

    public abstract void initViews();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (T) createBinding();
        setContentView(binding.getRoot());
        initViews();
    }
}
