/**
 * Stand-in for ButterKnife (not served here): binds a target's views to its fields and click
 * methods. For each class from the target's class upward (framework classes excluded) it uses
 * the generated {@code <Class>_ViewBinding} when there is one (which binds its superclasses
 * itself) and stops there; a class without one has its {@link BindView} fields and
 * {@link OnClick} methods bound reflectively, the same way the generated code does.
 */
package butterknife;

import android.app.Activity;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ButterKnife {
    private static final Map<Class<?>, Object> BINDINGS = new ConcurrentHashMap<>();
    private static final Object NONE = new Object();

    private ButterKnife() {
    }

    /** Binds an activity's views, looked up under its window's decor view. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Binds {@code target}'s fields and click methods to the views found under {@code source}. */
    public static Unbinder bind(Object target, View source) {
        // Collected from the target's class upward; bound from the top down, as a generated
        // binding binds its superclass's views first.
        List<Class<?>> reflective = new ArrayList<>();
        Constructor<?> generated = null;
        for (Class<?> c = target.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            generated = bindingConstructor(c);
            if (generated != null) {
                break;
            }
            // Binding a class that has no generated binding by reflection is this stub's own step.
            // The library's bind looks only for generated _ViewBinding classes up the hierarchy
            // and, when it finds none, returns Unbinder.EMPTY without touching annotated fields or
            // methods.
            reflective.add(c);
        }
        List<Unbinder> parts = new ArrayList<>();
        if (generated != null) {
            parts.add(newBinding(generated, target, source));
        }
        for (int i = reflective.size() - 1; i >= 0; i--) {
            Unbinder part = bindAnnotated(reflective.get(i), target, source);
            if (part != null) {
                parts.add(part);
            }
        }
        if (parts.isEmpty()) {
            return Unbinder.EMPTY;
        }
        if (parts.size() == 1) {
            return parts.get(0);
        }
        return () -> {
            for (int i = parts.size() - 1; i >= 0; i--) {
                parts.get(i).unbind();
            }
        };
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.");
    }

    private static Constructor<?> bindingConstructor(Class<?> c) {
        Object cached = BINDINGS.get(c);
        if (cached == null) {
            try {
                ClassLoader loader = c.getClassLoader();
                Class<?> binding = Class.forName(c.getName() + "_ViewBinding", true, loader);
                cached = binding.getConstructor(c, View.class);
            } catch (ClassNotFoundException e) {
                cached = NONE;
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException("Unable to find binding constructor for " + c.getName(), e);
            }
            BINDINGS.put(c, cached);
        }
        return cached == NONE ? null : (Constructor<?>) cached;
    }

    private static Unbinder newBinding(Constructor<?> constructor, Object target, View source) {
        try {
            return (Unbinder) constructor.newInstance(target, source);
        } catch (InvocationTargetException e) {
            throw rethrow("Unable to create binding instance.", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to invoke " + constructor, e);
        }
    }

    /** Binds one class's annotated fields and methods; null when it declares none. */
    private static Unbinder bindAnnotated(Class<?> c, Object target, View source) {
        List<Field> fields = new ArrayList<>();
        for (Field field : c.getDeclaredFields()) {
            BindView bind = field.getAnnotation(BindView.class);
            if (bind == null || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String who = "field '" + field.getName() + "'";
            Object view = isNullable(field.getAnnotations())
                    ? Utils.findOptionalViewAsType(source, bind.value(), who, field.getType())
                    : Utils.findRequiredViewAsType(source, bind.value(), who, field.getType());
            setField(field, target, view);
            fields.add(field);
        }
        List<View> clickViews = new ArrayList<>();
        for (Method method : c.getDeclaredMethods()) {
            OnClick click = method.getAnnotation(OnClick.class);
            if (click == null) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length > 1 || (params.length == 1 && !View.class.isAssignableFrom(params[0]))) {
                throw new IllegalStateException("@OnClick method '" + method.getName() + "' in "
                        + c.getName() + " must take no argument or one View.");
            }
            method.setAccessible(true);
            for (int id : click.value()) {
                View view = Utils.findRequiredView(source, id, "method '" + method.getName() + "'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        callClickMethod(method, target, v);
                    }
                });
                clickViews.add(view);
            }
        }
        if (fields.isEmpty() && clickViews.isEmpty()) {
            return null;
        }
        return new Unbinder() {
            private boolean bound = true;

            @Override
            public void unbind() {
                if (!bound) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                bound = false;
                for (Field field : fields) {
                    setField(field, target, null);
                }
                for (View view : clickViews) {
                    view.setOnClickListener(null);
                }
            }
        };
    }

    private static boolean isNullable(Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a.annotationType().getSimpleName().equals("Nullable")) {
                return true;
            }
        }
        return false;
    }

    private static void setField(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unable to assign field '" + field.getName() + "'", e);
        }
    }

    private static void callClickMethod(Method method, Object target, View v) {
        Class<?>[] params = method.getParameterTypes();
        if (params.length == 1 && !params[0].isInstance(v)) {
            throw new IllegalStateException("Parameter #1 of method '" + method.getName()
                    + "' was of the wrong type (" + v.getClass().getName() + ", expected "
                    + params[0].getName() + ").");
        }
        try {
            if (params.length == 0) {
                method.invoke(target);
            } else {
                method.invoke(target, v);
            }
        } catch (InvocationTargetException e) {
            throw rethrow("Click method '" + method.getName() + "' failed.", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unable to call method '" + method.getName() + "'", e);
        }
    }

    private static RuntimeException rethrow(String message, Throwable cause) {
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new RuntimeException(message, cause);
    }
}
