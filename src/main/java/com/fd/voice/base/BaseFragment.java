/*
 * Base of view-binding fragments: onAttach keeps the host context, onCreateView has the subclass
 * inflate its binding and returns the root, and onViewCreated then calls initView, so initView can
 * use both binding and context.
 */
package com.fd.voice.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public Context context;

    /**
     * The container is passed in so the subclass can inflate against it; whether the view is
     * attached to it is up to the subclass.
     */
    public abstract T inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
