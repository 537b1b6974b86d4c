package androidx.databinding;

/** Stand-in for the data binding library's DataBindingComponent, handed to a mapper's lookup. */
public interface DataBindingComponent {
}
