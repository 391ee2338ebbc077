package callback;

/**
 * A row / tab of a list was picked; position is its index in the adapter's data.
 */
public interface OnItemSelectListener {
    /**
     * Position is not range-checked here; implementers index their own data with it.
     */
    void onItemSelected(int position);
}
