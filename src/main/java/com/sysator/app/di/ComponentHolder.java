package com.sysator.app.di;

/**
 * Holder class for component instance and component class.
 */
public final class ComponentHolder {
    public final AppComponent component;
    /**
     * The class ComponentInjector reflects over. Note that the constructor takes it before the
     * instance.
     */
    public final Class<? extends AppComponent> componentClass;

    public ComponentHolder(Class<? extends AppComponent> componentClass, AppComponent component) {
        this.component = component;
        this.componentClass = componentClass;
    }
}
