/*
 * Holds a component's target and receiver classes with its enabled and exported flags as public
 * fields, each read back through a plain getter.
 */
package app.component;

public class ComponentInfo {

    public Class<?> targetClass;
    public Class<?> receiverClass;

    public boolean enabled;
    public boolean exported;

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public Class<?> getReceiverClass() {
        return receiverClass;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isExported() {
        return exported;
    }
}
