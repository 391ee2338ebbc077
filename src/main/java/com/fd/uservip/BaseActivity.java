package com.fd.uservip;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import binding.LayoutBinding;

public abstract class BaseActivity<T extends LayoutBinding> extends AppCompatActivity {
    public LayoutBinding binding;

    public abstract LayoutBinding createBinding();

    public abstract void initViews();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and initViews, since both read it;
        // subclasses must return a non-null binding.
        binding = createBinding();
        setContentView(binding.getRoot());
        initViews();
    }
}
