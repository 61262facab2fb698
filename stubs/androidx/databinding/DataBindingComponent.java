/* Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not served
 * by any registry): the holder of binding adapters; the app declares none. */
package androidx.databinding;

public interface DataBindingComponent {
}
