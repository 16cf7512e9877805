package androidx.databinding;

/**
 * The app's data-binding component: the instance binding adapters its layouts use. The layouts use
 * static adapters only, so it has no members.
 */
public interface DataBindingComponent {
}
