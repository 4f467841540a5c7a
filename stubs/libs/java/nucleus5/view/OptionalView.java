// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.view;

/** The presenter's current view, or null while no view is attached (RxJava 2 streams carry no nulls). */
public final class OptionalView<View> {

    public final View view;

    public OptionalView(View view) {
        this.view = view;
    }
}
