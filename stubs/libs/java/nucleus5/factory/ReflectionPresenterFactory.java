// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.factory;

import nucleus5.presenter.Presenter;
import presenter.factory.PresentedBy;

/**
 * Creates the presenter named on the view class by {@link RequiresPresenter} (or by
 * {@link PresentedBy}) through its no-argument constructor.
 */
public class ReflectionPresenterFactory<P extends Presenter> implements PresenterFactory<P> {

    private final Class<P> presenterClass;

    public ReflectionPresenterFactory(Class<P> presenterClass) {
        this.presenterClass = presenterClass;
    }

    /** Returns null when the view class names no presenter. */
    @SuppressWarnings("unchecked")
    public static <P extends Presenter> ReflectionPresenterFactory<P> fromViewClass(Class<?> viewClass) {
        Class<? extends Presenter> presenterClass = null;
        RequiresPresenter requires = viewClass.getAnnotation(RequiresPresenter.class);
        if (requires != null) {
            presenterClass = requires.value();
        } else {
            PresentedBy presentedBy = viewClass.getAnnotation(PresentedBy.class);
            if (presentedBy != null) {
                presenterClass = presentedBy.value();
            }
        }
        return presenterClass == null ? null : new ReflectionPresenterFactory<>((Class<P>) presenterClass);
    }

    @Override
    public P createPresenter() {
        try {
            return presenterClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
