/*
 * RecyclerView adapter over a list: each holder wraps one binding made by createBinding with the
 * parent's inflater, and bindItem fills that binding from the item at the row's position. The list
 * is read at bind time, so callers that replace or change data must notify the adapter.
 */
package com.fd.voice.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.viewbinding.ViewBinding;

/** A RecyclerView adapter whose rows are view bindings: subclasses make the binding and fill it. */
public abstract class BindingAdapter<VB extends ViewBinding, T> extends RecyclerView.Adapter<BindingAdapter.Holder<VB>> {
    public List<T> data;

    public BindingAdapter(List<T> data) {
        this.data = data;
    }

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindItem(VB binding, T item, int position);

    @Override
    public Holder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder<>(createBinding(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(Holder<VB> holder, int position) {
        bindItem(holder.binding, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before its data exists.
        return data == null ? 0 : data.size();
    }

    public static class Holder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public Holder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
