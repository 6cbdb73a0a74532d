/*
 * Lazy singleton that exposes one DasSystemService created through ApiStore.
 */
package com.belvivia.baoli.net;

/**
 * 基础配置网络层单例类
 */

public class DasSystemApi {
    private        DasSystemService service;

    /**
     * The JVM loads this holder on the first getInstance call, so the instance is created once and
     * thread-safely.
     */
    private static class BaSystemHolder {
        public static DasSystemApi instance = new DasSystemApi();
    }

    private DasSystemApi() {
        service = ApiStore.createApi(DasSystemService.class);
    }

    public static DasSystemApi getInstance() {
        return BaSystemHolder.instance;
    }

    public DasSystemService getService() {
        return service;
    }
}
