package callback;

/**
 * Implemented by the home pages; HomeActivity calls it when it shows the fragment again.
 */
public interface FragmentVisibilityListener {
    /**
     * Takes no arguments, so implementers reload whatever state they need themselves.
     */
    void onFragmentVisible();
}
