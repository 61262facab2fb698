/*
 * Implementers receive a primary and a secondary selected position from callers.
 */
package com.ralrovik.playertv.tv.listener;

/**
 * 无限滚动viewpager 适配器抽象类
 *
 */
public interface BaseAdapterImpl {

    void setSelectPosition(int position);

    void setSecondPosition(int position);

}
