/*
 * Provides one shared ChatApi constant, obtained from m0.h() at class load.
 */
package app.defaults;

import api.ChatApi;
import kotlin.collections.m0;

/**
 * Дефолтный пустой объект.
 */
public abstract class EmptyDefaults {

    public static final ChatApi CHAT_API = m0.h();
}
