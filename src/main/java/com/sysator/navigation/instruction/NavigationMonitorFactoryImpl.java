/*
 * Root navigation service registered under the name Navigation. createMonitor first sends
 * CreateNavigationMonitor with the name, then returns a NavigationMonitorImpl child bound to that
 * name with a SignpostParser2 parser.
 */
package com.sysator.navigation.instruction;

import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;

public final class NavigationMonitorFactoryImpl extends ServiceBase implements NavigationMonitorFactory {
    public NavigationMonitorFactoryImpl(Multiplexer cor3Mux) {
        super("Navigation", cor3Mux);
    }

    @Override
    public NavigationMonitor createMonitor(String name) {
        callChecked("CreateNavigationMonitor", new JsonString(name));
        return (NavigationMonitor) new NavigationMonitorImpl(this, name, cor3Mux, (SignpostParser) new SignpostParser2());
    }
}
