package app.core;

import app.common.Singleton;

/**
 * 单例类，实现Singleton接口。
 */
public final class SharedInstance implements Singleton {

    /**
     * 单例实例。
     */
    public static final SharedInstance INSTANCE = new SharedInstance();
}
