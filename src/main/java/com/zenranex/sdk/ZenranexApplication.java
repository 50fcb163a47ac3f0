/*
 * Stores the application object in a static field when the process starts.
 */
package com.zenranex.sdk;

import android.app.Application;

//乐逗的sdk接入
//在应用程序启动的时候保存Application实例
public class ZenranexApplication extends Application {

    public static ZenranexApplication _instance;

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
    }
}
