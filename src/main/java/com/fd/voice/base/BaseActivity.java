/*
 * Base of view-binding activities: onCreate gets the binding from the subclass, shows its root as
 * the content view and then calls initView, so every subclass sets up its views after binding
 * exists.
 */
package com.fd.voice.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;

    public abstract ViewBinding createBinding();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the binding, so it is set and shown first
        binding = (T) createBinding();
        setContentView(binding.getRoot());
        initView();
    }
}
