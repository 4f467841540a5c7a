// Stand-in for the Nucleus MVP library, RxJava 2 line (nucleus5; not served by Maven Central): only the members this app calls.
package nucleus5.factory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import nucleus5.presenter.Presenter;

/** Names the presenter class a view gets; read by {@link ReflectionPresenterFactory#fromViewClass}. */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresPresenter {
    Class<? extends Presenter> value();
}
