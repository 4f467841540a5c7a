// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.presenter;

/** Makes a fresh value each time it is asked; RxPresenter restarts its streams through these. */
public interface Factory<T> {
    T create();
}
