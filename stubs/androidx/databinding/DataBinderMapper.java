package androidx.databinding;

/** Stand-in for AndroidX data binding's mapper base class (not served); the app's mapper registers no bindings. */
public abstract class DataBinderMapper {
}
