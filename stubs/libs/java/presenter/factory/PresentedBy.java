// Stand-in for the presenter annotation of the Nucleus MVP library (not served by Maven Central):
// names the presenter class of a view; ReflectionPresenterFactory.fromViewClass reads it like
// nucleus5.factory.RequiresPresenter.
package presenter.factory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import nucleus5.presenter.Presenter;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PresentedBy {
    Class<? extends Presenter> value();
}
