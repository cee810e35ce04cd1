package androidx.databinding;

/**
 * The component interface that the data-binding annotation processor would generate. The app
 * declares no BindingAdapter methods on instances, so it has no members.
 */
public interface DataBindingComponent {
}
