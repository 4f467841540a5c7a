// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.factory;

import java.util.HashMap;

import nucleus5.presenter.Presenter;

/**
 * Keeps every live presenter under an id, so a view recreated after a configuration change gets
 * the same presenter back. A presenter leaves the storage when it is destroyed.
 */
public enum PresenterStorage {

    INSTANCE;

    private final HashMap<String, Presenter> idToPresenter = new HashMap<>();
    private final HashMap<Presenter, String> presenterToId = new HashMap<>();
    private long nextId;

    public void add(final Presenter presenter) {
        final String id = presenter.getClass().getSimpleName() + "/" + System.nanoTime() + "/" + (nextId++);
        idToPresenter.put(id, presenter);
        presenterToId.put(presenter, id);
        presenter.addOnDestroyListener(new Presenter.OnDestroyListener() {
            @Override
            public void onDestroy() {
                idToPresenter.remove(presenterToId.remove(presenter));
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <P> P getPresenter(String id) {
        return (P) idToPresenter.get(id);
    }

    public String getId(Presenter presenter) {
        return presenterToId.get(presenter);
    }
}
