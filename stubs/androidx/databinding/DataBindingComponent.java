// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by Maven Central): the
// interface the binding classes and mappers pass around; no adapter instance is asked of it by the code.
package androidx.databinding;

public interface DataBindingComponent {
}
