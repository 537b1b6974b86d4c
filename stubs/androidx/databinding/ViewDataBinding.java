package androidx.databinding;

/** Stand-in for the data binding library's ViewDataBinding, the type a mapper's lookup returns. */
public abstract class ViewDataBinding {
}
