package app.component;

import android.content.Context;

import java.util.List;

/**
 * 组件加载器接口
 */
public interface ComponentLoader {
    /**
     * 加载组件信息
     *
     * @param context 上下文
     * @return 组件信息列表
     */
    List<ComponentInfo> loadComponents(Context context);

    /**
     * Called with a context before loading; its exact effect is left to each implementation.
     */
    void prepare(Context context);
}
