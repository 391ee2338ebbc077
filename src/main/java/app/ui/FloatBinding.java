package app.ui;

/**
 * A pair of objects kept together under a kind: the views of an included layout
 * (owner = its root, value = the child the screen uses) or, for the login code, the screen and the code.
 */
public final class FloatBinding {
    /**
     * kind tells how owner and value are to be cast. Check it before casting either one.
     */
    public final int kind;
    public final Object owner;
    public final Object value;

    public FloatBinding(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }
}
